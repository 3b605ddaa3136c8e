/*
 * Binds the assigned_user_item layout to typed final fields. The layout has a ConstraintLayout
 * root with an image, five TextViews and an image button. inflate creates the layout and passes
 * its root to bind, which finds the seven children by id in order. bind throws a
 * NullPointerException naming the first missing one, so only a complete set reaches the private
 * constructor.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velsator.work_note.R;

public final class AssignedUserItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot so the row can be added to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView assignedUserImg;

  @NonNull
  public final TextView assignedUserName;

  @NonNull
  public final TextView assignedUserPhone;

  @NonNull
  public final TextView assignedUserRole;

  @NonNull
  public final TextView assignedUserStaffId;

  @NonNull
  public final AppCompatImageButton btnRemoveAssignedUser;

  @NonNull
  public final TextView txtStffId;

  /**
   * Only bind calls this, so each argument has already been checked as non-null.
   */
  private AssignedUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView assignedUserImg, @NonNull TextView assignedUserName,
      @NonNull TextView assignedUserPhone, @NonNull TextView assignedUserRole,
      @NonNull TextView assignedUserStaffId, @NonNull AppCompatImageButton btnRemoveAssignedUser,
      @NonNull TextView txtStffId) {
    this.rootView = rootView;
    this.assignedUserImg = assignedUserImg;
    this.assignedUserName = assignedUserName;
    this.assignedUserPhone = assignedUserPhone;
    this.assignedUserRole = assignedUserRole;
    this.assignedUserStaffId = assignedUserStaffId;
    this.btnRemoveAssignedUser = btnRemoveAssignedUser;
    this.txtStffId = txtStffId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of parent, so bind receives the
    // right view. The caller's flag is applied afterwards with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.assigned_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignedUserItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Children are checked in declaration order. If assignedUserImg through assignedUserRole exist
    // but assignedUserStaffId does not, that id reaches the error message and the last two lookups
    // are skipped.
    missingId: {
      id = R.id.assignedUserImg;
      ShapeableImageView assignedUserImg = ViewBindings.findChildViewById(rootView, id);
      if (assignedUserImg == null) {
        break missingId;
      }

      id = R.id.assignedUserName;
      TextView assignedUserName = ViewBindings.findChildViewById(rootView, id);
      if (assignedUserName == null) {
        break missingId;
      }

      id = R.id.assignedUserPhone;
      TextView assignedUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (assignedUserPhone == null) {
        break missingId;
      }

      id = R.id.assignedUserRole;
      TextView assignedUserRole = ViewBindings.findChildViewById(rootView, id);
      if (assignedUserRole == null) {
        break missingId;
      }

      id = R.id.assignedUserStaffId;
      TextView assignedUserStaffId = ViewBindings.findChildViewById(rootView, id);
      if (assignedUserStaffId == null) {
        break missingId;
      }

      id = R.id.btnRemoveAssignedUser;
      // A found view of a class other than the field type fails the assignment with a
      // ClassCastException instead of the missing-view error.
      AppCompatImageButton btnRemoveAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAssignedUser == null) {
        break missingId;
      }

      id = R.id.txtStffId;
      TextView txtStffId = ViewBindings.findChildViewById(rootView, id);
      if (txtStffId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new AssignedUserItemBinding((ConstraintLayout) rootView, assignedUserImg,
          assignedUserName, assignedUserPhone, assignedUserRole, assignedUserStaffId,
          btnRemoveAssignedUser, txtStffId);
    }
    // Only reached after a break; the id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
