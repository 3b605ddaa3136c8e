/*
 * Gives typed access to the views of the fragment_load_item layout, so callers read fields instead
 * of looking up ids. Either inflate builds the layout and passes its root to bind, or bind is
 * called directly on a root that already exists. bind finds all seventeen child views and stops at
 * the first one that is missing. Only after every lookup succeeds does it build the object through
 * the private constructor. Every field is final, so a binding keeps the same view references for
 * its whole life.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the layout's top view
 * through getRoot without knowing this concrete class.
 */
public final class FragmentLoadItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the view it was given, so
   * it is the very object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgOutlet;

  @NonNull
  public final ImageView imgOutlet1;

  @NonNull
  public final LinearLayout layDetailsWithApprovalBtn;

  @NonNull
  public final TextView textView09;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressBn;

  @NonNull
  public final TextView tvDokanName;

  @NonNull
  public final TextView tvFreeAmount;

  @NonNull
  public final TextView tvItmQtyFree;

  @NonNull
  public final TextView tvMblType;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvSelectedFreeItm;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * Private, so bind is the only way to get an instance. bind passes a view here only after its
   * lookup returned non-null, so no argument is ever null.
   */
  private FragmentLoadItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView imgOutlet, @NonNull ImageView imgOutlet1,
      @NonNull LinearLayout layDetailsWithApprovalBtn, @NonNull TextView textView09,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressBn, @NonNull TextView tvDokanName,
      @NonNull TextView tvFreeAmount, @NonNull TextView tvItmQtyFree, @NonNull TextView tvMblType,
      @NonNull TextView tvMobileNo, @NonNull TextView tvOutletName, @NonNull TextView tvOwnerName,
      @NonNull TextView tvSelectedFreeItm, @NonNull TextView tvShopType,
      @NonNull TextView tvVerifyStatus) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgOutlet = imgOutlet;
    this.imgOutlet1 = imgOutlet1;
    this.layDetailsWithApprovalBtn = layDetailsWithApprovalBtn;
    this.textView09 = textView09;
    this.tvAddress = tvAddress;
    this.tvAddressBn = tvAddressBn;
    this.tvDokanName = tvDokanName;
    this.tvFreeAmount = tvFreeAmount;
    this.tvItmQtyFree = tvItmQtyFree;
    this.tvMblType = tvMblType;
    this.tvMobileNo = tvMobileNo;
    this.tvOutletName = tvOutletName;
    this.tvOwnerName = tvOwnerName;
    this.tvSelectedFreeItm = tvSelectedFreeItm;
    this.tvShopType = tvShopType;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes therefore get no
   * parent to build layout params from, and the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentLoadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. Passing a null parent with true throws a NullPointerException.
   */
  @NonNull
  public static FragmentLoadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, so parent only supplies layout params. The add
    // happens explicitly below, which keeps the returned view the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_load_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds this layout's ids, such as one inflated elsewhere. The root
   * must itself be a ConstraintLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentLoadItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so when a search returns null and the block is
    // left, id still names the view that was not found. For example, if tvAddress is absent,
    // btnSubmit through textView09 pass and the error reports tvAddress.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches below rootView, not rootView itself. Its generic return is
      // assigned straight to the declared type with no explicit cast.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgOutlet;
      ImageView imgOutlet = ViewBindings.findChildViewById(rootView, id);
      if (imgOutlet == null) {
        break missingId;
      }

      id = R.id.imgOutlet1;
      ImageView imgOutlet1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOutlet1 == null) {
        break missingId;
      }

      id = R.id.layDetailsWithApprovalBtn;
      LinearLayout layDetailsWithApprovalBtn = ViewBindings.findChildViewById(rootView, id);
      if (layDetailsWithApprovalBtn == null) {
        break missingId;
      }

      id = R.id.textView09;
      TextView textView09 = ViewBindings.findChildViewById(rootView, id);
      if (textView09 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressBn;
      TextView tvAddressBn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBn == null) {
        break missingId;
      }

      id = R.id.tvDokanName;
      TextView tvDokanName = ViewBindings.findChildViewById(rootView, id);
      if (tvDokanName == null) {
        break missingId;
      }

      id = R.id.tvFreeAmount;
      TextView tvFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAmount == null) {
        break missingId;
      }

      id = R.id.tvItmQtyFree;
      TextView tvItmQtyFree = ViewBindings.findChildViewById(rootView, id);
      if (tvItmQtyFree == null) {
        break missingId;
      }

      id = R.id.tvMblType;
      TextView tvMblType = ViewBindings.findChildViewById(rootView, id);
      if (tvMblType == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvSelectedFreeItm;
      TextView tvSelectedFreeItm = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFreeItm == null) {
        break missingId;
      }

      id = R.id.tvShopType;
      TextView tvShopType = ViewBindings.findChildViewById(rootView, id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tvVerifyStatus;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new FragmentLoadItemBinding((ConstraintLayout) rootView, btnSubmit, imgOutlet,
          imgOutlet1, layDetailsWithApprovalBtn, textView09, tvAddress, tvAddressBn, tvDokanName,
          tvFreeAmount, tvItmQtyFree, tvMblType, tvMobileNo, tvOutletName, tvOwnerName,
          tvSelectedFreeItm, tvShopType, tvVerifyStatus);
    }
    // Converts the numeric id to its package:type/entry resource name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
