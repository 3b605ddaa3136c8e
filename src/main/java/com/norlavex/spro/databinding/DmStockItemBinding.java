/*
 * Gives typed access to the dm_stock_item layout: two images and four text views inside a
 * ConstraintLayout root. The inflate overloads create the view tree and pass the root to bind.
 * bind finds each child in turn and either builds the object or throws for the first one that is
 * absent. The fields are final, so the object always refers to the same views as the tree returned
 * by getRoot.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DmStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name starts with a capital letter to match the ItemIcon resource ID exactly.
   */
  @NonNull
  public final ImageView ItemIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView stockQuantity;

  @NonNull
  public final TextView stockQuantityUpdated;

  private DmStockItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ItemIcon,
      @NonNull TextView categoryName, @NonNull TextView itemName, @NonNull ImageView ivStatus,
      @NonNull TextView stockQuantity, @NonNull TextView stockQuantityUpdated) {
    this.rootView = rootView;
    this.ItemIcon = ItemIcon;
    this.categoryName = categoryName;
    this.itemName = itemName;
    this.ivStatus = ivStatus;
    this.stockQuantity = stockQuantity;
    this.stockQuantityUpdated = stockQuantityUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands off to the full overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. A given parent only supplies layout parameters, and
    // the real attach happens in the next lines.
    View root = inflater.inflate(R.layout.dm_stock_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmStockItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ItemIcon;
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.stockQuantity;
      TextView stockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (stockQuantity == null) {
        break missingId;
      }

      id = R.id.stockQuantityUpdated;
      TextView stockQuantityUpdated = ViewBindings.findChildViewById(rootView, id);
      if (stockQuantityUpdated == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null views. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new DmStockItemBinding((ConstraintLayout) rootView, ItemIcon, categoryName, itemName,
          ivStatus, stockQuantity, stockQuantityUpdated);
    }
    // id is the first lookup that failed. If ItemIcon and categoryName exist but itemName does
    // not, the message names itemName, and ivStatus and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
