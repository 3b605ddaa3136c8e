/*
 * Binds image_with_ring_tilter, a ConstraintLayout root holding an ImageView, a FrameLayout ring
 * container and a separator View. Inflation goes through bind, which resolves the three children
 * in a fixed order and stops at the first one absent. A layout lacking several of them therefore
 * reports only the earliest in that order. Callers keep the returned object to reach the children
 * without repeated lookups.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.welcome_screen.R;

public final class ImageWithRingTilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout ringContainer;

  @NonNull
  public final View separatorView;

  private ImageWithRingTilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout ringContainer,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ringContainer = ringContainer;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageWithRingTilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithRingTilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout parameters here; attachment happens in the
    // next step, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.image_with_ring_tilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithRingTilterBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, reporting the last looked-up ID.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the error message on the view that was actually
      // missing; if imageView is found but ringContainer is not, the message names ringContainer.
      id = R.id.ringContainer;
      FrameLayout ringContainer = ViewBindings.findChildViewById(rootView, id);
      if (ringContainer == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ImageWithRingTilterBinding((ConstraintLayout) rootView, imageView, ringContainer,
          separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
