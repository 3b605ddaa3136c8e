/*
 * Binds one stock-item layout. bind looks up ten views below the ConstraintLayout root: an icon,
 * name, category and price labels, two quantity labels, two LinearLayout containers and two card
 * views. It exposes them as final fields. Both inflate overloads funnel into bind, so every
 * instance comes from the same lookup chain and holds only non-null views.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dms.R;

public final class DmsStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ItemIcon;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final MaterialCardView stockDetailsButton;

  @NonNull
  public final LinearLayout stockInfoContainer;

  @NonNull
  public final TextView stockQuantity;

  @NonNull
  public final TextView stockQuantityUpdated;

  @NonNull
  public final MaterialCardView updateStockButton;

  private DmsStockItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ItemIcon,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView categoryName,
      @NonNull TextView itemName, @NonNull TextView itemPrice,
      @NonNull MaterialCardView stockDetailsButton, @NonNull LinearLayout stockInfoContainer,
      @NonNull TextView stockQuantity, @NonNull TextView stockQuantityUpdated,
      @NonNull MaterialCardView updateStockButton) {
    this.rootView = rootView;
    this.ItemIcon = ItemIcon;
    this.buttonsContainer = buttonsContainer;
    this.categoryName = categoryName;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.stockDetailsButton = stockDetailsButton;
    this.stockInfoContainer = stockInfoContainer;
    this.stockQuantity = stockQuantity;
    this.stockQuantityUpdated = stockQuantityUpdated;
    this.updateStockButton = updateStockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmsStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout width and height attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmsStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. attachToParent is honoured by the explicit addView call, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.dms_stock_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here, before
      // any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmsStockItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if both itemPrice
    // and stockQuantity are missing, only itemPrice is reported, because its id is the value left
    // in id when the block is exited.
    missingId: {
      id = R.id.ItemIcon;
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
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

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.stockDetailsButton;
      MaterialCardView stockDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (stockDetailsButton == null) {
        break missingId;
      }

      id = R.id.stockInfoContainer;
      LinearLayout stockInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoContainer == null) {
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

      id = R.id.updateStockButton;
      MaterialCardView updateStockButton = ViewBindings.findChildViewById(rootView, id);
      if (updateStockButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new DmsStockItemBinding((ConstraintLayout) rootView, ItemIcon, buttonsContainer,
          categoryName, itemName, itemPrice, stockDetailsButton, stockInfoContainer, stockQuantity,
          stockQuantityUpdated, updateStockButton);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the view instead of giving a raw integer. An id unknown to these resources
    // would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
