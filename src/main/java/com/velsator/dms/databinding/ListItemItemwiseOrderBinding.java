/*
 * Binds the views of the list_item_itemwise_order layout, whose root is a MaterialCardView, so a
 * caller can set an icon and five text values on one row without searching the tree each time.
 * inflate builds the view tree and hands it to bind. bind looks up the six children by id and
 * either returns a binding or throws, naming the first id it could not find.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dms.R;

public final class ListItemItemwiseOrderBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts rootView to that class. A view of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * ItemIcon keeps the capitalised spelling of its layout id. The field, the R.id constant and the
   * local variable in bind all share that exact name.
   */
  @NonNull
  public final ImageView ItemIcon;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFactor;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  private ListItemItemwiseOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ItemIcon, @NonNull TextView tvCode, @NonNull TextView tvCount,
      @NonNull TextView tvFactor, @NonNull TextView tvPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ItemIcon = ItemIcon;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvFactor = tvFactor;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemItemwiseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemItemwiseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card itself. The optional addView
    // then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_itemwise_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemItemwiseOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The order of the checks decides which id the error names: a row lacking both tvCode and
    // tvPrice reports tvCode.
    missingId: {
      id = R.id.ItemIcon;
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFactor;
      TextView tvFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvFactor == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Only reached after all six lookups pass, so the constructor never receives a null view.
      return new ListItemItemwiseOrderBinding((MaterialCardView) rootView, ItemIcon, tvCode,
          tvCount, tvFactor, tvPrice, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
