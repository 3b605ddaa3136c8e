/*
 * Wraps one inflated row_image_pagger_adapter layout, whose root is a ConstraintLayout, and holds
 * typed references to three children: a MaterialCardView, an ImageView and a TextView. Both
 * inflate overloads end in bind, which finds every child by ID before the object is built. A
 * binding that exists therefore never holds a null view. Callers inflate or bind once, then read
 * getRoot and the public final fields.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class RowImagePaggerAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvClose;

  @NonNull
  public final ImageView imageviewMachinImage;

  @NonNull
  public final TextView textviewLoadingimage;

  private RowImagePaggerAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvClose, @NonNull ImageView imageviewMachinImage,
      @NonNull TextView textviewLoadingimage) {
    this.rootView = rootView;
    this.cvClose = cvClose;
    this.imageviewMachinImage = imageviewMachinImage;
    this.textviewLoadingimage = textviewLoadingimage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImagePaggerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImagePaggerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the row from it. Passing false
    // keeps the returned view as the row itself rather than the parent, and the row is attached by
    // hand just below.
    View root = inflater.inflate(R.layout.row_image_pagger_adapter, parent, false);
    // When this is true, parent must be non-null or addView throws. The one-argument overload
    // always passes false, so it never touches parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImagePaggerAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out early names the first missing child in
    // the exception.
    missingId: {
      id = R.id.cvClose;
      MaterialCardView cvClose = ViewBindings.findChildViewById(rootView, id);
      if (cvClose == null) {
        break missingId;
      }

      id = R.id.imageview_machin_image;
      ImageView imageviewMachinImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMachinImage == null) {
        break missingId;
      }

      id = R.id.textview_loadingimage;
      TextView textviewLoadingimage = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoadingimage == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; any other view type throws ClassCastException
      // here.
      return new RowImagePaggerAdapterBinding((ConstraintLayout) rootView, cvClose,
          imageviewMachinImage, textviewLoadingimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
