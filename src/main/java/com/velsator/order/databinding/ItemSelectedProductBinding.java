/*
 * Gives typed, final references to the views of a selected-product card, built from
 * R.layout.item_selected_product. It holds the same views as ItemProductLayoutBinding plus
 * btnRemove and fullProductLayout, nineteen child views in all. The path is the same. inflate
 * builds the tree, bind resolves each child by id and either succeeds completely or throws, and
 * the private constructor stores the results. Apart from those references the binding holds no
 * state, and each field keeps pointing at the same view for the binding's life.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.order.R;

public final class ItemSelectedProductBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot; typed as CardView, which bind enforces with a cast
   * after all child lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etCtn;

  @NonNull
  public final EditText etPcs;

  @NonNull
  public final ConstraintLayout fullProductItem;

  @NonNull
  public final LinearLayout fullProductLayout;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivItemTypeBadge;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView noPromotion;

  @NonNull
  public final LinearLayout priceInfoLayout;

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
   * Private, so the only route to an instance is bind, which guarantees all nineteen arguments are
   * non-null before calling; nothing is rechecked here.
   */
  private ItemSelectedProductBinding(@NonNull CardView rootView, @NonNull ImageButton btnRemove,
      @NonNull View divider, @NonNull EditText etCtn, @NonNull EditText etPcs,
      @NonNull ConstraintLayout fullProductItem, @NonNull LinearLayout fullProductLayout,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivItemTypeBadge,
      @NonNull ImageView ivProductImage, @NonNull TextView noPromotion,
      @NonNull LinearLayout priceInfoLayout, @NonNull LinearLayout slabPromotion,
      @NonNull TextView textItemType, @NonNull MaterialCardView textItemTypeHolder,
      @NonNull TextView tvEtp, @NonNull TextView tvMRP, @NonNull TextView tvProductName,
      @NonNull TextView tvTP, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.divider = divider;
    this.etCtn = etCtn;
    this.etPcs = etPcs;
    this.fullProductItem = fullProductItem;
    this.fullProductLayout = fullProductLayout;
    this.guidelineCenter = guidelineCenter;
    this.ivItemTypeBadge = ivItemTypeBadge;
    this.ivProductImage = ivProductImage;
    this.noPromotion = noPromotion;
    this.priceInfoLayout = priceInfoLayout;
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
   * Always returns the card stored at construction; callers add this view to their hierarchy, not
   * the inner fullProductLayout or fullProductItem.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout attributes on the card's root are not resolved against any container,
   * and the card stays detached for the caller to add.
   */
  @NonNull
  public static ItemSelectedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, since parent.addView is called
   * directly without a check.
   */
  @NonNull
  public static ItemSelectedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size layout params and is told not to attach; attaching
    // here and again in addView would fail because the card would already have a parent.
    View root = inflater.inflate(R.layout.item_selected_product, parent, false);
    if (attachToParent) {
      // The card joins parent before any lookup, so a failure in bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in a fixed order starting with btnRemove, and the first absent view ends the
   * search; any views after it are never looked up, so only one missing id is ever reported.
   */
  @NonNull
  public static ItemSelectedProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    // A break jumps past the closing return straight to the error path; falling off the end of the
    // block is impossible because the block ends in a return.
    missingId: {
      id = R.id.btnRemove;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // for every id when rootView is not a ViewGroup; in that case btnRemove, the first id tried,
      // is the one reported.
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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
      ConstraintLayout fullProductItem = ViewBindings.findChildViewById(rootView, id);
      if (fullProductItem == null) {
        break missingId;
      }

      id = R.id.full_product_layout;
      LinearLayout fullProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullProductLayout == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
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

      id = R.id.no_promotion;
      TextView noPromotion = ViewBindings.findChildViewById(rootView, id);
      if (noPromotion == null) {
        break missingId;
      }

      id = R.id.priceInfoLayout;
      LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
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

      // All nineteen lookups have passed here; the cast can still throw ClassCastException if the
      // root is not a CardView, which is a different failure from a missing view.
      return new ItemSelectedProductBinding((CardView) rootView, btnRemove, divider, etCtn, etPcs,
          fullProductItem, fullProductLayout, guidelineCenter, ivItemTypeBadge, ivProductImage,
          noPromotion, priceInfoLayout, slabPromotion, textItemType, textItemTypeHolder, tvEtp,
          tvMRP, tvProductName, tvTP, tvTotal);
    }
    // Example: if the layout lacks both full_product_layout and tvTotal, the search stops at
    // full_product_layout, so id holds R.id.full_product_layout and only that full resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a
    // lookup-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
