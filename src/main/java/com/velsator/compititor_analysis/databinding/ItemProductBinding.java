/*
 * Gives typed, non-null access to the views of the item_product layout, whose root is a CardView.
 * Both inflate overloads lead into bind, which looks up twelve child views by id and passes them
 * to the private constructor. Each public field is set once there and never reassigned. The
 * binding holds no other state, so callers inflate or bind once per item view and then read the
 * fields directly.
 */
package com.velsator.compititor_analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.compititor_analysis.R;

/**
 * Instances are made only by bind, because the constructor is private, so a binding always has
 * every view present.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout beforeImageHolder;

  @NonNull
  public final TextInputEditText etSKUFacingPran;

  @NonNull
  public final TextInputEditText etSKUTotalPran;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MaterialCardView ivProductHolder;

  @NonNull
  public final ShapeableImageView ivProductPran;

  @NonNull
  public final TextInputLayout skuFacingInputLayout;

  @NonNull
  public final TextInputLayout totalSkuFacingInputLayout;

  @NonNull
  public final TextView tvCompanyNamePran;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSkuFacing;

  @NonNull
  public final TextView tvSkuTotal;

  private ItemProductBinding(@NonNull CardView rootView, @NonNull LinearLayout beforeImageHolder,
      @NonNull TextInputEditText etSKUFacingPran, @NonNull TextInputEditText etSKUTotalPran,
      @NonNull Guideline guideline2, @NonNull MaterialCardView ivProductHolder,
      @NonNull ShapeableImageView ivProductPran, @NonNull TextInputLayout skuFacingInputLayout,
      @NonNull TextInputLayout totalSkuFacingInputLayout, @NonNull TextView tvCompanyNamePran,
      @NonNull TextView tvProduct, @NonNull TextView tvSkuFacing, @NonNull TextView tvSkuTotal) {
    this.rootView = rootView;
    this.beforeImageHolder = beforeImageHolder;
    this.etSKUFacingPran = etSKUFacingPran;
    this.etSKUTotalPran = etSKUTotalPran;
    this.guideline2 = guideline2;
    this.ivProductHolder = ivProductHolder;
    this.ivProductPran = ivProductPran;
    this.skuFacingInputLayout = skuFacingInputLayout;
    this.totalSkuFacingInputLayout = totalSkuFacingInputLayout;
    this.tvCompanyNamePran = tvCompanyNamePran;
    this.tvProduct = tvProduct;
    this.tvSkuFacing = tvSkuFacing;
    this.tvSkuTotal = tvSkuTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root whose layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. This
    // keeps the returned root the item's own view rather than the parent, which is what bind needs
    // to cast to CardView.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block works as a forward jump: a failed lookup breaks out with id still holding
    // the id that was not found, skipping the return. For example, if et_SKU_total_pran is absent,
    // the first two lookups succeed, id is left at R.id.et_SKU_total_pran, and the exception names
    // that entry.
    missingId: {
      id = R.id.beforeImageHolder;
      // findChildViewById searches below rootView; a null result means the inflated layout has no
      // view with this id.
      LinearLayout beforeImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (beforeImageHolder == null) {
        break missingId;
      }

      id = R.id.et_SKU_facing_pran;
      TextInputEditText etSKUFacingPran = ViewBindings.findChildViewById(rootView, id);
      if (etSKUFacingPran == null) {
        break missingId;
      }

      id = R.id.et_SKU_total_pran;
      TextInputEditText etSKUTotalPran = ViewBindings.findChildViewById(rootView, id);
      if (etSKUTotalPran == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_Product_holder;
      MaterialCardView ivProductHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivProductHolder == null) {
        break missingId;
      }

      id = R.id.iv_product_pran;
      ShapeableImageView ivProductPran = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPran == null) {
        break missingId;
      }

      id = R.id.sku_facing_input_layout;
      TextInputLayout skuFacingInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuFacingInputLayout == null) {
        break missingId;
      }

      id = R.id.total_sku_facing_input_layout;
      TextInputLayout totalSkuFacingInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalSkuFacingInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_company_name_pran;
      TextView tvCompanyNamePran = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNamePran == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_sku_facing;
      TextView tvSkuFacing = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuFacing == null) {
        break missingId;
      }

      id = R.id.tv_sku_total;
      TextView tvSkuTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTotal == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if bind
      // is handed a root that is not a CardView.
      return new ItemProductBinding((CardView) rootView, beforeImageHolder, etSKUFacingPran,
          etSKUTotalPran, guideline2, ivProductHolder, ivProductPran, skuFacingInputLayout,
          totalSkuFacingInputLayout, tvCompanyNamePran, tvProduct, tvSkuFacing, tvSkuTotal);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
