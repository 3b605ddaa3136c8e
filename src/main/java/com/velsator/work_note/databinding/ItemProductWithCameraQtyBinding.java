/*
 * Binds the item_product_with_camera_qty layout, whose root is a ConstraintLayout, to eight typed
 * child fields. The inflate methods build the tree and pass its root to bind. bind finds each
 * child by ID, stops at the first one that is absent, and only then calls the private constructor.
 * A binding therefore always holds non-null references to all eight children, fixed for its
 * lifetime.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.work_note.R;

public final class ItemProductWithCameraQtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etCtn;

  @NonNull
  public final TextInputEditText etPcs;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout holderQty;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ShapeableImageView ivCaptured;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CheckBox productCheckbox;

  /**
   * Private, so only bind creates instances, and only after every lookup has passed.
   */
  private ItemProductWithCameraQtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etCtn, @NonNull TextInputEditText etPcs,
      @NonNull Guideline guideline3, @NonNull LinearLayout holderQty, @NonNull ImageView ivCapture,
      @NonNull ShapeableImageView ivCaptured, @NonNull ImageView ivDelete,
      @NonNull CheckBox productCheckbox) {
    this.rootView = rootView;
    this.etCtn = etCtn;
    this.etPcs = etPcs;
    this.guideline3 = guideline3;
    this.holderQty = holderQty;
    this.ivCapture = ivCapture;
    this.ivCaptured = ivCaptured;
    this.ivDelete = ivDelete;
    this.productCheckbox = productCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductWithCameraQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductWithCameraQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent only informs the layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_product_with_camera_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from et_ctn to product_checkbox. If, say, iv_capture and
   * product_checkbox are both absent, the exception names iv_capture, since its lookup runs first.
   */
  @NonNull
  public static ItemProductWithCameraQtyBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a failed lookup can be reported below.
    int id;
    missingId: {
      id = R.id.et_ctn;
      TextInputEditText etCtn = ViewBindings.findChildViewById(rootView, id);
      if (etCtn == null) {
        break missingId;
      }

      id = R.id.et_pcs;
      TextInputEditText etPcs = ViewBindings.findChildViewById(rootView, id);
      if (etPcs == null) {
        break missingId;
      }

      // The Guideline is checked like any other child, so a layout lacking it also fails bind.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.holder_qty;
      LinearLayout holderQty = ViewBindings.findChildViewById(rootView, id);
      if (holderQty == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_captured;
      ShapeableImageView ivCaptured = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.product_checkbox;
      CheckBox productCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (productCheckbox == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout; reaching
      // this line means all eight lookups returned non-null views.
      return new ItemProductWithCameraQtyBinding((ConstraintLayout) rootView, etCtn, etPcs,
          guideline3, holderQty, ivCapture, ivCaptured, ivDelete, productCheckbox);
    }
    // Reached only by a break, with id left at the ID whose lookup failed; its resource name
    // becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
