/*
 * Gives typed access to the item_block_order layout: a history button, a status image and six text
 * views. Either inflate overload builds the layout with the inflater and hands the root to bind.
 * bind resolves each view by ID in a fixed order and builds the immutable binding, or throws
 * NullPointerException naming the first ID it could not find. getRoot then returns the same
 * ConstraintLayout that bind received.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * An instance exists only if all eight child views were found, so no field needs a null check.
 */
public final class ItemBlockOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOutletInfo;

  @NonNull
  public final TextView tvSrInfo;

  /**
   * Six consecutive TextView parameters follow the image. The call in bind must keep this exact
   * order, because swapping, say, tvOrderId and tvOrderAmount would compile and show each value in
   * the other's view.
   */
  private ItemBlockOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHistory,
      @NonNull ImageView ivStatus, @NonNull TextView tvDate, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus, @NonNull TextView tvOutletInfo,
      @NonNull TextView tvSrInfo) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOutletInfo = tvOutletInfo;
    this.tvSrInfo = tvSrInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are dropped by LayoutInflater, so sizes set on
   * the root element do not take effect.
   */
  @NonNull
  public static ItemBlockOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the view is added afterwards by
   * addView, and only when attachToParent is true. That case needs a non-null parent, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemBlockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_block_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so when tvDate and tvSrInfo are both absent, the error names
   * tvDate.
   */
  @NonNull
  public static ItemBlockOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id for the error message.
    int id;
    missingId: {
      id = R.id.btnHistory;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.ivStatus;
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

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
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

      // The cast succeeds only if rootView is a ConstraintLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ItemBlockOrderBinding((ConstraintLayout) rootView, btnHistory, ivStatus, tvDate,
          tvOrderAmount, tvOrderId, tvOrderStatus, tvOutletInfo, tvSrInfo);
    }
    // The message carries the resource name of the failing ID, in the package:type/entry form,
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
