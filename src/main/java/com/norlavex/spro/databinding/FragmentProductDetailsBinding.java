/*
 * Gives typed access to the views of the fragment_product_details layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds seven child views of the layout, one ImageView and six TextViews, to final fields. An
 * instance exists only when every one of them was found.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvItemFactor;

  @NonNull
  public final TextView tvItemFoc;

  /**
   * Private constructor, called only from bind with views already checked for null.
   */
  private FragmentProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView
      ivItemImage, @NonNull TextView tvCode, @NonNull TextView tvItemName, @NonNull TextView tvRate,
      @NonNull TextView tvCategory, @NonNull TextView tvItemFactor, @NonNull TextView tvItemFoc) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvCode = tvCode;
    this.tvItemName = tvItemName;
    this.tvRate = tvRate;
    this.tvCategory = tvCategory;
    this.tvItemFactor = tvItemFactor;
    this.tvItemFoc = tvItemFoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so the call yields the layout root rather than parent;
    // attaching happens just after. With a null parent, attachToParent must be false, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves the missing view's id behind.
    // The first absent view in this order, starting with ivItemImage, is the one reported.
    missingId: {
      id = R.id.ivItemImage;
      // The generic lookup casts to the assigned type. A view with this id that is not an
      // ImageView raises ClassCastException here, not the missing-view error.
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvItemFactor;
      TextView tvItemFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFactor == null) {
        break missingId;
      }

      id = R.id.tvItemFoc;
      TextView tvItemFoc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFoc == null) {
        break missingId;
      }

      return new FragmentProductDetailsBinding((LinearLayout) rootView, ivItemImage, tvCode, tvItemName, tvRate, tvCategory, tvItemFactor, tvItemFoc);
    }
    // Converts the int id to its resource name for the message. Example: it reads
    // "<package>:id/tvRate" when tvRate is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
