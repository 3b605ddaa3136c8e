/*
 * Ties the selection dialog layout that offers camera, gallery and files to typed fields. inflate
 * builds the tree from R.layout.dialog_camera_gallery_selection_files and hands the root to bind,
 * which looks up the three card views and four labels by id in a fixed order. Only when all seven
 * are found does bind return a binding. The first absent view ends the search and is named in a
 * NullPointerException. Callers use getRoot() as the dialog content and reach each option through
 * the public fields.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.support_ticket.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so instances come only from bind, and every public field refers to a
 * view found under the bound root.
 */
public final class DialogCameraGallerySelectionFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView ivCamera;

  @NonNull
  public final MaterialCardView ivFiles;

  @NonNull
  public final MaterialCardView ivGallery;

  @NonNull
  public final TextView tvCameraLabel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvFilesLabel;

  @NonNull
  public final TextView tvGalleryLabel;

  private DialogCameraGallerySelectionFilesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView ivCamera, @NonNull MaterialCardView ivFiles,
      @NonNull MaterialCardView ivGallery, @NonNull TextView tvCameraLabel,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvFilesLabel,
      @NonNull TextView tvGalleryLabel) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivFiles = ivFiles;
    this.ivGallery = ivGallery;
    this.tvCameraLabel = tvCameraLabel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvFilesLabel = tvFilesLabel;
    this.tvGalleryLabel = tvGalleryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraGallerySelectionFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraGallerySelectionFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that container while the root, not parent, is what bind receives. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_camera_gallery_selection_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraGallerySelectionFilesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The lookup order decides which id is reported when several views are absent: iv_camera is
    // checked before iv_files, so if both are missing the error names iv_camera.
    missingId: {
      id = R.id.iv_camera;
      MaterialCardView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_files;
      MaterialCardView ivFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivFiles == null) {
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

      id = R.id.tv_files_label;
      TextView tvFilesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesLabel == null) {
        break missingId;
      }

      id = R.id.tv_gallery_label;
      TextView tvGalleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs the layout's top view, not a child or a
      // wrapper.
      return new DialogCameraGallerySelectionFilesBinding((LinearLayout) rootView, ivCamera, ivFiles,
          ivGallery, tvCameraLabel, tvDialogTitle, tvFilesLabel, tvGalleryLabel);
    }
    // If the first five views are found and tv_files_label is not, id is R.id.tv_files_label, and
    // getResourceName yields a name of the form package:id/tv_files_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
