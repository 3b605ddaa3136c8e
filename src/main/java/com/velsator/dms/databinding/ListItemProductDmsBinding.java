/*
 * Binds the list_item_product_dms layout to eighteen typed child views, including the ivAdd and
 * ivMinus image views and the etQty text view. inflate creates the row from the layout and passes
 * it to bind. bind finds each child by id in a fixed order, throws NullPointerException naming the
 * first one absent, and otherwise passes all eighteen to the private constructor. The final fields
 * and getRoot's FrameLayout stay tied to that one row, so code that reuses a row view must keep
 * the binding or call bind again.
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
import com.velsator.dms.R;

public final class ListItemProductDmsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView etQty;

  /**
   * A LinearLayout here, while ListItemProductDeliverDmsUpdatedBinding types the same id as
   * CardView. Changing the layout element's class requires the same change to this field.
   */
  @NonNull
  public final LinearLayout holderEdit;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  /**
   * Typed as MaterialCardView here, so its extra methods are reachable without a cast. The other
   * two row bindings type parentCard as plain CardView.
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
  public final TextView tvItemFactor;

  @NonNull
  public final TextView tvItemInfo;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyOrder;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, after every lookup returned non-null, so the fields never hold null. It
   * stores the views as given and does no checks of its own.
   */
  private ListItemProductDmsBinding(@NonNull FrameLayout rootView, @NonNull TextView etQty,
      @NonNull LinearLayout holderEdit, @NonNull LinearLayout infoContainer,
      @NonNull ImageView ivAdd, @NonNull ImageView ivMinus,
      @NonNull MaterialCardView parentCard, @NonNull LinearLayout quantityContainer,
      @NonNull TextView tvBuyItemTitle, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvItemFactor,
      @NonNull TextView tvItemInfo, @NonNull TextView tvQty, @NonNull TextView tvQtyOrder,
      @NonNull TextView tvRate, @NonNull TextView tvStock, @NonNull TextView tvStockTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.etQty = etQty;
    this.holderEdit = holderEdit;
    this.infoContainer = infoContainer;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.parentCard = parentCard;
    this.quantityContainer = quantityContainer;
    this.tvBuyItemTitle = tvBuyItemTitle;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvItemFactor = tvItemFactor;
    this.tvItemInfo = tvItemInfo;
    this.tvQty = tvQty;
    this.tvQtyOrder = tvQtyOrder;
    this.tvRate = tvRate;
    this.tvStock = tvStock;
    this.tvStockTitle = tvStockTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductDmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, so list rows normally go
    // through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater never attaches. The parent only provides
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.list_item_product_dms, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // The row joins the parent before bind runs, so a missing child throws after the row is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView, not rootView itself, and builds a new binding on each call.
   * A view passed in that was not inflated from this layout usually stops at the first lookup.
   */
  @NonNull
  public static ListItemProductDmsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Example: if holderEdit is absent, only etQty has been found, id holds R.id.holderEdit, and
    // the break skips every later lookup and the constructor.
    missingId: {
      id = R.id.etQty;
      TextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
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

      id = R.id.parentCard;
      // The generic lookup casts to MaterialCardView here. A plain CardView with this id throws
      // ClassCastException instead of breaking out.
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

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQtyOrder;
      TextView tvQtyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOrder == null) {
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

      id = R.id.tvStockTitle;
      TextView tvStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Many neighbours share
      // the type TextView or LinearLayout, so a swapped pair would still compile and bind the
      // wrong views.
      return new ListItemProductDmsBinding((FrameLayout) rootView, etQty, holderEdit, infoContainer,
          ivAdd, ivMinus, parentCard, quantityContainer, tvBuyItemTitle, tvDiscountAmount,
          tvDiscountTitle, tvItemFactor, tvItemInfo, tvQty, tvQtyOrder, tvRate, tvStock,
          tvStockTitle, tvValue);
    }
    // Reached only through a break. The resource name has the form package:id/ followed by the
    // missing view's id name, for example package:id/holderEdit in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
