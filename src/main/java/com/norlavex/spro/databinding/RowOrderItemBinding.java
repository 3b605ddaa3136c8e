/*
 * Binds the row_order_item layout, a CardView root holding eighteen required children (image
 * views, text views, a LinearLayout and a MaterialCardView), to typed public final fields. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each child by ID
 * in a fixed order and either returns a binding with every field set or throws naming the first
 * absent ID. Shared state is only the view tree itself, so the binding stays valid only as long as
 * those views are the ones shown.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class RowOrderItemBinding implements ViewBinding {
  /**
   * Unlike the image and menu rows, this root is a CardView, so getRoot returns a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the view with ID Item_icon. The field name keeps the capital first letter.
   */
  @NonNull
  public final ImageView ItemIcon;

  @NonNull
  public final LinearLayout holderQty;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheckFoc;

  @NonNull
  public final ImageView ivItemTypeBadge;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemType;

  @NonNull
  public final MaterialCardView textItemTypeHolder;

  @NonNull
  public final TextView tvDefaultDiscount;

  @NonNull
  public final TextView tvFocInfo;

  @NonNull
  public final TextView tvMRP;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSpecialPromo;

  @NonNull
  public final TextView tvStockCount;

  private RowOrderItemBinding(@NonNull CardView rootView, @NonNull ImageView ItemIcon,
      @NonNull LinearLayout holderQty, @NonNull ImageView imgAdd, @NonNull ImageView imgMinus,
      @NonNull ImageView ivCheck, @NonNull ImageView ivCheckFoc, @NonNull ImageView ivItemTypeBadge,
      @NonNull ImageView ivStatus, @NonNull TextView textItemName, @NonNull TextView textItemType,
      @NonNull MaterialCardView textItemTypeHolder, @NonNull TextView tvDefaultDiscount,
      @NonNull TextView tvFocInfo, @NonNull TextView tvMRP, @NonNull TextView tvQuantity,
      @NonNull TextView tvRate, @NonNull TextView tvSpecialPromo, @NonNull TextView tvStockCount) {
    this.rootView = rootView;
    this.ItemIcon = ItemIcon;
    this.holderQty = holderQty;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivCheck = ivCheck;
    this.ivCheckFoc = ivCheckFoc;
    this.ivItemTypeBadge = ivItemTypeBadge;
    this.ivStatus = ivStatus;
    this.textItemName = textItemName;
    this.textItemType = textItemType;
    this.textItemTypeHolder = textItemTypeHolder;
    this.tvDefaultDiscount = tvDefaultDiscount;
    this.tvFocInfo = tvFocInfo;
    this.tvMRP = tvMRP;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
    this.tvSpecialPromo = tvSpecialPromo;
    this.tvStockCount = tvStockCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. Attaching stays a separate step so
    // bind always gets the row view.
    View root = inflater.inflate(R.layout.row_order_item, parent, false);
    // A true flag with a null parent throws from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen lookups stores its ID in id before searching. The first null breaks
    // out, so only that child is reported even if others are also absent. Example: if the twelfth
    // lookup, tvDefaultDiscount, fails, the eleven views found earlier are dropped and the
    // exception names tvDefaultDiscount.
    missingId: {
      id = R.id.Item_icon;
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
        break missingId;
      }

      id = R.id.holderQty;
      // findChildViewById is generic, so the result is cast by this assignment. A view with this
      // ID that is not a LinearLayout throws ClassCastException here instead of taking the
      // missing-ID path.
      LinearLayout holderQty = ViewBindings.findChildViewById(rootView, id);
      if (holderQty == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCheckFoc;
      ImageView ivCheckFoc = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckFoc == null) {
        break missingId;
      }

      id = R.id.ivItemTypeBadge;
      ImageView ivItemTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTypeBadge == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.text_item_name;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.text_item_type;
      TextView textItemType = ViewBindings.findChildViewById(rootView, id);
      if (textItemType == null) {
        break missingId;
      }

      id = R.id.text_item_type_holder;
      // The same implicit cast applies here: this ID must be a MaterialCardView, not just any
      // card.
      MaterialCardView textItemTypeHolder = ViewBindings.findChildViewById(rootView, id);
      if (textItemTypeHolder == null) {
        break missingId;
      }

      id = R.id.tvDefaultDiscount;
      TextView tvDefaultDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDiscount == null) {
        break missingId;
      }

      id = R.id.tvFocInfo;
      TextView tvFocInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFocInfo == null) {
        break missingId;
      }

      id = R.id.tvMRP;
      TextView tvMRP = ViewBindings.findChildViewById(rootView, id);
      if (tvMRP == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSpecialPromo;
      TextView tvSpecialPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPromo == null) {
        break missingId;
      }

      id = R.id.tvStockCount;
      TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many share the type ImageView
      // or TextView, so swapping two would still compile but bind the wrong views.
      return new RowOrderItemBinding((CardView) rootView, ItemIcon, holderQty, imgAdd, imgMinus,
          ivCheck, ivCheckFoc, ivItemTypeBadge, ivStatus, textItemName, textItemType,
          textItemTypeHolder, tvDefaultDiscount, tvFocInfo, tvMRP, tvQuantity, tvRate,
          tvSpecialPromo, tvStockCount);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
