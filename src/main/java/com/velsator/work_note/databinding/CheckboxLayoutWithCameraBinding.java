/*
 * Ties the checkbox_layout_with_camera layout to typed fields: inflate builds the view tree, and
 * bind finds each required child by id and passes them all to the private constructor. Every field
 * is final and set once, so a binding holds all eight views or is never built, because bind throws
 * rather than return part of a result. The root must be a LinearLayout, and that one object serves
 * as both getRoot() and checkboxHolder.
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

public final class CheckboxLayoutWithCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child, because bind assigns the cast rootView to it, so
   * checkboxHolder == getRoot().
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

  private CheckboxLayoutWithCameraBinding(@NonNull LinearLayout rootView,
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
  public static CheckboxLayoutWithCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // and the root's own layout_ attributes get no parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxLayoutWithCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so it returns the layout root and not parent, and a
    // parent, when given, only supplies layout params. Attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.checkbox_layout_with_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxLayoutWithCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is checked.
      LinearLayout checkboxHolder = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it still holds the id that was not
      // found. Lookups run in this fixed order and only the first missing one is reported.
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

      return new CheckboxLayoutWithCameraBinding((LinearLayout) rootView, checkboxHolder,
          checkboxId, etQuantity, imageCard, imageView, inputLayout, skuImageCard, skuImageView);
    }
    // Example: if checkbox_id is found but etQuantity is not, id here is R.id.etQuantity, and the
    // message carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
