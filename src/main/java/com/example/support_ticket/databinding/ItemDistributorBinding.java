/*
 * View binding for item_distributor.xml: typed references to the views the code uses.
 */
package com.example.support_ticket.databinding;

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

import com.example.support_ticket.R;

/**
 * Holds the root LinearLayout of item_distributor with its icon, address and name views. bind
 * looks each view up once, so callers read these fields instead of searching the view tree again.
 */
public final class ItemDistributorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ItemDistributorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to supply layout params, but attaching is always left to the explicit
    // addView below. bind therefore always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_distributor, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so a call with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributorBinding bind(@NonNull View rootView) {
    // id is set just before each lookup. When a lookup fails, it still names the view that was
    // missing when the label is left.
    int id;
    // The first null lookup breaks out of this block, and later views are not searched. For
    // example, if tvAddress is absent, id stays R.id.tvAddress and the ivIcon already found is
    // dropped.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemDistributorBinding((LinearLayout) rootView, ivIcon, tvAddress, tvName);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.example.support_ticket:id/tvAddress", so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
