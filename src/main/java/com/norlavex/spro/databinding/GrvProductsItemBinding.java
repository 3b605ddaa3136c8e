// Generated-style ViewBinding for the grv_products_item layout, written like the committed bindings.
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
 * A row item binding: a check ImageView and four TextViews under a LinearLayout root. Each inflate
 * creates a separate view tree and binding, so one instance corresponds to one row.
 */
public final class GrvProductsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding leaves ivCheck's drawable and visibility as the layout defines them.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView textItemId;

  @NonNull
  public final TextView textItemName;

  /**
   * tvQuantity and tvRate are plain TextViews, so any number shown in them is text set by the
   * caller; the binding does no parsing or formatting.
   */
  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  private GrvProductsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck, @NonNull TextView textItemId, @NonNull TextView textItemName, @NonNull TextView tvQuantity, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.textItemId = textItemId;
    this.textItemName = textItemName;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrvProductsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrvProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, as for a list row, the root gets layout params from it. Attachment
    // stays false for containers such as RecyclerView that add rows themselves.
    View root = inflater.inflate(R.layout.grv_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrvProductsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCheck is checked first and tvRate last, and the first absent id in that order is the one
      // named in the exception.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.textItemId;
      TextView textItemId = ViewBindings.findChildViewById(rootView, id);
      if (textItemId == null) {
        break missingId;
      }

      id = R.id.textItemName;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; by this point all five children were found.
      return new GrvProductsItemBinding((LinearLayout) rootView, ivCheck, textItemId, textItemName, tvQuantity, tvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

