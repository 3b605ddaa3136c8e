/*
 * Binds the assigned_user_item_layout layout to typed fields: a guideline, the root
 * ConstraintLayout under a second name, two images and four TextViews. inflate creates the layout
 * and hands its root to bind. bind checks the children in order and throws a NullPointerException
 * naming the first missing id. The root is taken by cast rather than by lookup.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velsator.work_note.R;

public final class AssignedUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout holderUserCard;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStaffId;

  private AssignedUserItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout holderUserCard,
      @NonNull ImageView ivDelete, @NonNull ShapeableImageView ivIcon,
      @NonNull TextView tvDesignation, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvStaffId) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.holderUserCard = holderUserCard;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStaffId = tvStaffId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignedUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignedUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind expects; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.assigned_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignedUserItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The order is fixed: for example, if guideline2 and ivDelete are found but ivIcon is not, id
    // ends as R.id.ivIcon and the TextViews are never looked up.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The root plays this role itself, so it is cast instead of searched for among children. The
      // cast runs only after guideline2 is found, and it throws a ClassCastException for a root
      // that is not a ConstraintLayout.
      ConstraintLayout holderUserCard = (ConstraintLayout) rootView;

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStaffId;
      TextView tvStaffId = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffId == null) {
        break missingId;
      }

      // rootView and holderUserCard are passed as the same object.
      return new AssignedUserItemLayoutBinding((ConstraintLayout) rootView, guideline2,
          holderUserCard, ivDelete, ivIcon, tvDesignation, tvName, tvPhone, tvStaffId);
    }
    // Reached only by break; the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
