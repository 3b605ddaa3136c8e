/*
 * Wraps one inflated list_item_sr_summary layout, exposing its root ConstraintLayout, the ivStatus
 * image and seven TextViews as public final fields. Callers either inflate through one of the two
 * overloads or call bind on a view tree they already have. Both paths end in bind, which fetches
 * the eight children by id in declaration order and throws on the first one absent. Once built, a
 * binding refers to that one tree for its whole life.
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

public final class ListItemSrSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvWireHouseId;

  /**
   * Private and reachable only from bind, which passes every view only after its null check.
   */
  private ListItemSrSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvCollectionAmount, @NonNull TextView tvDeliveryAmount,
      @NonNull TextView tvDueAmount, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo, @NonNull TextView tvWireHouseId) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvDueAmount = tvDueAmount;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvWireHouseId = tvWireHouseId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSrSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSrSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing the parent only lets the inflater derive layout
    // params, and the explicit addView below is what attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_sr_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSrSummaryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // sought, skipping the constructor call and falling through to the error path.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAmount;
      TextView tvDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAmount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvWireHouseId;
      TextView tvWireHouseId = ViewBindings.findChildViewById(rootView, id);
      if (tvWireHouseId == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ListItemSrSummaryBinding((ConstraintLayout) rootView, ivStatus,
          tvCollectionAmount, tvDeliveryAmount, tvDueAmount, tvInvoiceAmount, tvOrderDate,
          tvOrderNo, tvWireHouseId);
    }
    // For example, if tvDueAmount and tvOrderNo are both missing, the block exits at tvDueAmount
    // first, so the message ends in id/tvDueAmount and tvOrderNo is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
