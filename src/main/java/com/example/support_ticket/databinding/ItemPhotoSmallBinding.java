/*
 * View binding for item_photo_small.xml: typed references to the views the code uses.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.support_ticket.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The root of item_photo_small is the only view the code uses. The binding therefore has no child
 * fields, and bind performs no lookups.
 */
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
    // Attaching is never done by the inflater; the addView below does it only on request, so the
    // returned root is always the image view itself.
    View root = inflater.inflate(R.layout.item_photo_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSmallBinding bind(@NonNull View rootView) {
    // No ID check is made here. A view that is not a ShapeableImageView fails with
    // ClassCastException rather than the missing-view message the other bindings give.
    return new ItemPhotoSmallBinding((ShapeableImageView) rootView);
  }
}
