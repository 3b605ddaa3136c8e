/*
 * Binds the row_imageadapter layout, a ConstraintLayout root holding an ImageView and a TextView,
 * to typed final fields. Both inflate overloads hand the inflated view to bind, which either
 * returns a fully populated binding or throws.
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

import com.norlavex.spro.R;

public final class RowImageadapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewMachinImage;

  @NonNull
  public final TextView textviewLoadingimage;

  private RowImageadapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewMachinImage, @NonNull TextView textviewLoadingimage) {
    this.rootView = rootView;
    this.imageviewMachinImage = imageviewMachinImage;
    this.textviewLoadingimage = textviewLoadingimage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent for its layout parameters but not attached by the
    // inflater, so bind receives the row rather than the parent.
    View root = inflater.inflate(R.layout.row_imageadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageadapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null exits the block, leaving id set to that
    // child's ID. For example, if textview_loadingimage is absent, the image view found first is
    // discarded and the message names textview_loadingimage.
    missingId: {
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

      // Casting the root to ConstraintLayout fails with ClassCastException for any other root
      // type.
      return new RowImageadapterBinding((ConstraintLayout) rootView, imageviewMachinImage,
          textviewLoadingimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
