/*
 * Gives typed access to every view of one product row, so code filling the row or reading its
 * carton and piece inputs uses fields rather than id lookups. The inflate overloads create the row
 * from its layout resource and always finish in bind. bind looks up each of the seventeen required
 * children in a fixed order and builds the holder only when all are present. Otherwise it throws,
 * naming the first missing id. Because the holder keeps no other state, one instance stays tied to
 * the single inflated view tree it was built from.
 */
package com.velsator.stock_taking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.stock_taking.R;

public final class StockTakingProductItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardResult;

  @NonNull
  public final TextInputEditText etCarton;

  @NonNull
  public final LinearLayout etHolder;

  @NonNull
  public final TextInputEditText etPcs;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView stockCount;

  @NonNull
  public final TextInputLayout textInputLayoutCartoon;

  @NonNull
  public final TextInputLayout textInputLayoutPcs;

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
   * Only bind calls this, after every lookup has returned non-null, so each public field is
   * guaranteed to be present.
   */
  private StockTakingProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardResult, @NonNull TextInputEditText etCarton,
      @NonNull LinearLayout etHolder, @NonNull TextInputEditText etPcs,
      @NonNull Guideline guideline1, @NonNull ImageView ivProduct, @NonNull ImageView ivTick,
      @NonNull TextView stockCount, @NonNull TextInputLayout textInputLayoutCartoon,
      @NonNull TextInputLayout textInputLayoutPcs, @NonNull TextView tvFactor,
      @NonNull TextView tvMrp, @NonNull TextView tvProductCode, @NonNull TextView tvProductName,
      @NonNull TextView tvResult, @NonNull TextView tvSubCategoryCode,
      @NonNull TextView tvSubCategoryName) {
    this.rootView = rootView;
    this.cardResult = cardResult;
    this.etCarton = etCarton;
    this.etHolder = etHolder;
    this.etPcs = etPcs;
    this.guideline1 = guideline1;
    this.ivProduct = ivProduct;
    this.ivTick = ivTick;
    this.stockCount = stockCount;
    this.textInputLayoutCartoon = textInputLayoutCartoon;
    this.textInputLayoutPcs = textInputLayoutPcs;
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
  public static StockTakingProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are not resolved, so the
    // returned card takes its sizing from whichever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTakingProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the parent shape the root's layout
    // parameters while still returning the card itself rather than the parent.
    View root = inflater.inflate(R.layout.stock_taking_product_item, parent, false);
    // When attachToParent is true, the parent must not be null, or addView throws a
    // NullPointerException; the view is added before bind runs, but bind does not depend on it
    // being attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTakingProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null: id keeps the current id, so the
    // exception names that view. For example, if et_pcs is missing, the cardResult, et_carton and
    // et_holder views already found are discarded, id equals R.id.et_pcs, and only that name is
    // reported even if later views are also absent.
    missingId: {
      id = R.id.cardResult;
      MaterialCardView cardResult = ViewBindings.findChildViewById(rootView, id);
      if (cardResult == null) {
        break missingId;
      }

      id = R.id.et_carton;
      TextInputEditText etCarton = ViewBindings.findChildViewById(rootView, id);
      if (etCarton == null) {
        break missingId;
      }

      id = R.id.et_holder;
      LinearLayout etHolder = ViewBindings.findChildViewById(rootView, id);
      if (etHolder == null) {
        break missingId;
      }

      id = R.id.et_pcs;
      TextInputEditText etPcs = ViewBindings.findChildViewById(rootView, id);
      if (etPcs == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // Guideline is a View subclass, so it is found and checked the same way as the visible
      // views, and a layout without it fails bind.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.stockCount;
      TextView stockCount = ViewBindings.findChildViewById(rootView, id);
      if (stockCount == null) {
        break missingId;
      }

      id = R.id.text_input_layout_cartoon;
      // The field keeps the resource id's spelling as it stands; renaming the id in the layout
      // also changes this field's name.
      TextInputLayout textInputLayoutCartoon = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCartoon == null) {
        break missingId;
      }

      id = R.id.text_input_layout_pcs;
      TextInputLayout textInputLayoutPcs = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPcs == null) {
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

      // The cast requires the layout's root element to be a MaterialCardView; otherwise bind
      // throws ClassCastException even though every child was found.
      return new StockTakingProductItemBinding((MaterialCardView) rootView, cardResult, etCarton,
          etHolder, etPcs, guideline1, ivProduct, ivTick, stockCount, textInputLayoutCartoon,
          textInputLayoutPcs, tvFactor, tvMrp, tvProductCode, tvProductName, tvResult,
          tvSubCategoryCode, tvSubCategoryName);
    }
    // Runs only after a break out of the block; getResourceName converts the integer id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
