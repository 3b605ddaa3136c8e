/*
 * Binds the list_item_own_grv_products layout to typed fields for its card, its containers, the
 * ivAdd and ivMinus images, and its text views. inflate produces the view tree, and bind resolves
 * the 15 required children by ID in a fixed order before passing them to the private constructor.
 * getRoot returns the FrameLayout root. A layout missing any ID yields a NullPointerException
 * instead of a partly filled binding.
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

public final class ListItemOwnGrvProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposed and looked up as a TextView, so only TextView methods are available on etQty without a
   * cast.
   */
  @NonNull
  public final TextView etQty;

  @NonNull
  public final LinearLayout holderEdit;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  /**
   * Typed as MaterialCardView, so the layout must use that class or a subclass for this ID, or
   * bind fails with a ClassCastException.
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
  public final TextView tvRate;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, with bind as the only caller; the argument order must match this parameter order,
   * since many parameters share a type.
   */
  private ListItemOwnGrvProductsBinding(@NonNull FrameLayout rootView, @NonNull TextView etQty,
      @NonNull LinearLayout holderEdit, @NonNull LinearLayout infoContainer,
      @NonNull ImageView ivAdd, @NonNull ImageView ivMinus, @NonNull MaterialCardView parentCard,
      @NonNull LinearLayout quantityContainer, @NonNull TextView tvBuyItemTitle,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvItemFactor, @NonNull TextView tvItemInfo, @NonNull TextView tvRate,
      @NonNull TextView tvStock, @NonNull TextView tvValue) {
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
    this.tvRate = tvRate;
    this.tvStock = tvStock;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as a FrameLayout, the same object bind received.
    return rootView;
  }

  @NonNull
  public static ListItemOwnGrvProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOwnGrvProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so root is always the row itself and never the parent that
    // the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.list_item_own_grv_products, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed lookup leaves the row already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListItemOwnGrvProductsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Each failed check breaks to the code after this block with id set to the absent view's ID;
    // for example, if only tvStock is missing, the first 13 lookups pass and id is R.id.tvStock.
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

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only if all 15 lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new ListItemOwnGrvProductsBinding((FrameLayout) rootView, etQty, holderEdit,
          infoContainer, ivAdd, ivMinus, parentCard, quantityContainer, tvBuyItemTitle,
          tvDiscountAmount, tvDiscountTitle, tvItemFactor, tvItemInfo, tvRate, tvStock, tvValue);
    }
    // Converts the int ID to its resource name so the message identifies the view, for example a
    // name ending in id/tvStock.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so neither bind nor inflate declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
