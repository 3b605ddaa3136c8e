/*
 * Gives typed access to the views of the fragment_product_details_foc_add layout. bind, reached
 * directly or through either inflate, looks each one up and throws, naming its id, when one is
 * absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds twelve views of the layout, including an EditText and two Buttons, to public final fields.
 * These are filled only when bind finds every one of them.
 */
public final class FragmentProductDetailsFocAddBinding implements ViewBinding {
  /**
   * Layout root kept for getRoot. bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewAddedFactor;

  /**
   * The only EditText in this binding. A view under edtQuantity that is a plain TextView does not
   * satisfy this type, so bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final EditText edtQuantity;

  @NonNull
  public final Button buttonAddItem;

  @NonNull
  public final Button buttonCheckFoc;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView textViewPrice1;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFactor;

  @NonNull
  public final TextView textViewFOCRange;

  @NonNull
  public final TextView textViewGetOffer;

  /**
   * layPcs is a child LinearLayout, separate from the root even though both have the same type.
   */
  @NonNull
  public final LinearLayout layPcs;

  /**
   * Private. bind supplies all twelve views in the order it looked them up.
   */
  private FragmentProductDetailsFocAddBinding(@NonNull LinearLayout rootView, @NonNull TextView
      textViewAddedFactor, @NonNull EditText edtQuantity, @NonNull Button buttonAddItem, @NonNull
      Button buttonCheckFoc, @NonNull TextView tvCode, @NonNull TextView tvName, @NonNull TextView
      textViewPrice1, @NonNull TextView tvCategory, @NonNull TextView tvFactor, @NonNull TextView
      textViewFOCRange, @NonNull TextView textViewGetOffer, @NonNull LinearLayout layPcs) {
    this.rootView = rootView;
    this.textViewAddedFactor = textViewAddedFactor;
    this.edtQuantity = edtQuantity;
    this.buttonAddItem = buttonAddItem;
    this.buttonCheckFoc = buttonCheckFoc;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.textViewPrice1 = textViewPrice1;
    this.tvCategory = tvCategory;
    this.tvFactor = tvFactor;
    this.textViewFOCRange = textViewFOCRange;
    this.textViewGetOffer = textViewGetOffer;
    this.layPcs = layPcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsFocAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut. Nothing is attached, and the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsFocAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root rather than parent; the optional
    // addView below does the attaching. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_details_foc_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsFocAddBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in declaration order, and the first null breaks out with id still set to
    // that view's id. Example: a layout lacking only textViewFOCRange passes nine lookups and
    // breaks on the tenth. The message then names textViewFOCRange, even though the later views
    // exist.
    missingId: {
      id = R.id.textViewAddedFactor;
      TextView textViewAddedFactor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedFactor == null) {
        break missingId;
      }

      id = R.id.edtQuantity;
      EditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      id = R.id.buttonAddItem;
      Button buttonAddItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddItem == null) {
        break missingId;
      }

      id = R.id.buttonCheckFoc;
      Button buttonCheckFoc = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckFoc == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.textViewPrice1;
      TextView textViewPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice1 == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvFactor;
      TextView tvFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvFactor == null) {
        break missingId;
      }

      id = R.id.textViewFOCRange;
      TextView textViewFOCRange = ViewBindings.findChildViewById(rootView, id);
      if (textViewFOCRange == null) {
        break missingId;
      }

      id = R.id.textViewGetOffer;
      TextView textViewGetOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetOffer == null) {
        break missingId;
      }

      id = R.id.layPcs;
      LinearLayout layPcs = ViewBindings.findChildViewById(rootView, id);
      if (layPcs == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. rootView is cast here.
      return new FragmentProductDetailsFocAddBinding((LinearLayout) rootView, textViewAddedFactor, edtQuantity, buttonAddItem, buttonCheckFoc, tvCode, tvName, textViewPrice1, tvCategory, tvFactor, textViewFOCRange, textViewGetOffer, layPcs);
    }
    // Builds the message from id's resource name, so the report shows a readable name such as
    // "<package>:id/layPcs" instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
