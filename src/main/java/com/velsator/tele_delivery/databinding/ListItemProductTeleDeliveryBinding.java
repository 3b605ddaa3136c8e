/*
 * Binds the views of the list_item_product_tele_delivery layout to typed, final fields. Both
 * inflate overloads inflate the layout without attaching it and then pass its root to bind, which
 * looks up each required id in constructor order. bind returns a binding only when every view is
 * found, and otherwise throws, naming the first missing id.
 */
package com.velsator.tele_delivery.databinding;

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
import com.velsator.tele_delivery.R;

/**
 * All fields are final and set only by the private constructor, so an instance never points at
 * different views after bind returns it.
 */
public final class ListItemProductTeleDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so whatever the layout holds under etQty must be a TextView or subclass,
   * and callers see only TextView methods through this field.
   */
  @NonNull
  public final TextView etQty;

  @NonNull
  public final LinearLayout holderEdit;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final TextView tvBuyItemTitle;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvItemFactor;

  @NonNull
  public final TextView tvItemInfo;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvValue;

  /**
   * Reachable only from bind, which has already found every view passed here.
   */
  private ListItemProductTeleDeliveryBinding(@NonNull FrameLayout rootView, @NonNull TextView etQty,
      @NonNull LinearLayout holderEdit, @NonNull ImageView ivAdd, @NonNull ImageView ivMinus,
      @NonNull MaterialCardView parentCard, @NonNull TextView tvBuyItemTitle,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvItemFactor,
      @NonNull TextView tvItemInfo, @NonNull TextView tvQty, @NonNull TextView tvRate,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.etQty = etQty;
    this.holderEdit = holderEdit;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.parentCard = parentCard;
    this.tvBuyItemTitle = tvBuyItemTitle;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvItemFactor = tvItemFactor;
    this.tvItemInfo = tvItemInfo;
    this.tvQty = tvQty;
    this.tvRate = tvRate;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductTeleDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes in the XML produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductTeleDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root rather than
    // parent; the root is added by hand just below.
    View root = inflater.inflate(R.layout.list_item_product_tele_delivery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductTeleDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With etQty present and holderEdit absent, the second check breaks, id still holds
    // R.id.holderEdit, and the message names holderEdit.
    missingId: {
      id = R.id.etQty;
      // The result is null when no view below rootView carries this id; rootView itself is not
      // searched.
      TextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.holderEdit;
      LinearLayout holderEdit = ViewBindings.findChildViewById(rootView, id);
      if (holderEdit == null) {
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

      // Throws ClassCastException if the layout's root is not a FrameLayout, even when every child
      // was found.
      return new ListItemProductTeleDeliveryBinding((FrameLayout) rootView, etQty, holderEdit,
          ivAdd, ivMinus, parentCard, tvBuyItemTitle, tvDiscountAmount, tvItemFactor, tvItemInfo,
          tvQty, tvRate, tvValue);
    }
    // Only reached through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
