/*
 * Binds the item_sku layout, a CardView-rooted item, to thirteen typed fields. Both inflate
 * overloads produce a root view and pass it to bind. bind finds each child by id in a fixed order
 * and builds the instance through the private constructor. The fields are final and the class
 * keeps no other state, so a binding is made once per item view and its fields are read
 * afterwards.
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
 * Only bind creates instances, and it only does so once every required view has been found.
 */
public final class ItemSkuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout beforeImageHolder;

  @NonNull
  public final TextInputEditText etSKUFacing;

  @NonNull
  public final TextInputEditText etSKUTotal;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ShapeableImageView ivProductCompetitor;

  @NonNull
  public final MaterialCardView ivProductHolder;

  @NonNull
  public final TextInputLayout skuFacingInputLayout;

  @NonNull
  public final TextInputLayout totalSkuFacingInputLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvSkuFacing;

  @NonNull
  public final TextView tvSkuTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views that bind has already checked for null; no lookup or validation happens
   * here.
   */
  private ItemSkuBinding(@NonNull CardView rootView, @NonNull LinearLayout beforeImageHolder,
      @NonNull TextInputEditText etSKUFacing, @NonNull TextInputEditText etSKUTotal,
      @NonNull Guideline guideline2, @NonNull ShapeableImageView ivProductCompetitor,
      @NonNull MaterialCardView ivProductHolder, @NonNull TextInputLayout skuFacingInputLayout,
      @NonNull TextInputLayout totalSkuFacingInputLayout, @NonNull TextView tvCompanyName,
      @NonNull TextView tvSkuFacing, @NonNull TextView tvSkuTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.beforeImageHolder = beforeImageHolder;
    this.etSKUFacing = etSKUFacing;
    this.etSKUTotal = etSKUTotal;
    this.guideline2 = guideline2;
    this.ivProductCompetitor = ivProductCompetitor;
    this.ivProductHolder = ivProductHolder;
    this.skuFacingInputLayout = skuFacingInputLayout;
    this.totalSkuFacingInputLayout = totalSkuFacingInputLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvSkuFacing = tvSkuFacing;
    this.tvSkuTotal = tvSkuTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, giving a view not yet placed
    // in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for the root. Attaching happens
    // separately, so that bind still receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any missing view breaks out of this block with id set to that view's id, skipping the
    // constructor call. Lookups run in a fixed order, so only the first absent id is reported. For
    // example, if tv_company_name and tv_title are both absent, the break happens at
    // tv_company_name and tv_title is never checked.
    missingId: {
      id = R.id.beforeImageHolder;
      // findChildViewById looks among the descendants of rootView; a null result means the layout
      // lacks this id.
      LinearLayout beforeImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (beforeImageHolder == null) {
        break missingId;
      }

      id = R.id.et_SKU_facing;
      TextInputEditText etSKUFacing = ViewBindings.findChildViewById(rootView, id);
      if (etSKUFacing == null) {
        break missingId;
      }

      id = R.id.et_SKU_total;
      TextInputEditText etSKUTotal = ViewBindings.findChildViewById(rootView, id);
      if (etSKUTotal == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_Product_competitor;
      ShapeableImageView ivProductCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCompetitor == null) {
        break missingId;
      }

      id = R.id.iv_Product_holder;
      MaterialCardView ivProductHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivProductHolder == null) {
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

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen views are found. The cast requires the root to be a
      // CardView, otherwise a ClassCastException is thrown instead of the missing-view exception.
      return new ItemSkuBinding((CardView) rootView, beforeImageHolder, etSKUFacing, etSKUTotal,
          guideline2, ivProductCompetitor, ivProductHolder, skuFacingInputLayout,
          totalSkuFacingInputLayout, tvCompanyName, tvSkuFacing, tvSkuTotal, tvTitle);
    }
    // Only reached after a break. The numeric id is turned into its resource name so the
    // NullPointerException message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
