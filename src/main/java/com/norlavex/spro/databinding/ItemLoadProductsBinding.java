/*
 * Inflates or wraps the item_load_products card layout and exposes its twelve children: icon and
 * status images, add and minus buttons, the quantity holder, and text views for id, name, factor,
 * request number, quantity and rate. Both inflate overloads end in bind, and callers with an
 * existing view can call bind directly. bind resolves the children in a fixed order and constructs
 * the binding only when all twelve are found, so every public field of a returned binding is
 * non-null. A failed lookup throws at once, naming that id, and skips the rest.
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

public final class ItemLoadProductsBinding implements ViewBinding {
  /**
   * Root card; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Named ItemIcon but bound to the Item_icon id; the field name and id spelling differ, so search
   * by the id when changing the layout.
   */
  @NonNull
  public final ImageView ItemIcon;

  @NonNull
  public final LinearLayout holderQty;

  /**
   * imgAdd and imgMinus are plain ImageViews; this class attaches no click handling to them, so
   * the caller does.
   */
  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView textItemId;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView tvFactor;

  @NonNull
  public final TextView tvLoadrequestNo;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  /**
   * Private, so the only way to get an instance is through bind after all twelve views were found.
   */
  private ItemLoadProductsBinding(@NonNull CardView rootView, @NonNull ImageView ItemIcon,
      @NonNull LinearLayout holderQty, @NonNull ImageView imgAdd, @NonNull ImageView imgMinus,
      @NonNull ImageView ivStatus, @NonNull LinearLayout linearLayout13,
      @NonNull TextView textItemId, @NonNull TextView textItemName, @NonNull TextView tvFactor,
      @NonNull TextView tvLoadrequestNo, @NonNull TextView tvQuantity, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ItemIcon = ItemIcon;
    this.holderQty = holderQty;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivStatus = ivStatus;
    this.linearLayout13 = linearLayout13;
    this.textItemId = textItemId;
    this.textItemName = textItemName;
    this.tvFactor = tvFactor;
    this.tvLoadrequestNo = tvLoadrequestNo;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself rather than the parent. The card is
    // then added by hand, which makes a non-null parent a precondition when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_load_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadProductsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the failing id.
    int id;
    missingId: {
      // Lookups follow field order. For example, with the icon and holderQty present but imgAdd
      // missing, the third check breaks, the message names imgAdd, and the nine later views are
      // never looked up.
      id = R.id.Item_icon;
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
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

      // R.id.ivStatus is also looked up by the pending dealer trip binding. Each bind searches
      // only under its own root, so sharing the id does not mix the two layouts.
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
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

      id = R.id.tvFactor;
      TextView tvFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvFactor == null) {
        break missingId;
      }

      id = R.id.tvLoadrequestNo;
      TextView tvLoadrequestNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadrequestNo == null) {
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

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemLoadProductsBinding((CardView) rootView, ItemIcon, holderQty, imgAdd, imgMinus,
          ivStatus, linearLayout13, textItemId, textItemName, tvFactor, tvLoadrequestNo, tvQuantity,
          tvRate);
    }
    // Only reached through a break; getResourceName converts the numeric id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
