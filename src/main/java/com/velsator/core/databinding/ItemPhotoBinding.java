/*
 * Wraps the item_photo layout: inflate builds the view tree and passes its root to bind, which
 * finds the photo image and the remove card by id and keeps them, with the root MaterialCardView,
 * as final fields.
 */
package com.velsator.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.core.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CardView btnRemove;

  @NonNull
  public final ImageView photoView;

  private ItemPhotoBinding(@NonNull MaterialCardView rootView, @NonNull CardView btnRemove,
      @NonNull ImageView photoView) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, not parent;
    // attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the missing id and breaks straight to the throw, so the
    // exception names the first absent view; btnRemove is checked before photoView.
    missingId: {
      id = R.id.btnRemove;
      CardView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of any other type throws ClassCastException.
      return new ItemPhotoBinding((MaterialCardView) rootView, btnRemove, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
