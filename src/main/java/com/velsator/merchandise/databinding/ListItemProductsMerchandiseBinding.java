/*
 * Gives typed, direct access to the views of the list_item_products_merchandise layout, with a
 * MaterialCardView as root. The inflate overloads build the tree and pass its root to bind. bind
 * resolves nine required children in a fixed order and throws, naming the first id it cannot find.
 * A returned binding therefore always has all nine fields set.
 */
package com.velsator.merchandise.databinding;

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
import com.velsator.merchandise.R;

/**
 * Immutable once built: each field is final and assigned once, and the private constructor leaves
 * bind as the only source of instances.
 */
public final class ListItemProductsMerchandiseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardResult;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvFactor;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSubCategoryCode;

  @NonNull
  public final TextView tvSubCategoryName;

  /**
   * Trusts bind to pass non-null views; no argument is checked again here. The arguments are
   * positional, and several are TextViews in a row, so their order must match the field order.
   */
  private ListItemProductsMerchandiseBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardResult, @NonNull ImageView ivProduct,
      @NonNull TextView tvFactor, @NonNull TextView tvMrp, @NonNull TextView tvProductCode,
      @NonNull TextView tvProductName, @NonNull TextView tvResult,
      @NonNull TextView tvSubCategoryCode, @NonNull TextView tvSubCategoryName) {
    this.rootView = rootView;
    this.cardResult = cardResult;
    this.ivProduct = ivProduct;
    this.tvFactor = tvFactor;
    this.tvMrp = tvMrp;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
    this.tvResult = tvResult;
    this.tvSubCategoryCode = tvSubCategoryCode;
    this.tvSubCategoryName = tvSubCategoryName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductsMerchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it receives addView directly.
   */
  @NonNull
  public static ListItemProductsMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root pointing at the card rather than at parent, while a non-null
    // parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.list_item_products_merchandise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all nine views set, or throws before building one. The order of
   * lookups decides which id is reported when more than one is missing.
   */
  @NonNull
  public static ListItemProductsMerchandiseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the absent id. For example,
    // if tvMrp is missing, the checks for cardResult, ivProduct and tvFactor have already passed,
    // and the message names tvMrp.
    missingId: {
      id = R.id.cardResult;
      MaterialCardView cardResult = ViewBindings.findChildViewById(rootView, id);
      if (cardResult == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvFactor;
      TextView tvFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvFactor == null) {
        break missingId;
      }

      id = R.id.tvMrp;
      TextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryCode;
      TextView tvSubCategoryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryCode == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryName;
      TextView tvSubCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryName == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException, rather than the missing-view message, if
      // the layout root is not a MaterialCardView.
      return new ListItemProductsMerchandiseBinding((MaterialCardView) rootView, cardResult,
          ivProduct, tvFactor, tvMrp, tvProductCode, tvProductName, tvResult, tvSubCategoryCode,
          tvSubCategoryName);
    }
    // Turns the integer id into its full name, such as "com.velsator.merchandise:id/tvMrp", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
