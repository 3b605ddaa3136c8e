/*
 * Wraps the over_due_block_sales_order_line_item layout and exposes its root LinearLayout and
 * eleven child views as final fields. inflate builds the view tree and passes its root to bind.
 * bind can also be called on a tree the caller already holds. bind looks up each id in a fixed
 * order and builds the holder only when every view is present; otherwise it throws, so an instance
 * never exists with a view missing.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class OverDueBlockSalesOrderLineItemBinding implements ViewBinding {
  /**
   * This is the view handed to bind and returned by getRoot. bind casts it to LinearLayout, so a
   * tree whose top view is another type fails with ClassCastException, even after every lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final TextView txtItemId;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtOtherDiscount;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSL;

  @NonNull
  public final TextView txtSpDiscount;

  @NonNull
  public final TextView txtTotalGross;

  @NonNull
  public final TextView txtTotalNetAmount;

  @NonNull
  public final TextView txtUnitPrice;

  private OverDueBlockSalesOrderLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout llbg, @NonNull TextView txtItemId,
      @NonNull TextView txtItemName, @NonNull TextView txtOtherDiscount, @NonNull TextView txtQty,
      @NonNull TextView txtSL, @NonNull TextView txtSpDiscount, @NonNull TextView txtTotalGross,
      @NonNull TextView txtTotalNetAmount, @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llbg = llbg;
    this.txtItemId = txtItemId;
    this.txtItemName = txtItemName;
    this.txtOtherDiscount = txtOtherDiscount;
    this.txtQty = txtQty;
    this.txtSL = txtSL;
    this.txtSpDiscount = txtSpDiscount;
    this.txtTotalGross = txtTotalGross;
    this.txtTotalNetAmount = txtTotalNetAmount;
    this.txtUnitPrice = txtUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere until
   * the caller adds it.
   */
  @NonNull
  public static OverDueBlockSalesOrderLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverDueBlockSalesOrderLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root rather than the parent, while the
    // parent still supplies layout params. Attaching is done by addView instead, so bind always
    // receives the row root.
    View root = inflater.inflate(R.layout.over_due_block_sales_order_line_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverDueBlockSalesOrderLineItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.card_view;
      // If, say, txtQty is absent, the four views already found are dropped, id still holds
      // R.id.txtQty, and the exception reports that id.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llbg;
      LinearLayout llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
        break missingId;
      }

      id = R.id.txtItemId;
      TextView txtItemId = ViewBindings.findChildViewById(rootView, id);
      if (txtItemId == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtOtherDiscount;
      TextView txtOtherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherDiscount == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtSL;
      TextView txtSL = ViewBindings.findChildViewById(rootView, id);
      if (txtSL == null) {
        break missingId;
      }

      id = R.id.txtSpDiscount;
      TextView txtSpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpDiscount == null) {
        break missingId;
      }

      id = R.id.txtTotalGross;
      TextView txtTotalGross = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalGross == null) {
        break missingId;
      }

      id = R.id.txtTotalNetAmount;
      TextView txtTotalNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNetAmount == null) {
        break missingId;
      }

      id = R.id.txtUnitPrice;
      TextView txtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      return new OverDueBlockSalesOrderLineItemBinding((LinearLayout) rootView, cardView, llbg,
          txtItemId, txtItemName, txtOtherDiscount, txtQty, txtSL, txtSpDiscount, txtTotalGross,
          txtTotalNetAmount, txtUnitPrice);
    }
    // The id always comes from R, so getResourceName can turn it into its package, type and entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces a missing or renamed view at bind time rather than later, when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
