/*
 * Binds the sr_sales_product_item row, the largest of these bindings, with fifteen children under
 * a ConstraintLayout root. The children are a CardView, two LinearLayouts, an ImageView, a nested
 * ConstraintLayout and ten TextViews. Callers get a binding from either inflate overload, both
 * ending in bind, or call bind on a root they already hold. bind checks all fifteen ids in a fixed
 * order before the private constructor runs. A binding therefore never exists with a null field,
 * and a layout missing any one child fails at bind time rather than later when a field is used.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class SrSalesProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A container looked up by id like the rest. Its children are not given fields of their own.
   */
  @NonNull
  public final LinearLayout holderTitle;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout lay1;

  /**
   * Unlike the llbg in SrSalesOrderLineItemBinding, this is a nested ConstraintLayout found by
   * lookup, not the root. A change to one row's llbg does not carry over to the other row.
   */
  @NonNull
  public final ConstraintLayout llbg;

  @NonNull
  public final TextView txtItemId;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtNetAmount;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSpDiscount;

  @NonNull
  public final TextView txtSubCategory;

  @NonNull
  public final TextView txtTargetAmount;

  @NonNull
  public final TextView txtTargetQty;

  @NonNull
  public final TextView txtTotalNetAmount;

  private SrSalesProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout holderTitle, @NonNull ImageView ivStatus,
      @NonNull LinearLayout lay1, @NonNull ConstraintLayout llbg, @NonNull TextView txtItemId,
      @NonNull TextView txtItemName, @NonNull TextView txtNetAmount, @NonNull TextView txtOrderType,
      @NonNull TextView txtQty, @NonNull TextView txtSpDiscount, @NonNull TextView txtSubCategory,
      @NonNull TextView txtTargetAmount, @NonNull TextView txtTargetQty,
      @NonNull TextView txtTotalNetAmount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.holderTitle = holderTitle;
    this.ivStatus = ivStatus;
    this.lay1 = lay1;
    this.llbg = llbg;
    this.txtItemId = txtItemId;
    this.txtItemName = txtItemName;
    this.txtNetAmount = txtNetAmount;
    this.txtOrderType = txtOrderType;
    this.txtQty = txtQty;
    this.txtSpDiscount = txtSpDiscount;
    this.txtSubCategory = txtSubCategory;
    this.txtTargetAmount = txtTargetAmount;
    this.txtTargetQty = txtTargetQty;
    this.txtTotalNetAmount = txtTotalNetAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrSalesProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving placement entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrSalesProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. attachToRoot is false so the returned view is the row
    // itself, which bind needs as its search root.
    View root = inflater.inflate(R.layout.sr_sales_product_item, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and only when asked. A null parent with
      // attachToParent true throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrSalesProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block exits early on the first null lookup, leaving id pointing at that view. For
    // example, if txtQty and txtTargetQty were both absent, txtQty is checked first, so its name
    // alone appears in the message.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.holderTitle;
      LinearLayout holderTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderTitle == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.llbg;
      // The assignment casts the found view to ConstraintLayout. A view with this id of another
      // type throws ClassCastException instead of the missing-view error.
      ConstraintLayout llbg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtNetAmount;
      TextView txtNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNetAmount == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtSpDiscount;
      TextView txtSpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpDiscount == null) {
        break missingId;
      }

      id = R.id.txtSubCategory;
      TextView txtSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategory == null) {
        break missingId;
      }

      id = R.id.txtTargetAmount;
      TextView txtTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetAmount == null) {
        break missingId;
      }

      id = R.id.txtTargetQty;
      TextView txtTargetQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetQty == null) {
        break missingId;
      }

      id = R.id.txtTotalNetAmount;
      TextView txtTotalNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNetAmount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. All fifteen children have
      // been found by this point.
      return new SrSalesProductItemBinding((ConstraintLayout) rootView, cardView, holderTitle,
          ivStatus, lay1, llbg, txtItemId, txtItemName, txtNetAmount, txtOrderType, txtQty,
          txtSpDiscount, txtSubCategory, txtTargetAmount, txtTargetQty, txtTotalNetAmount);
    }
    // Only reached through a break. getResourceName turns the stored id into a package:id/entry
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
