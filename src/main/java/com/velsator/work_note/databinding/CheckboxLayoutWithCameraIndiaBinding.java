/*
 * Ties the checkbox_layout_with_camera_india layout to eight typed view fields through the same
 * three steps: inflate creates the views, bind checks every required id, and the private
 * constructor stores them. Construction is all or nothing, because bind leaves the labelled block
 * early and throws as soon as one child is absent. The LinearLayout root is stored twice, as the
 * private rootView returned by getRoot() and as the public checkboxHolder.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.work_note.R;

public final class CheckboxLayoutWithCameraIndiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root passed to bind, so it is the same object as getRoot() and no view with its
   * own id.
   */
  @NonNull
  public final LinearLayout checkboxHolder;

  @NonNull
  public final CheckBox checkboxId;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final MaterialCardView skuImageCard;

  @NonNull
  public final ImageView skuImageView;

  private CheckboxLayoutWithCameraIndiaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxHolder, @NonNull CheckBox checkboxId,
      @NonNull EditText etQuantity, @NonNull MaterialCardView imageCard,
      @NonNull ImageView imageView, @NonNull LinearLayout inputLayout,
      @NonNull MaterialCardView skuImageCard, @NonNull ImageView skuImageView) {
    this.rootView = rootView;
    this.checkboxHolder = checkboxHolder;
    this.checkboxId = checkboxId;
    this.etQuantity = etQuantity;
    this.imageCard = imageCard;
    this.imageView = imageView;
    this.inputLayout = inputLayout;
    this.skuImageCard = skuImageCard;
    this.skuImageView = skuImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxLayoutWithCameraIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which leaves the returned root detached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxLayoutWithCameraIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so the returned view is the layout root even when a parent is
    // given. The parent then only shapes layout params, and attaching happens in the next step,
    // which needs parent to be non-null when attachToParent is true or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.checkbox_layout_with_camera_india, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxLayoutWithCameraIndiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child
      // lookup runs.
      LinearLayout checkboxHolder = (LinearLayout) rootView;

      // Each step writes id before searching so the failure path below knows which view was
      // absent. Checks stop at the first null, so if both etQuantity and imageView are missing
      // only etQuantity is named.
      id = R.id.checkbox_id;
      CheckBox checkboxId = ViewBindings.findChildViewById(rootView, id);
      if (checkboxId == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.sku_image_card;
      MaterialCardView skuImageCard = ViewBindings.findChildViewById(rootView, id);
      if (skuImageCard == null) {
        break missingId;
      }

      id = R.id.sku_imageView;
      ImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      return new CheckboxLayoutWithCameraIndiaBinding((LinearLayout) rootView, checkboxHolder,
          checkboxId, etQuantity, imageCard, imageView, inputLayout, skuImageCard, skuImageView);
    }
    // getResourceName turns the int id into package:type/entry text so the NullPointerException
    // message names the missing view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
