/*
 * Holds typed references to the views of the row_product layout, whose root is a CardView. inflate
 * builds the tree and passes its root to bind. bind looks up eight children by id in order and
 * calls the private constructor only when all of them are present; otherwise it throws, naming the
 * first absent id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowProductBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which declares CardView as its return type to match the cast
   * in bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Keeps the capital letter of its id Item_icon, so this field starts upper-case, unlike the
   * others.
   */
  @NonNull
  public final ImageView ItemIcon;

  /**
   * The only CheckBox in this binding; bind requires a child of that type under the id
   * checkbox_verify_item.
   */
  @NonNull
  public final CheckBox checkboxVerifyItem;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView textItemId;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView tvFocInfo;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  /**
   * Private, so instances come only from bind after all eight views were found.
   */
  private RowProductBinding(@NonNull CardView rootView, @NonNull ImageView ItemIcon,
      @NonNull CheckBox checkboxVerifyItem, @NonNull ImageView ivStatus,
      @NonNull TextView textItemId, @NonNull TextView textItemName, @NonNull TextView tvFocInfo,
      @NonNull TextView tvQuantity, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ItemIcon = ItemIcon;
    this.checkboxVerifyItem = checkboxVerifyItem;
    this.ivStatus = ivStatus;
    this.textItemId = textItemId;
    this.textItemName = textItemName;
    this.tvFocInfo = tvFocInfo;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and never attaches, so the caller adds getRoot to a container
   * later.
   */
  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the row's CardView. Attaching, when
    // asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order: if both Item_icon and tvRate are absent, the exception names
      // Item_icon.
      id = R.id.Item_icon;
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
        break missingId;
      }

      id = R.id.checkbox_verify_item;
      CheckBox checkboxVerifyItem = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVerifyItem == null) {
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

      id = R.id.tvFocInfo;
      TextView tvFocInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFocInfo == null) {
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

      // The CardView cast throws ClassCastException when bind receives a root of another type,
      // even though all eight lookups passed.
      return new RowProductBinding((CardView) rootView, ItemIcon, checkboxVerifyItem, ivStatus,
          textItemId, textItemName, tvFocInfo, tvQuantity, tvRate);
    }
    // The name comes from the view's Resources, so the message shows the id's entry name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
