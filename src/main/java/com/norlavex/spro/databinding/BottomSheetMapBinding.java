/*
 * Holds typed references to the views of the bottom_sheet_map layout: two cards, two buttons, a
 * note field, two images and two count labels. inflate builds the tree and hands its root to bind,
 * which looks up each child by id in a fixed order. bind builds the instance only when all are
 * found; otherwise it throws, naming the first missing id. holderNote is not a child lookup but
 * the LinearLayout root itself, so holderNote and getRoot refer to the same view.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * All public fields are non-null once built, because bind throws before construction if any lookup
 * fails.
 */
public final class BottomSheetMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView assignUserHolder;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSaveNote;

  @NonNull
  public final MaterialCardView cameraHolder;

  @NonNull
  public final EditText etNote;

  /**
   * Set from the root cast in bind, so it is always the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout holderNote;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivSearchAssign;

  @NonNull
  public final TextView tvAssignedUserCount;

  @NonNull
  public final TextView tvImgCount;

  /**
   * Private, so instances come only from bind, with every reference taken from one root.
   */
  private BottomSheetMapBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView assignUserHolder, @NonNull Button buttonCancel,
      @NonNull Button buttonSaveNote, @NonNull MaterialCardView cameraHolder,
      @NonNull EditText etNote, @NonNull LinearLayout holderNote, @NonNull ImageView ivCamera,
      @NonNull ImageView ivSearchAssign, @NonNull TextView tvAssignedUserCount,
      @NonNull TextView tvImgCount) {
    this.rootView = rootView;
    this.assignUserHolder = assignUserHolder;
    this.buttonCancel = buttonCancel;
    this.buttonSaveNote = buttonSaveNote;
    this.cameraHolder = cameraHolder;
    this.etNote = etNote;
    this.holderNote = holderNote;
    this.ivCamera = ivCamera;
    this.ivSearchAssign = ivSearchAssign;
    this.tvAssignedUserCount = tvAssignedUserCount;
    this.tvImgCount = tvImgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller must attach
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind casts to
    // LinearLayout. The parent only sets layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_map, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // On a miss, id still holds the id just tried, and control jumps past the return to the error
    // code.
    missingId: {
      id = R.id.assignUserHolder;
      // Searches only the root's descendants, which is why holderNote below is taken from the root
      // directly rather than looked up.
      MaterialCardView assignUserHolder = ViewBindings.findChildViewById(rootView, id);
      if (assignUserHolder == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSaveNote;
      Button buttonSaveNote = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveNote == null) {
        break missingId;
      }

      id = R.id.cameraHolder;
      MaterialCardView cameraHolder = ViewBindings.findChildViewById(rootView, id);
      if (cameraHolder == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      // No id is assigned and no null check is made, because the root is never null here. A root
      // that is not a LinearLayout throws ClassCastException at this point, after the first five
      // lookups have run.
      LinearLayout holderNote = (LinearLayout) rootView;

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivSearchAssign;
      ImageView ivSearchAssign = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAssign == null) {
        break missingId;
      }

      id = R.id.tvAssignedUserCount;
      TextView tvAssignedUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedUserCount == null) {
        break missingId;
      }

      id = R.id.tvImgCount;
      TextView tvImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCount == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail once holderNote's cast has passed.
      return new BottomSheetMapBinding((LinearLayout) rootView, assignUserHolder, buttonCancel,
          buttonSaveNote, cameraHolder, etNote, holderNote, ivCamera, ivSearchAssign,
          tvAssignedUserCount, tvImgCount);
    }
    // Turns the saved id into its resource name. If ivCamera is the first absent view, the message
    // ends in id/ivCamera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
