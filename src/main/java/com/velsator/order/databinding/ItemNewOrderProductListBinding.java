/*
 * Binds the fifteen children of the item_new_order_product_list layout to final typed fields for a
 * list-style product row. Inflation always runs through bind, which checks each ID in a fixed
 * order and creates the holder only when all are present. A missing view ends the process with a
 * NullPointerException carrying its resource name. The root is required to be a MaterialCardView,
 * and the bound fields are fixed for the life of the object.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.order.R;

/**
 * Because construction happens only inside bind, a live instance always has every field set to a
 * real view.
 */
public final class ItemNewOrderProductListBinding implements ViewBinding {
  /**
   * The card that bind received and cast; getRoot returns exactly this object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText etCtn;

  @NonNull
  public final EditText etPcs;

  @NonNull
  public final LinearLayout fullProductItem;

  @NonNull
  public final ImageView ivItemTypeBadge;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llQuantity;

  /**
   * Here no_promotion is a TextView, whereas the grid row binds the same ID as a LinearLayout.
   */
  @NonNull
  public final TextView noPromotion;

  @NonNull
  public final LinearLayout slabPromotion;

  @NonNull
  public final TextView textItemType;

  @NonNull
  public final MaterialCardView textItemTypeHolder;

  @NonNull
  public final TextView tvEtp;

  @NonNull
  public final TextView tvMRP;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTP;

  @NonNull
  public final TextView tvTotal;

  /**
   * Several parameters share the TextView type, so the argument order in bind must match this
   * signature exactly; swapping two of them would still compile but wire the wrong views to the
   * fields.
   */
  private ItemNewOrderProductListBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText etCtn, @NonNull EditText etPcs, @NonNull LinearLayout fullProductItem,
      @NonNull ImageView ivItemTypeBadge, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout llQuantity, @NonNull TextView noPromotion,
      @NonNull LinearLayout slabPromotion, @NonNull TextView textItemType,
      @NonNull MaterialCardView textItemTypeHolder, @NonNull TextView tvEtp, @NonNull TextView tvMRP,
      @NonNull TextView tvProductName, @NonNull TextView tvTP, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.etCtn = etCtn;
    this.etPcs = etPcs;
    this.fullProductItem = fullProductItem;
    this.ivItemTypeBadge = ivItemTypeBadge;
    this.ivProductImage = ivProductImage;
    this.llQuantity = llQuantity;
    this.noPromotion = noPromotion;
    this.slabPromotion = slabPromotion;
    this.textItemType = textItemType;
    this.textItemTypeHolder = textItemTypeHolder;
    this.tvEtp = tvEtp;
    this.tvMRP = tvMRP;
    this.tvProductName = tvProductName;
    this.tvTP = tvTP;
    this.tvTotal = tvTotal;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no LayoutParams derived from a
   * container.
   */
  @NonNull
  public static ItemNewOrderProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code adds the view to it
   * unconditionally after inflation.
   */
  @NonNull
  public static ItemNewOrderProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so the returned view is the row's card and not the
    // parent; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_new_order_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first absent ID; for example, a layout lacking both
   * llQuantity and tvTP reports only llQuantity.
   */
  @NonNull
  public static ItemNewOrderProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw; a complete set of views returns
    // from inside it instead.
    missingId: {
      id = R.id.etCtn;
      EditText etCtn = ViewBindings.findChildViewById(rootView, id);
      if (etCtn == null) {
        break missingId;
      }

      id = R.id.etPcs;
      EditText etPcs = ViewBindings.findChildViewById(rootView, id);
      if (etPcs == null) {
        break missingId;
      }

      id = R.id.full_product_item;
      LinearLayout fullProductItem = ViewBindings.findChildViewById(rootView, id);
      if (fullProductItem == null) {
        break missingId;
      }

      id = R.id.ivItemTypeBadge;
      ImageView ivItemTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTypeBadge == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.llQuantity;
      LinearLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.no_promotion;
      TextView noPromotion = ViewBindings.findChildViewById(rootView, id);
      if (noPromotion == null) {
        break missingId;
      }

      id = R.id.slabPromotion;
      LinearLayout slabPromotion = ViewBindings.findChildViewById(rootView, id);
      if (slabPromotion == null) {
        break missingId;
      }

      id = R.id.text_item_type;
      TextView textItemType = ViewBindings.findChildViewById(rootView, id);
      if (textItemType == null) {
        break missingId;
      }

      id = R.id.text_item_type_holder;
      MaterialCardView textItemTypeHolder = ViewBindings.findChildViewById(rootView, id);
      if (textItemTypeHolder == null) {
        break missingId;
      }

      id = R.id.tvEtp;
      TextView tvEtp = ViewBindings.findChildViewById(rootView, id);
      if (tvEtp == null) {
        break missingId;
      }

      id = R.id.tvMRP;
      TextView tvMRP = ViewBindings.findChildViewById(rootView, id);
      if (tvMRP == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvTP;
      TextView tvTP = ViewBindings.findChildViewById(rootView, id);
      if (tvTP == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a MaterialCardView.
      return new ItemNewOrderProductListBinding((MaterialCardView) rootView, etCtn, etPcs,
          fullProductItem, ivItemTypeBadge, ivProductImage, llQuantity, noPromotion, slabPromotion,
          textItemType, textItemTypeHolder, tvEtp, tvMRP, tvProductName, tvTP, tvTotal);
    }
    // Resolves the int ID left from the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
