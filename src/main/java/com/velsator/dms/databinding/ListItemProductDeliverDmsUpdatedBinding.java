/*
 * Binds the list_item_product_deliver_dms_updated layout to 32 typed child views, so row code can
 * reach them without its own findViewById calls. inflate builds the view tree from the layout and
 * hands it to bind. bind looks up every child by id, throws on the first one that is absent, and
 * only when all are present passes them to the private constructor. Every field is final, so a
 * binding stays tied to the views of the one row it was built from, and getRoot returns the
 * FrameLayout that holds them.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dms.R;

/**
 * Instances come only from bind, because the constructor is private, so a caller holding one can
 * rely on every field having been found.
 */
public final class ListItemProductDeliverDmsUpdatedBinding implements ViewBinding {
  /**
   * The row itself. bind casts the view it receives to FrameLayout, so a layout whose top element
   * is another class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as MaterialCardView, so the layout element with this id must be that class or a
   * subclass. A mismatch shows up in bind as ClassCastException, not as the missing-view
   * NullPointerException.
   */
  @NonNull
  public final MaterialCardView cardViewtvStock;

  @NonNull
  public final LinearLayout disQtyLayout;

  /**
   * Held as a TextView. Code that needs EditText methods must cast, and that cast succeeds only if
   * the layout element really is an EditText.
   */
  @NonNull
  public final TextView etQty;

  /**
   * A CardView in this layout, while ListItemProductDmsBinding types the same id as LinearLayout.
   * Code shared between the two rows can therefore treat it only as a ViewGroup.
   */
  @NonNull
  public final CardView holderEdit;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout orderQtyLayout;

  @NonNull
  public final LinearLayout orderQtyLayout1;

  /**
   * CardView here but MaterialCardView in ListItemProductDmsBinding. MaterialCardView extends
   * CardView, so only CardView methods work on both.
   */
  @NonNull
  public final CardView parentCard;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final TextView tvBuyItemTitle;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvItemCodeInfo;

  @NonNull
  public final TextView tvItemFactor;

  @NonNull
  public final TextView tvItemInfo;

  @NonNull
  public final LinearLayout tvMarginLayout;

  @NonNull
  public final TextView tvOrderQty;

  @NonNull
  public final LinearLayout tvProfitLayout;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQty1;

  @NonNull
  public final TextView tvQtyOrder;

  @NonNull
  public final TextView tvQtyOrderTitle;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockStatus;

  @NonNull
  public final TextView tvStockTitle;

  @NonNull
  public final TextView tvStockTitle1;

  @NonNull
  public final LinearLayout tvStockTitleLayout;

  @NonNull
  public final LinearLayout tvStockTitleLayout1;

  @NonNull
  public final TextView tvValue;

  private ListItemProductDeliverDmsUpdatedBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardViewtvStock, @NonNull LinearLayout disQtyLayout,
      @NonNull TextView etQty, @NonNull CardView holderEdit, @NonNull LinearLayout infoContainer,
      @NonNull ImageView ivAdd, @NonNull ImageView ivMinus, @NonNull LinearLayout orderQtyLayout,
      @NonNull LinearLayout orderQtyLayout1, @NonNull CardView parentCard,
      @NonNull LinearLayout quantityContainer, @NonNull TextView tvBuyItemTitle,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvItemCodeInfo, @NonNull TextView tvItemFactor, @NonNull TextView tvItemInfo,
      @NonNull LinearLayout tvMarginLayout, @NonNull TextView tvOrderQty,
      @NonNull LinearLayout tvProfitLayout, @NonNull TextView tvQty, @NonNull TextView tvQty1,
      @NonNull TextView tvQtyOrder, @NonNull TextView tvQtyOrderTitle, @NonNull TextView tvRate,
      @NonNull TextView tvStock, @NonNull TextView tvStockStatus, @NonNull TextView tvStockTitle,
      @NonNull TextView tvStockTitle1, @NonNull LinearLayout tvStockTitleLayout,
      @NonNull LinearLayout tvStockTitleLayout1, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardViewtvStock = cardViewtvStock;
    this.disQtyLayout = disQtyLayout;
    this.etQty = etQty;
    this.holderEdit = holderEdit;
    this.infoContainer = infoContainer;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.orderQtyLayout = orderQtyLayout;
    this.orderQtyLayout1 = orderQtyLayout1;
    this.parentCard = parentCard;
    this.quantityContainer = quantityContainer;
    this.tvBuyItemTitle = tvBuyItemTitle;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvItemCodeInfo = tvItemCodeInfo;
    this.tvItemFactor = tvItemFactor;
    this.tvItemInfo = tvItemInfo;
    this.tvMarginLayout = tvMarginLayout;
    this.tvOrderQty = tvOrderQty;
    this.tvProfitLayout = tvProfitLayout;
    this.tvQty = tvQty;
    this.tvQty1 = tvQty1;
    this.tvQtyOrder = tvQtyOrder;
    this.tvQtyOrderTitle = tvQtyOrderTitle;
    this.tvRate = tvRate;
    this.tvStock = tvStock;
    this.tvStockStatus = tvStockStatus;
    this.tvStockTitle = tvStockTitle;
    this.tvStockTitle1 = tvStockTitle1;
    this.tvStockTitleLayout = tvStockTitleLayout;
    this.tvStockTitleLayout1 = tvStockTitleLayout1;
    this.tvValue = tvValue;
  }

  /**
   * Returns the same FrameLayout that bind received. This is the view an adapter or parent should
   * add or return, not any of the child fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then get no LayoutParams from a parent,
   * so list containers normally use the three-argument form.
   */
  @NonNull
  public static ListItemProductDeliverDmsUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductDeliverDmsUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams for the root.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.list_item_product_deliver_dms_updated, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // view is added before bind runs, so a missing child still throws after the row is already in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, for example one recycled by an adapter. It
   * searches the children of rootView, not rootView itself, and builds a new binding on every
   * call.
   */
  @NonNull
  public static ListItemProductDeliverDmsUpdatedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each step first stores the id it is about to look up, so after a break id names exactly the
    // absent view. Lookup order decides which id is reported: if both tvQty and tvRate were
    // absent, tvQty is checked first and is the one named.
    missingId: {
      id = R.id.cardViewtvStock;
      // findChildViewById is generic, so this assignment casts to MaterialCardView. A view with
      // this id but another class throws ClassCastException instead of breaking out.
      MaterialCardView cardViewtvStock = ViewBindings.findChildViewById(rootView, id);
      if (cardViewtvStock == null) {
        break missingId;
      }

      id = R.id.disQtyLayout;
      LinearLayout disQtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (disQtyLayout == null) {
        break missingId;
      }

      id = R.id.etQty;
      TextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.holderEdit;
      CardView holderEdit = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.orderQtyLayout;
      LinearLayout orderQtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderQtyLayout == null) {
        break missingId;
      }

      id = R.id.orderQtyLayout1;
      LinearLayout orderQtyLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (orderQtyLayout1 == null) {
        break missingId;
      }

      id = R.id.parentCard;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvItemCodeInfo;
      TextView tvItemCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCodeInfo == null) {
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

      id = R.id.tvMarginLayout;
      LinearLayout tvMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLayout == null) {
        break missingId;
      }

      id = R.id.tvOrderQty;
      TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQty == null) {
        break missingId;
      }

      id = R.id.tvProfitLayout;
      LinearLayout tvProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLayout == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQty1;
      TextView tvQty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQty1 == null) {
        break missingId;
      }

      id = R.id.tvQtyOrder;
      TextView tvQtyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOrder == null) {
        break missingId;
      }

      id = R.id.tvQtyOrderTitle;
      TextView tvQtyOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvStockStatus;
      TextView tvStockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStockStatus == null) {
        break missingId;
      }

      id = R.id.tvStockTitle;
      TextView tvStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTitle == null) {
        break missingId;
      }

      id = R.id.tvStockTitle1;
      TextView tvStockTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTitle1 == null) {
        break missingId;
      }

      id = R.id.tvStockTitleLayout;
      LinearLayout tvStockTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvStockTitleLayout1;
      LinearLayout tvStockTitleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTitleLayout1 == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The argument order must match the constructor
      // exactly, because many neighbours share the type TextView or LinearLayout and a swap would
      // still compile.
      return new ListItemProductDeliverDmsUpdatedBinding((FrameLayout) rootView, cardViewtvStock,
          disQtyLayout, etQty, holderEdit, infoContainer, ivAdd, ivMinus, orderQtyLayout,
          orderQtyLayout1, parentCard, quantityContainer, tvBuyItemTitle, tvDiscountAmount,
          tvDiscountTitle, tvItemCodeInfo, tvItemFactor, tvItemInfo, tvMarginLayout, tvOrderQty,
          tvProfitLayout, tvQty, tvQty1, tvQtyOrder, tvQtyOrderTitle, tvRate, tvStock,
          tvStockStatus, tvStockTitle, tvStockTitle1, tvStockTitleLayout, tvStockTitleLayout1,
          tvValue);
    }
    // Reached only through a break, with id still holding the last id tried. Example: if tvRate is
    // absent, getResourceName gives a name of the form package:id/tvRate, and the message reads
    // Missing required view with ID: package:id/tvRate.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads declare it. A missing
    // view ends the caller unless the caller catches it, and only the message tells which view it
    // was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
