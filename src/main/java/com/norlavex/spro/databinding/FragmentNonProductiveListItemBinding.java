/*
 * Gives typed access to the views of one fragment_non_productive_list_item row, whose root is a
 * CardView. inflate creates the row, and bind searches below that root for the eleven required
 * children and stores them in final fields. The fields cannot be reassigned after bind returns.
 * CTN and PCS each have two fields: a TextInputLayout and a TextInputEditText. Callers can
 * therefore reach both the input layout and the editable field.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlavex.spro.R;

public final class FragmentNonProductiveListItemBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. It is a separate object from btnCaptureImage, although
   * both are CardViews.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView btnCaptureImage;

  @NonNull
  public final ImageView captureLogo;

  @NonNull
  public final ImageView capturedImage;

  /**
   * etCTN and etPCS hold TextInputLayout views. The editable TextInputEditText fields are tietCTN
   * and tietPCS.
   */
  @NonNull
  public final TextInputLayout etCTN;

  @NonNull
  public final TextInputLayout etPCS;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextInputEditText tietCTN;

  @NonNull
  public final TextInputEditText tietPCS;

  @NonNull
  public final TextView tvFactor;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  /**
   * Only bind calls this, after it has confirmed that every view is non-null.
   */
  private FragmentNonProductiveListItemBinding(@NonNull CardView rootView,
      @NonNull CardView btnCaptureImage, @NonNull ImageView captureLogo,
      @NonNull ImageView capturedImage, @NonNull TextInputLayout etCTN,
      @NonNull TextInputLayout etPCS, @NonNull ImageView ivProduct,
      @NonNull TextInputEditText tietCTN, @NonNull TextInputEditText tietPCS,
      @NonNull TextView tvFactor, @NonNull TextView tvProductCode, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btnCaptureImage = btnCaptureImage;
    this.captureLogo = captureLogo;
    this.capturedImage = capturedImage;
    this.etCTN = etCTN;
    this.etPCS = etPCS;
    this.ivProduct = ivProduct;
    this.tietCTN = tietCTN;
    this.tietPCS = tietPCS;
    this.tvFactor = tvFactor;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonProductiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonProductiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params for
    // that parent without adding the row. bind then receives the row's CardView rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_non_productive_list_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. parent must then be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonProductiveListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView and returns null when the id is not
      // found, which triggers the break.
      id = R.id.btnCaptureImage;
      CardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.captureLogo;
      ImageView captureLogo = ViewBindings.findChildViewById(rootView, id);
      if (captureLogo == null) {
        break missingId;
      }

      id = R.id.capturedImage;
      ImageView capturedImage = ViewBindings.findChildViewById(rootView, id);
      if (capturedImage == null) {
        break missingId;
      }

      id = R.id.etCTN;
      // The lookup is generic, so the declared type fixes the expected widget. A view of another
      // type under this id fails with ClassCastException, not with the missing-view error.
      TextInputLayout etCTN = ViewBindings.findChildViewById(rootView, id);
      if (etCTN == null) {
        break missingId;
      }

      id = R.id.etPCS;
      TextInputLayout etPCS = ViewBindings.findChildViewById(rootView, id);
      if (etPCS == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tietCTN;
      TextInputEditText tietCTN = ViewBindings.findChildViewById(rootView, id);
      if (tietCTN == null) {
        break missingId;
      }

      id = R.id.tietPCS;
      TextInputEditText tietPCS = ViewBindings.findChildViewById(rootView, id);
      if (tietPCS == null) {
        break missingId;
      }

      id = R.id.tvFactor;
      TextView tvFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvFactor == null) {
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

      // Casting the root to CardView fails with ClassCastException if bind is given another layout
      // whose ids all happen to resolve.
      return new FragmentNonProductiveListItemBinding((CardView) rootView, btnCaptureImage,
          captureLogo, capturedImage, etCTN, etPCS, ivProduct, tietCTN, tietPCS, tvFactor,
          tvProductCode, tvProductName);
    }
    // Example: the first ten lookups succeed but tvProductName is absent. id then equals
    // R.id.tvProductName, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
