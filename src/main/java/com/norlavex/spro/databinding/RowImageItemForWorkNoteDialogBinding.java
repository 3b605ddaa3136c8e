// Generated-style ViewBinding for the row_image_item_for_work_note_dialog layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Created only through bind; holds the root, a card view and an image view.
 */
public final class RowImageItemForWorkNoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvClose;

  @NonNull
  public final ImageView imageviewMachinImage;

  /**
   * Both views arrive already null-checked by bind.
   */
  private RowImageItemForWorkNoteDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvClose, @NonNull ImageView imageviewMachinImage) {
    this.rootView = rootView;
    this.cvClose = cvClose;
    this.imageviewMachinImage = imageviewMachinImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static RowImageItemForWorkNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageItemForWorkNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's root rather than parent; addView below
    // handles attaching.
    View root = inflater.inflate(R.layout.row_image_item_for_work_note_dialog, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageItemForWorkNoteDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvClose;
      // The result is cast to MaterialCardView at this assignment, so a plain view with this id
      // throws ClassCastException.
      MaterialCardView cvClose = ViewBindings.findChildViewById(rootView, id);
      if (cvClose == null) {
        break missingId;
      }

      id = R.id.imageviewMachinImage;
      ImageView imageviewMachinImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMachinImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, after both
      // lookups have passed.
      return new RowImageItemForWorkNoteDialogBinding((LinearLayout) rootView, cvClose, imageviewMachinImage);
    }
    // cvClose is checked first, so if both views are missing the message names cvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

