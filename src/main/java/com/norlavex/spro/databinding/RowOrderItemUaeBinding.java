/*
 * Binds the row_order_item_uae layout, a CardView root with seventeen required children, to typed
 * public final fields. inflate creates the views and calls bind, which finds every child by ID in
 * declaration order and constructs the binding only when all are present. Many field names and IDs
 * match RowOrderItemBinding, such as imgAdd, imgMinus, ivCheck, tvQuantity and tvFocInfo. Code
 * written against one row can therefore read those fields from the other. This row adds
 * holderPrice, textItemId, tvItemFactor, tvItemInStock, tvRateCtn and tvRatePcs, and lacks the
 * other row's type badge, type holder, tvMRP, tvRate, tvSpecialPromo and tvStockCount.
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

import com.norlavex.spro.R;

public final class RowOrderItemUaeBinding implements ViewBinding {
  /**
   * The root is a CardView, matching RowOrderItemBinding, so both rows return the same root type
   * from getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ItemIcon;

  @NonNull
  public final LinearLayout holderPrice;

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
  public final ImageView ivStatus;

  @NonNull
  public final TextView textItemId;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView tvDefaultDiscount;

  @NonNull
  public final TextView tvFocInfo;

  @NonNull
  public final TextView tvItemFactor;

  @NonNull
  public final TextView tvItemInStock;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRateCtn;

  @NonNull
  public final TextView tvRatePcs;

  private RowOrderItemUaeBinding(@NonNull CardView rootView, @NonNull ImageView ItemIcon,
      @NonNull LinearLayout holderPrice, @NonNull LinearLayout holderQty, @NonNull ImageView imgAdd,
      @NonNull ImageView imgMinus, @NonNull ImageView ivCheck, @NonNull ImageView ivCheckFoc,
      @NonNull ImageView ivStatus, @NonNull TextView textItemId, @NonNull TextView textItemName,
      @NonNull TextView tvDefaultDiscount, @NonNull TextView tvFocInfo,
      @NonNull TextView tvItemFactor, @NonNull TextView tvItemInStock, @NonNull TextView tvQuantity,
      @NonNull TextView tvRateCtn, @NonNull TextView tvRatePcs) {
    this.rootView = rootView;
    this.ItemIcon = ItemIcon;
    this.holderPrice = holderPrice;
    this.holderQty = holderQty;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivCheck = ivCheck;
    this.ivCheckFoc = ivCheckFoc;
    this.ivStatus = ivStatus;
    this.textItemId = textItemId;
    this.textItemName = textItemName;
    this.tvDefaultDiscount = tvDefaultDiscount;
    this.tvFocInfo = tvFocInfo;
    this.tvItemFactor = tvItemFactor;
    this.tvItemInStock = tvItemInStock;
    this.tvQuantity = tvQuantity;
    this.tvRateCtn = tvRateCtn;
    this.tvRatePcs = tvRatePcs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderItemUaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderItemUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the row, not the parent, as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.row_order_item_uae, parent, false);
    // Requires parent to be non-null when true. The one-argument overload never reaches this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderItemUaeBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in order, each first recording its ID in id. Example: if tvItemFactor,
    // the thirteenth, is absent, the block exits there and the message names tvItemFactor. That
    // holds even if tvRateCtn and tvRatePcs are also absent, because they are never searched.
    missingId: {
      id = R.id.Item_icon;
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
        break missingId;
      }

      id = R.id.holderPrice;
      // The generic lookup casts on assignment, so this ID must be a LinearLayout or a
      // ClassCastException escapes instead of the missing-ID exception.
      LinearLayout holderPrice = ViewBindings.findChildViewById(rootView, id);
      if (holderPrice == null) {
        break missingId;
      }

      id = R.id.holderQty;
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

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.text_item_id;
      TextView textItemId = ViewBindings.findChildViewById(rootView, id);
      if (textItemId == null) {
        break missingId;
      }

      id = R.id.text_item_name;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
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

      id = R.id.tvItemFactor;
      TextView tvItemFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFactor == null) {
        break missingId;
      }

      id = R.id.tvItemInStock;
      TextView tvItemInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInStock == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRateCtn;
      TextView tvRateCtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCtn == null) {
        break missingId;
      }

      id = R.id.tvRatePcs;
      TextView tvRatePcs = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePcs == null) {
        break missingId;
      }

      // The order here must match the constructor's parameters. Most share the type TextView or
      // ImageView, so a swap would compile yet bind the wrong views.
      return new RowOrderItemUaeBinding((CardView) rootView, ItemIcon, holderPrice, holderQty,
          imgAdd, imgMinus, ivCheck, ivCheckFoc, ivStatus, textItemId, textItemName,
          tvDefaultDiscount, tvFocInfo, tvItemFactor, tvItemInStock, tvQuantity, tvRateCtn,
          tvRatePcs);
    }
    // Only a failed lookup reaches here, so id always holds a real resource ID that
    // getResourceName can resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
