/*
 * Gives direct access to the views of searched_product_layout, which is rooted at a
 * ConstraintLayout. inflate creates the tree and passes the root to bind. bind checks five
 * children by ID in a fixed order and throws a NullPointerException naming the first one absent.
 * Otherwise it builds the binding. The root is exposed twice, through getRoot and as
 * holderProductId, and both hold the same object.
 */
package com.velsator.product_problem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velsator.product_problem.R;

public final class SearchedProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root itself here instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout holderProductId;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSkuCode;

  @NonNull
  public final TextView tvSkuCodeTitle;

  private SearchedProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout holderProductId, @NonNull ShapeableImageView ivProduct,
      @NonNull TextView tvCategory, @NonNull TextView tvProduct, @NonNull TextView tvSkuCode,
      @NonNull TextView tvSkuCodeTitle) {
    this.rootView = rootView;
    this.holderProductId = holderProductId;
    this.ivProduct = ivProduct;
    this.tvCategory = tvCategory;
    this.tvProduct = tvProduct;
    this.tvSkuCode = tvSkuCode;
    this.tvSkuCodeTitle = tvSkuCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchedProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchedProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own ConstraintLayout. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.searched_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchedProductLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID still in "id" for the error below.
    int id;
    // Five lookups run in order and stop at the first null. For example, with tv_category and
    // tv_sku_code both missing, id holds the tv_category ID at the break, and that ID is reported.
    missingId: {
      // Taken from the root with no lookup, so it can never be the missing view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout holderProductId = (ConstraintLayout) rootView;

      id = R.id.iv_product;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_sku_code;
      TextView tvSkuCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCode == null) {
        break missingId;
      }

      id = R.id.tv_sku_code_title;
      TextView tvSkuCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCodeTitle == null) {
        break missingId;
      }

      return new SearchedProductLayoutBinding((ConstraintLayout) rootView, holderProductId,
          ivProduct, tvCategory, tvProduct, tvSkuCode, tvSkuCodeTitle);
    }
    // Reached only through a break. getResourceName turns the leftover ID into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
