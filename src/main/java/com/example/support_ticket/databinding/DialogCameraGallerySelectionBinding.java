/*
 * Ties the camera-or-gallery selection dialog layout to typed fields. inflate builds the view tree
 * from R.layout.dialog_camera_gallery_selection and passes its root to bind. bind finds each
 * required child by id and returns a binding only when all six are present; otherwise it throws,
 * naming the first missing id. Callers show getRoot() and reach the image, the two card views and
 * the three labels through the public fields.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.support_ticket.R;
import com.google.android.material.card.MaterialCardView;

/**
 * All fields are final and set once in the private constructor, so any instance already holds
 * every view that bind found.
 */
public final class DialogCameraGallerySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final MaterialCardView ivCamera;

  @NonNull
  public final MaterialCardView ivGallery;

  @NonNull
  public final TextView tvCameraLabel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvGalleryLabel;

  private DialogCameraGallerySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image1, @NonNull MaterialCardView ivCamera,
      @NonNull MaterialCardView ivGallery, @NonNull TextView tvCameraLabel,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvGalleryLabel) {
    this.rootView = rootView;
    this.image1 = image1;
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
    this.tvCameraLabel = tvCameraLabel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvGalleryLabel = tvGalleryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraGallerySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraGallerySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the inflated root, not the
    // parent, as the value passed to bind. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_camera_gallery_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraGallerySelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      MaterialCardView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      MaterialCardView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.tv_camera_label;
      TextView tvCameraLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraLabel == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_gallery_label;
      TextView tvGalleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires rootView to be the layout's
      // LinearLayout itself, not a wrapper around it.
      return new DialogCameraGallerySelectionBinding((LinearLayout) rootView, image1, ivCamera,
          ivGallery, tvCameraLabel, tvDialogTitle, tvGalleryLabel);
    }
    // id still holds the id of the failed lookup. With image1 found but iv_camera absent, the
    // message ends in a name of the form package:id/iv_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
