/*
 * Binds the list_item_product_delivered_dms layout to eight typed child views: one CardView and
 * seven TextViews, with no ImageView or quantity controls. inflate creates the row and passes it
 * to bind. bind looks up each child by id, throws on the first one absent, and otherwise hands all
 * eight to the private constructor.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

/**
 * Every public field is final and set once, so a binding refers to one inflated row for its whole
 * life. To rebind a recycled view, call bind again or keep the first object.
 */
public final class ListItemProductDeliveredDmsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView parentCard;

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

  private ListItemProductDeliveredDmsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView parentCard, @NonNull TextView tvBuyItemTitle,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvItemFactor,
      @NonNull TextView tvItemInfo, @NonNull TextView tvQty, @NonNull TextView tvRate,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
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
  public static ListItemProductDeliveredDmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductDeliveredDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, when given, only supplies
    // LayoutParams, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_product_delivered_dms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductDeliveredDmsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The id left after a break is the one reported. For example, if tvItemFactor is absent,
    // parentCard through tvDiscountAmount are found, the lookup for tvItemFactor breaks out, and
    // the message names tvItemFactor while the later lookups never run.
    missingId: {
      id = R.id.parentCard;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's top element is a FrameLayout, which getRoot's return type
      // relies on. Any other root class throws ClassCastException here.
      return new ListItemProductDeliveredDmsBinding((FrameLayout) rootView, parentCard,
          tvBuyItemTitle, tvDiscountAmount, tvItemFactor, tvItemInfo, tvQty, tvRate, tvValue);
    }
    // id still holds the failed lookup, so the name returned has the form package:id/ followed by
    // that view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
