/*
 * Binds the views of the item_user layout, a LinearLayout root with a CircleImageView and several
 * text views, into one object. inflate creates the tree and calls bind. bind looks up each ID in
 * turn and either returns a complete instance or throws, naming the first ID not found.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.visitor_request.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must use the CircleImageView class for this ID, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoOfSr;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvStaffId;

  @NonNull
  public final TextView tvUserStatus;

  /**
   * Private, so instances exist only after bind has verified that all ten views are present.
   */
  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivProfile,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView tvDesignation,
      @NonNull TextView tvDistance, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvNoOfSr, @NonNull TextView tvRole, @NonNull TextView tvStaffId,
      @NonNull TextView tvUserStatus) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.parentLayout = parentLayout;
    this.tvDesignation = tvDesignation;
    this.tvDistance = tvDistance;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNoOfSr = tvNoOfSr;
    this.tvRole = tvRole;
    this.tvStaffId = tvStaffId;
    this.tvUserStatus = tvUserStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no LayoutParams from a
   * container.
   */
  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item's own LinearLayout root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is reported below.
    int id;
    // id carries the ID of the current step, so if tvMobile were missing the block exits with id
    // equal to R.id.tvMobile and the later views are never looked up.
    missingId: {
      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The resource ID uses an underscore while the field is the camel-case parentLayout; the
      // lookup goes by the ID, so renaming the ID in the layout breaks this step.
      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoOfSr;
      TextView tvNoOfSr = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfSr == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvStaffId;
      TextView tvStaffId = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffId == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only after all lookups have
      // succeeded.
      return new ItemUserBinding((LinearLayout) rootView, ivProfile, parentLayout, tvDesignation,
          tvDistance, tvMobile, tvName, tvNoOfSr, tvRole, tvStaffId, tvUserStatus);
    }
    // The message carries the full resource name, for example
    // "com.velsator.visitor_request:id/tvMobile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
