/*
 * Holds typed references to the views of the row_order_item_uae_grid layout, so callers reach them
 * without repeated id lookups. A binding comes either from inflate, which builds the layout and
 * passes its root to bind, or from bind alone on a view that already exists. bind looks up every
 * required view once, in a fixed order. It then either returns a binding holding all of them or
 * throws naming the first one it could not find. The fields are final and set only in the private
 * constructor, so a binding never changes which views it points to.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowOrderItemUaeGridBinding implements ViewBinding {
  /**
   * The layout's outermost view, reached through getRoot. bind casts it to LinearLayout, so the
   * layout's root element must be a LinearLayout or construction fails with ClassCastException
   * after all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id Item_icon. The field and id names differ, so renaming either side means
   * changing bind as well.
   */
  @NonNull
  public final ImageView ItemIcon;

  /**
   * btnPlus, imgAdd and imgMinus are typed as AppCompatImageView. The layout must declare those
   * views with a class assignable to it, because each lookup result is assigned to this type.
   */
  @NonNull
  public final AppCompatImageView btnPlus;

  @NonNull
  public final LinearLayout holderDefaultDiscount;

  @NonNull
  public final LinearLayout holderPrice;

  /**
   * Declared as a RelativeLayout, so the view with id holderQty must be one, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout holderQty;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheckFoc;

  @NonNull
  public final ImageView specialOfferTag;

  /**
   * Bound from the id text_item_name, and textItemType likewise comes from text_item_type.
   */
  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemType;

  @NonNull
  public final TextView textQty;

  @NonNull
  public final TextView tvDefaultDiscount;

  @NonNull
  public final TextView tvDefaultDiscountLevel;

  @NonNull
  public final TextView tvFocInfo;

  @NonNull
  public final TextView tvItemFactor;

  @NonNull
  public final TextView tvItemInStock;

  @NonNull
  public final TextView tvMRP;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRateCtn;

  @NonNull
  public final TextView tvRatePcs;

  private RowOrderItemUaeGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ItemIcon,
      @NonNull AppCompatImageView btnPlus, @NonNull LinearLayout holderDefaultDiscount,
      @NonNull LinearLayout holderPrice, @NonNull RelativeLayout holderQty,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgMinus,
      @NonNull ImageView ivCheck, @NonNull ImageView ivCheckFoc, @NonNull ImageView specialOfferTag,
      @NonNull TextView textItemName, @NonNull TextView textItemType, @NonNull TextView textQty,
      @NonNull TextView tvDefaultDiscount, @NonNull TextView tvDefaultDiscountLevel,
      @NonNull TextView tvFocInfo, @NonNull TextView tvItemFactor, @NonNull TextView tvItemInStock,
      @NonNull TextView tvMRP, @NonNull TextView tvQuantity, @NonNull TextView tvRateCtn,
      @NonNull TextView tvRatePcs) {
    this.rootView = rootView;
    this.ItemIcon = ItemIcon;
    this.btnPlus = btnPlus;
    this.holderDefaultDiscount = holderDefaultDiscount;
    this.holderPrice = holderPrice;
    this.holderQty = holderQty;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivCheck = ivCheck;
    this.ivCheckFoc = ivCheckFoc;
    this.specialOfferTag = specialOfferTag;
    this.textItemName = textItemName;
    this.textItemType = textItemType;
    this.textQty = textQty;
    this.tvDefaultDiscount = tvDefaultDiscount;
    this.tvDefaultDiscountLevel = tvDefaultDiscountLevel;
    this.tvFocInfo = tvFocInfo;
    this.tvItemFactor = tvItemFactor;
    this.tvItemInStock = tvItemInStock;
    this.tvMRP = tvMRP;
    this.tvQuantity = tvQuantity;
    this.tvRateCtn = tvRateCtn;
    this.tvRatePcs = tvRatePcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderItemUaeGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters for any container. Use the three-argument form when the row will live inside a
    // known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderItemUaeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent. Passing parent still lets it build layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.row_order_item_uae_grid, parent, false);
    // Attachment is done by hand so that bind always receives the row's own root. A non-null
    // parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderItemUaeGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // break skips the return below and falls through to the throw. Because id is assigned before
    // each lookup, it is always set when the block is left.
    missingId: {
      // Example: if the layout has Item_icon and btnPlus but lacks holderDefaultDiscount, the
      // third check breaks out with id set to R.id.holderDefaultDiscount, and no later ids are
      // tried.
      id = R.id.Item_icon;
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      AppCompatImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.holderDefaultDiscount;
      LinearLayout holderDefaultDiscount = ViewBindings.findChildViewById(rootView, id);
      if (holderDefaultDiscount == null) {
        break missingId;
      }

      id = R.id.holderPrice;
      LinearLayout holderPrice = ViewBindings.findChildViewById(rootView, id);
      if (holderPrice == null) {
        break missingId;
      }

      id = R.id.holderQty;
      RelativeLayout holderQty = ViewBindings.findChildViewById(rootView, id);
      if (holderQty == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      AppCompatImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.specialOfferTag;
      ImageView specialOfferTag = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferTag == null) {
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

      id = R.id.textQty;
      TextView textQty = ViewBindings.findChildViewById(rootView, id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.tvDefaultDiscount;
      TextView tvDefaultDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDiscount == null) {
        break missingId;
      }

      id = R.id.tvDefaultDiscountLevel;
      TextView tvDefaultDiscountLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDiscountLevel == null) {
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

      // Reached only when all twenty-two lookups returned non-null. The cast on rootView is the
      // last check and fails if the root is not a LinearLayout.
      return new RowOrderItemUaeGridBinding((LinearLayout) rootView, ItemIcon, btnPlus,
          holderDefaultDiscount, holderPrice, holderQty, imgAdd, imgMinus, ivCheck, ivCheckFoc,
          specialOfferTag, textItemName, textItemType, textQty, tvDefaultDiscount,
          tvDefaultDiscountLevel, tvFocInfo, tvItemFactor, tvItemInStock, tvMRP, tvQuantity,
          tvRateCtn, tvRatePcs);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so for the
    // example above the message ends in id/holderDefaultDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or none,
    // never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
