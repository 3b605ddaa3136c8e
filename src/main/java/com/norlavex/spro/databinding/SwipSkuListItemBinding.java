// Generated-style ViewBinding for the swip_sku_list_item layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Binds one swip_sku_list_item card, whose root is a MaterialCardView exposed twice: as getRoot()
 * and as the cardView field. The other sixteen children are each looked up by id, and the first
 * one missing stops binding with a NullPointerException naming it.
 */
public final class SwipSkuListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView. It is taken from the root in bind rather than found among its
   * children.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout holderChooseBadOrGood;

  @NonNull
  public final LinearLayout holderGrvBadQty;

  @NonNull
  public final LinearLayout holderGrvGoodQty;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivCheckFoc;

  /**
   * Typed as plain View, so any widget under the ivStatus id is accepted. Every other child must
   * match its declared class, or bind throws ClassCastException.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvGrvBadQuantity;

  @NonNull
  public final TextView tvGrvGoodQuantity;

  @NonNull
  public final TextView tvPds;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStockQty;

  /**
   * Eighteen parameters, many sharing a type, are matched by position only. The call at the end of
   * bind must keep exactly this order, or views land in the wrong fields without any compile
   * error.
   */
  private SwipSkuListItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView, @NonNull LinearLayout holderChooseBadOrGood, @NonNull LinearLayout holderGrvBadQty, @NonNull LinearLayout holderGrvGoodQty, @NonNull ImageView imgAdd, @NonNull ImageView imgMinus, @NonNull ImageView ivCheckFoc, @NonNull View ivStatus, @NonNull TextView tvAmount, @NonNull TextView tvAvailableStock, @NonNull TextView tvCodeName, @NonNull TextView tvGrvBadQuantity, @NonNull TextView tvGrvGoodQuantity, @NonNull TextView tvPds, @NonNull TextView tvQuantity, @NonNull TextView tvRate, @NonNull TextView tvStockQty) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.holderChooseBadOrGood = holderChooseBadOrGood;
    this.holderGrvBadQty = holderGrvBadQty;
    this.holderGrvGoodQty = holderGrvGoodQty;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivCheckFoc = ivCheckFoc;
    this.ivStatus = ivStatus;
    this.tvAmount = tvAmount;
    this.tvAvailableStock = tvAvailableStock;
    this.tvCodeName = tvCodeName;
    this.tvGrvBadQuantity = tvGrvBadQuantity;
    this.tvGrvGoodQuantity = tvGrvGoodQuantity;
    this.tvPds = tvPds;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
    this.tvStockQty = tvStockQty;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card itself, the same object as cardView.
    return rootView;
  }

  @NonNull
  public static SwipSkuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipSkuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only as a source of layout params and attaches separately.
    // attachToParent true therefore requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.swip_sku_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipSkuListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a MaterialCardView throws
      // ClassCastException ahead of every missing-id check.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // From here the children are found in the order listed, so with both imgAdd and tvRate
      // missing the message names imgAdd.
      id = R.id.holderChooseBadOrGood;
      LinearLayout holderChooseBadOrGood = ViewBindings.findChildViewById(rootView, id);
      if (holderChooseBadOrGood == null) {
        break missingId;
      }

      id = R.id.holderGrvBadQty;
      LinearLayout holderGrvBadQty = ViewBindings.findChildViewById(rootView, id);
      if (holderGrvBadQty == null) {
        break missingId;
      }

      id = R.id.holderGrvGoodQty;
      LinearLayout holderGrvGoodQty = ViewBindings.findChildViewById(rootView, id);
      if (holderGrvGoodQty == null) {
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

      id = R.id.ivCheckFoc;
      ImageView ivCheckFoc = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckFoc == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAvailableStock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tvCodeName;
      TextView tvCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tvGrvBadQuantity;
      TextView tvGrvBadQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGrvBadQuantity == null) {
        break missingId;
      }

      id = R.id.tvGrvGoodQuantity;
      TextView tvGrvGoodQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGrvGoodQuantity == null) {
        break missingId;
      }

      id = R.id.tvPds;
      TextView tvPds = ViewBindings.findChildViewById(rootView, id);
      if (tvPds == null) {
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

      id = R.id.tvStockQty;
      TextView tvStockQty = ViewBindings.findChildViewById(rootView, id);
      if (tvStockQty == null) {
        break missingId;
      }

      // The first two arguments are the same root, cast once here and once at the top of the
      // block. The binding is created only after all sixteen lookups succeed.
      return new SwipSkuListItemBinding((MaterialCardView) rootView, cardView, holderChooseBadOrGood, holderGrvBadQty, holderGrvGoodQty, imgAdd, imgMinus, ivCheckFoc, ivStatus, tvAmount, tvAvailableStock, tvCodeName, tvGrvBadQuantity, tvGrvGoodQuantity, tvPds, tvQuantity, tvRate, tvStockQty);
    }
    // Reached only through a break, with id holding the first absent child's id. getResourceName
    // turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

