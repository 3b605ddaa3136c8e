/*
 * Wraps one inflated list_item_product_do layout and exposes its 22 child views as final fields,
 * so callers avoid repeated id lookups. Either inflate method builds the view tree and hands it to
 * bind. bind resolves every child by id in a fixed order and only then calls the private
 * constructor. A caller that already holds the inflated view can call bind directly. If any
 * required child is absent, bind throws a NullPointerException naming the first missing id, and no
 * partly filled binding is returned.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.dms.R;

public final class ListItemProductDoBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts the supplied view to FrameLayout,
   * so a layout with any other root type cannot produce a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as the TextInputLayout container, not its inner edit text, so its text has to be reached
   * through getEditText().
   */
  @NonNull
  public final TextInputLayout etNote;

  @NonNull
  public final TextView etQty;

  @NonNull
  public final TextInputEditText etReply;

  @NonNull
  public final TextView etSpecialDiscount;

  @NonNull
  public final LinearLayout holderEdit;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout llDiscount;

  /**
   * Found below the root by id, so it is a separate object from the FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final TextView tvBuyItemTitle;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvDiscountTotal;

  @NonNull
  public final TextView tvFactorTitle;

  @NonNull
  public final TextView tvItemFactor;

  @NonNull
  public final TextView tvItemInfo;

  @NonNull
  public final TextView tvQtyOrder;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * every public field is therefore non-null for the life of the binding.
   */
  private ListItemProductDoBinding(@NonNull FrameLayout rootView, @NonNull TextInputLayout etNote,
      @NonNull TextView etQty, @NonNull TextInputEditText etReply,
      @NonNull TextView etSpecialDiscount, @NonNull LinearLayout holderEdit,
      @NonNull LinearLayout infoContainer, @NonNull ImageView ivAdd, @NonNull ImageView ivMinus,
      @NonNull LinearLayout llDiscount, @NonNull MaterialCardView parentCard,
      @NonNull LinearLayout quantityContainer, @NonNull TextView tvBuyItemTitle,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvDiscountTotal, @NonNull TextView tvFactorTitle,
      @NonNull TextView tvItemFactor, @NonNull TextView tvItemInfo, @NonNull TextView tvQtyOrder,
      @NonNull TextView tvQtyTitle, @NonNull TextView tvRate, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.etQty = etQty;
    this.etReply = etReply;
    this.etSpecialDiscount = etSpecialDiscount;
    this.holderEdit = holderEdit;
    this.infoContainer = infoContainer;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.llDiscount = llDiscount;
    this.parentCard = parentCard;
    this.quantityContainer = quantityContainer;
    this.tvBuyItemTitle = tvBuyItemTitle;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDiscountTotal = tvDiscountTotal;
    this.tvFactorTitle = tvFactorTitle;
    this.tvItemFactor = tvItemFactor;
    this.tvItemInfo = tvItemInfo;
    this.tvQtyOrder = tvQtyOrder;
    this.tvQtyTitle = tvQtyTitle;
    this.tvRate = tvRate;
    this.tvValue = tvValue;
  }

  /**
   * Returns the concrete FrameLayout type rather than View, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * a container; use the three-argument form when the target container is known.
   */
  @NonNull
  public static ListItemProductDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the inflated root is
    // returned even when a parent is given; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_product_do, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductDoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in declaration order, so when several views are missing the exception names only
    // the first; with both holderEdit and tvRate absent, it reports holderEdit.
    missingId: {
      id = R.id.et_note;
      // findChildViewById returns null instead of throwing when no view carries the id, which is
      // what lets each step test for null and break out.
      TextInputLayout etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etQty;
      TextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.etReply;
      TextInputEditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.etSpecialDiscount;
      TextView etSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.holderEdit;
      LinearLayout holderEdit = ViewBindings.findChildViewById(rootView, id);
      if (holderEdit == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.parentCard;
      MaterialCardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.tvBuyItemTitle;
      TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscountTitle;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountTotal;
      TextView tvDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTotal == null) {
        break missingId;
      }

      id = R.id.tvFactorTitle;
      TextView tvFactorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFactorTitle == null) {
        break missingId;
      }

      id = R.id.tvItemFactor;
      TextView tvItemFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFactor == null) {
        break missingId;
      }

      id = R.id.tvItemInfo;
      TextView tvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo == null) {
        break missingId;
      }

      id = R.id.tvQtyOrder;
      TextView tvQtyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOrder == null) {
        break missingId;
      }

      id = R.id.tvQtyTitle;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The FrameLayout cast happens last, so a wrong
      // root type surfaces as ClassCastException rather than as the missing-view error.
      return new ListItemProductDoBinding((FrameLayout) rootView, etNote, etQty, etReply,
          etSpecialDiscount, holderEdit, infoContainer, ivAdd, ivMinus, llDiscount, parentCard,
          quantityContainer, tvBuyItemTitle, tvDiscountAmount, tvDiscountTitle, tvDiscountTotal,
          tvFactorTitle, tvItemFactor, tvItemInfo, tvQtyOrder, tvQtyTitle, tvRate, tvValue);
    }
    // Reachable only through a break, so id holds the resource id of the view that was not found;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
