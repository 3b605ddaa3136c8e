/*
 * Wraps one inflated item_order layout, whose root is a MaterialCardView, and keeps direct
 * references to its eight child views so a caller can fill in an order row without repeated
 * lookups. Both inflate overloads end in bind. bind locates every required child once, then either
 * builds the holder or throws, naming the first id it could not find. The fields are final, so a
 * binding stays tied to the view tree it was built from.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalItem;

  @NonNull
  public final TextView tvBuyItemTitle;

  @NonNull
  public final TextView tvFreeItemTitle;

  @NonNull
  public final TextView tvOferTitle;

  private ItemOrderBinding(@NonNull MaterialCardView rootView, @NonNull TextView date,
      @NonNull AppCompatImageView imageView, @NonNull TextView orderNo,
      @NonNull TextView totalAmount, @NonNull TextView totalItem, @NonNull TextView tvBuyItemTitle,
      @NonNull TextView tvFreeItemTitle, @NonNull TextView tvOferTitle) {
    this.rootView = rootView;
    this.date = date;
    this.imageView = imageView;
    this.orderNo = orderNo;
    this.totalAmount = totalAmount;
    this.totalItem = totalItem;
    this.tvBuyItemTitle = tvBuyItemTitle;
    this.tvFreeItemTitle = tvFreeItemTitle;
    this.tvOferTitle = tvOferTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to resolve against, and the
   * returned root is left detached.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach true it would return the
    // parent instead of the new item root, and bind would then search the wrong view. The parent
    // still supplies layout params for the root. Passing attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so the break carries the right id out. For example,
    // if date is present but imageView is not, id still holds R.id.imageView when control reaches
    // the throw.
    missingId: {
      id = R.id.date;
      // findChildViewById searches among rootView's descendants, not rootView itself, so every id
      // must belong to a view inside the card.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalItem;
      TextView totalItem = ViewBindings.findChildViewById(rootView, id);
      if (totalItem == null) {
        break missingId;
      }

      id = R.id.tvBuyItemTitle;
      TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeItemTitle;
      TextView tvFreeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItemTitle == null) {
        break missingId;
      }

      id = R.id.tvOferTitle;
      TextView tvOferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOferTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout root is a
      // MaterialCardView; any other root type throws ClassCastException here.
      return new ItemOrderBinding((MaterialCardView) rootView, date, imageView, orderNo,
          totalAmount, totalItem, tvBuyItemTitle, tvFreeItemTitle, tvOferTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing id
    // rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
