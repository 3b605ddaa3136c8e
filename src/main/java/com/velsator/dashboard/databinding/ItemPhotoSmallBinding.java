/*
 * Binds item_photo_small, a layout whose root is itself a ShapeableImageView with no named
 * children, so the binding carries only that root.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velsator.dashboard.R;

public final class ItemPhotoSmallBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ItemPhotoSmallBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached like the other bindings, so the returned view is the image itself and not
    // the parent.
    View root = inflater.inflate(R.layout.item_photo_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSmallBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; the cast below still throws
    // ClassCastException if the view is not a ShapeableImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPhotoSmallBinding((ShapeableImageView) rootView);
  }
}
