// Generated-style ViewBinding for the sr_site_item_dms layout, written like the committed bindings.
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
 * Holds the views of one inflated sr_site_item_dms row. Every field is set once in the private
 * constructor, so instances come only from bind or the two inflate methods.
 */
public final class SrSiteItemDmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icCall;

  /**
   * ivStatus is typed as a plain View, so whatever widget carries that id passes the lookup. The
   * other fields throw ClassCastException in bind if the view under their id has another class.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOutletName;

  private SrSiteItemDmsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icCall, @NonNull View ivStatus, @NonNull TextView tvAddress, @NonNull TextView tvAmount, @NonNull TextView tvOutletName) {
    this.rootView = rootView;
    this.icCall = icCall;
    this.ivStatus = ivStatus;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrSiteItemDmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrSiteItemDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the next step. attachToParent true therefore needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.sr_site_item_dms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrSiteItemDmsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view. With tvAddress and tvAmount both missing, the message names tvAddress only.
    missingId: {
      id = R.id.icCall;
      ImageView icCall = ViewBindings.findChildViewById(rootView, id);
      if (icCall == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new SrSiteItemDmsBinding((LinearLayout) rootView, icCall, ivStatus, tvAddress, tvAmount, tvOutletName);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

