/*
 * Binds the children of the item_new_order_grid_product_grid layout to typed final fields, so
 * callers reach each view without repeated lookups. Both inflate overloads end in bind, and
 * callers may also pass an already inflated root to bind directly. bind looks up all seventeen
 * children in a fixed order and constructs the holder only after every one is found. The first
 * absent ID stops the process with a NullPointerException that names that resource. The root must
 * be a MaterialCardView, and no field changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.order.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view that was actually found.
 */
public final class ItemNewOrderGridProductGridBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast rather than looked up; getRoot hands it back.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText etCtn;

  @NonNull
  public final EditText etPcs;

  @NonNull
  public final ConstraintLayout fullProductView;

  @NonNull
  public final ImageView ivItemTypeBadge;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * In this layout no_promotion is a LinearLayout, while ItemNewOrderProductListBinding types the
   * same ID as a TextView, so code shared by both row types cannot assume one widget class.
   */
  @NonNull
  public final LinearLayout noPromotion;

  @NonNull
  public final LinearLayout priceSection;

  @NonNull
  public final LinearLayout quantitySection;

  @NonNull
  public final LinearLayout slabPromotion;

  @NonNull
  public final TextView textItemType;

  @NonNull
  public final MaterialCardView textItemTypeHolder;

  @NonNull
  public final LinearLayout totalsSection;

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

  private ItemNewOrderGridProductGridBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText etCtn, @NonNull EditText etPcs, @NonNull ConstraintLayout fullProductView,
      @NonNull ImageView ivItemTypeBadge, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout noPromotion, @NonNull LinearLayout priceSection,
      @NonNull LinearLayout quantitySection, @NonNull LinearLayout slabPromotion,
      @NonNull TextView textItemType, @NonNull MaterialCardView textItemTypeHolder,
      @NonNull LinearLayout totalsSection, @NonNull TextView tvEtp, @NonNull TextView tvMRP,
      @NonNull TextView tvProductName, @NonNull TextView tvTP, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.etCtn = etCtn;
    this.etPcs = etPcs;
    this.fullProductView = fullProductView;
    this.ivItemTypeBadge = ivItemTypeBadge;
    this.ivProductImage = ivProductImage;
    this.noPromotion = noPromotion;
    this.priceSection = priceSection;
    this.quantitySection = quantitySection;
    this.slabPromotion = slabPromotion;
    this.textItemType = textItemType;
    this.textItemTypeHolder = textItemTypeHolder;
    this.totalsSection = totalsSection;
    this.tvEtp = tvEtp;
    this.tvMRP = tvMRP;
    this.tvProductName = tvProductName;
    this.tvTP = tvTP;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the narrower MaterialCardView type, so callers can use card methods without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so a caller who adds the
   * view somewhere later must supply suitable params.
   */
  @NonNull
  public static ItemNewOrderGridProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build correct LayoutParams even though attachment is
   * deferred; attachToParent true requires a non-null parent, since the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ItemNewOrderGridProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own card instead of the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_new_order_grid_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected IDs. The lookup order below decides which ID
   * is reported: if both etPcs and tvTotal are missing, only etPcs is named.
   */
  @NonNull
  public static ItemNewOrderGridProductGridBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The successful path returns from inside this labelled block, so the code after it runs only
    // when a break fired.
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

      id = R.id.full_product_view;
      ConstraintLayout fullProductView = ViewBindings.findChildViewById(rootView, id);
      if (fullProductView == null) {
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
      LinearLayout noPromotion = ViewBindings.findChildViewById(rootView, id);
      if (noPromotion == null) {
        break missingId;
      }

      id = R.id.priceSection;
      LinearLayout priceSection = ViewBindings.findChildViewById(rootView, id);
      if (priceSection == null) {
        break missingId;
      }

      id = R.id.quantitySection;
      LinearLayout quantitySection = ViewBindings.findChildViewById(rootView, id);
      if (quantitySection == null) {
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

      id = R.id.totalsSection;
      LinearLayout totalsSection = ViewBindings.findChildViewById(rootView, id);
      if (totalsSection == null) {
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

      // The cast throws ClassCastException when rootView is not a MaterialCardView, even if every
      // child was found.
      return new ItemNewOrderGridProductGridBinding((MaterialCardView) rootView, etCtn, etPcs,
          fullProductView, ivItemTypeBadge, ivProductImage, noPromotion, priceSection,
          quantitySection, slabPromotion, textItemType, textItemTypeHolder, totalsSection, tvEtp,
          tvMRP, tvProductName, tvTP, tvTotal);
    }
    // id still holds the value assigned just before the break, so getResourceName yields the full
    // resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
