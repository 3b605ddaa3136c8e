/*
 * Gives typed access to the views of the list_item_msp_category layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Built only through bind. Once built, all four TextView fields refer to views found under the
 * same root.
 */
public final class ListItemMspCategoryBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout with a different root class fails
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvOutlets;

  /**
   * All four view arguments share the TextView type, so their order here must match the call in
   * bind exactly.
   */
  private ListItemMspCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCategory,
      @NonNull TextView tvAmount, @NonNull TextView tvQuantity, @NonNull TextView tvOutlets) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvAmount = tvAmount;
    this.tvQuantity = tvQuantity;
    this.tvOutlets = tvOutlets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMspCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout parameters, because the inflater is told
   * not to attach. Attaching is done in the next step so that bind still receives the layout root.
   */
  @NonNull
  public static ListItemMspCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_msp_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMspCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up. A null result breaks out with id naming
    // the missing view, so the code after this block runs only on failure.
    missingId: {
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvOutlets;
      TextView tvOutlets = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlets == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. If tvOutlets alone is missing, the failure
      // path reports tvOutlets.
      return new ListItemMspCategoryBinding((LinearLayout) rootView, tvCategory, tvAmount, tvQuantity, tvOutlets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
