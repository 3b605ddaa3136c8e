/*
 * Holds typed references to the views of the block_sales_order_item layout: one status image and
 * five text fields. inflate builds the tree and passes its root to bind. bind finds each child by
 * id and builds the instance only when all six exist; otherwise it throws, naming the first absent
 * id. getRoot returns the ConstraintLayout the children live under.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class BlockSalesOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOutletInfo;

  @NonNull
  public final TextView tvSrInfo;

  /**
   * Private, so each instance comes through bind with every view already found.
   */
  private BlockSalesOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvDate, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderId, @NonNull TextView tvOutletInfo, @NonNull TextView tvSrInfo) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderId = tvOrderId;
    this.tvOutletInfo = tvOutletInfo;
    this.tvSrInfo = tvSrInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSalesOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSalesOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.block_sales_order_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSalesOrderItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // On a miss, id keeps the value just assigned, so the exception after this block can name the
    // missing view. All six lookups must succeed to reach the return.
    missingId: {
      id = R.id.ivStatus;
      // Searches only the root's descendants, never the root itself.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOutletInfo;
      TextView tvOutletInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletInfo == null) {
        break missingId;
      }

      id = R.id.tvSrInfo;
      TextView tvSrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrInfo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new BlockSalesOrderItemBinding((ConstraintLayout) rootView, ivStatus, tvDate,
          tvOrderAmount, tvOrderId, tvOutletInfo, tvSrInfo);
    }
    // Converts the numeric id into its resource name. If tvDate is the first one absent, the
    // message ends in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
