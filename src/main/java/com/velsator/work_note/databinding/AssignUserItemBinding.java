/*
 * Binds the assign_user_item layout to typed fields for its ten child views under a
 * ConstraintLayout root. inflate builds the layout and hands the root to bind, which resolves the
 * children by id in a fixed order. bind throws a NullPointerException naming the first id it
 * cannot find. Once construction succeeds, every field is final and non-null, so callers can use
 * them without checks.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velsator.work_note.R;

public final class AssignUserItemBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSelect;

  @NonNull
  public final FrameLayout cardCall;

  @NonNull
  public final LinearLayout cardMap;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNoOfSr;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvStaffId;

  @NonNull
  public final AppCompatTextView txtStaffId;

  /**
   * Reachable only from bind, after every child has been found.
   */
  private AssignUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSelect, @NonNull FrameLayout cardCall,
      @NonNull LinearLayout cardMap, @NonNull ShapeableImageView ivProfile,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNoOfSr, @NonNull AppCompatTextView tvRole,
      @NonNull AppCompatTextView tvStaffId, @NonNull AppCompatTextView txtStaffId) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.cardCall = cardCall;
    this.cardMap = cardMap;
    this.ivProfile = ivProfile;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvNoOfSr = tvNoOfSr;
    this.tvRole = tvRole;
    this.tvStaffId = tvStaffId;
    this.txtStaffId = txtStaffId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated standalone and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind expects.
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.assign_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignUserItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block acts as an early exit in declaration order. For example, if btnSelect and
    // cardCall are found but cardMap is not, id still holds R.id.cardMap when the break lands
    // below the block.
    missingId: {
      // Lookups search below rootView. A view with a matching id but a different class fails the
      // typed assignment with a ClassCastException rather than the missing-view error.
      id = R.id.btnSelect;
      AppCompatTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.cardCall;
      FrameLayout cardCall = ViewBindings.findChildViewById(rootView, id);
      if (cardCall == null) {
        break missingId;
      }

      id = R.id.cardMap;
      LinearLayout cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoOfSr;
      AppCompatTextView tvNoOfSr = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfSr == null) {
        break missingId;
      }

      id = R.id.tvRole;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvStaffId;
      AppCompatTextView tvStaffId = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffId == null) {
        break missingId;
      }

      id = R.id.txtStaffId;
      AppCompatTextView txtStaffId = ViewBindings.findChildViewById(rootView, id);
      if (txtStaffId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AssignUserItemBinding((ConstraintLayout) rootView, btnSelect, cardCall, cardMap,
          ivProfile, tvDistance, tvName, tvNoOfSr, tvRole, tvStaffId, txtStaffId);
    }
    // Only reached via break; the resource name makes the exception say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
