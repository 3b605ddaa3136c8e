/*
 * Gives direct access to the placeholder views in the issue_card_shimmer_layout tree, whose root
 * is a ShimmerFrameLayout. inflate creates the tree and hands its root to bind. bind looks up
 * twelve required placeholders by ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it calls the private constructor. Every placeholder is typed
 * as plain View, so bind checks only that each exists. The root appears twice, behind getRoot and
 * as the public shimmerLayout field, and both refer to the same object.
 */
package com.velsator.product_problem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velsator.product_problem.R;

public final class IssueCardShimmerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as shimmerLayout, since bind fills both from the
   * view it received.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View shimmerAssignedToAvatar;

  @NonNull
  public final View shimmerAssignedToName;

  @NonNull
  public final View shimmerAttachment;

  @NonNull
  public final View shimmerDate;

  @NonNull
  public final View shimmerDescription;

  @NonNull
  public final View shimmerDeviceCategory;

  @NonNull
  public final View shimmerDeviceName;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field can never be reported as
   * missing.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View shimmerPostedByAvatar;

  @NonNull
  public final View shimmerPostedByName;

  @NonNull
  public final View shimmerProductIcon;

  @NonNull
  public final View shimmerStatus;

  @NonNull
  public final View shimmerTitle;

  /**
   * Private, and reached only through bind once every placeholder lookup has succeeded, so all
   * fields are non-null.
   */
  private IssueCardShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerAssignedToAvatar, @NonNull View shimmerAssignedToName,
      @NonNull View shimmerAttachment, @NonNull View shimmerDate, @NonNull View shimmerDescription,
      @NonNull View shimmerDeviceCategory, @NonNull View shimmerDeviceName,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View shimmerPostedByAvatar,
      @NonNull View shimmerPostedByName, @NonNull View shimmerProductIcon,
      @NonNull View shimmerStatus, @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.shimmerAssignedToAvatar = shimmerAssignedToAvatar;
    this.shimmerAssignedToName = shimmerAssignedToName;
    this.shimmerAttachment = shimmerAttachment;
    this.shimmerDate = shimmerDate;
    this.shimmerDescription = shimmerDescription;
    this.shimmerDeviceCategory = shimmerDeviceCategory;
    this.shimmerDeviceName = shimmerDeviceName;
    this.shimmerLayout = shimmerLayout;
    this.shimmerPostedByAvatar = shimmerPostedByAvatar;
    this.shimmerPostedByName = shimmerPostedByName;
    this.shimmerProductIcon = shimmerProductIcon;
    this.shimmerStatus = shimmerStatus;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCardShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the placeholder tree gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueCardShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the ShimmerFrameLayout itself. When attachToParent
    // is true, it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.issue_card_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueCardShimmerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID still in "id" for the error below.
    int id;
    // Lookups run in this fixed order and exit at the first null. For example, if shimmerDate and
    // shimmerTitle are both missing, id holds the shimmerDate ID at the break, and only that ID is
    // reported.
    missingId: {
      id = R.id.shimmerAssignedToAvatar;
      View shimmerAssignedToAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAssignedToAvatar == null) {
        break missingId;
      }

      id = R.id.shimmerAssignedToName;
      View shimmerAssignedToName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAssignedToName == null) {
        break missingId;
      }

      id = R.id.shimmerAttachment;
      View shimmerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAttachment == null) {
        break missingId;
      }

      id = R.id.shimmerDate;
      View shimmerDate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDate == null) {
        break missingId;
      }

      id = R.id.shimmerDescription;
      View shimmerDescription = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDescription == null) {
        break missingId;
      }

      id = R.id.shimmerDeviceCategory;
      View shimmerDeviceCategory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDeviceCategory == null) {
        break missingId;
      }

      id = R.id.shimmerDeviceName;
      View shimmerDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDeviceName == null) {
        break missingId;
      }

      // No lookup and no null check: the root fills this field. The cast throws ClassCastException
      // if the root is any other type. Its position among the lookups has no effect on which ID is
      // reported.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.shimmerPostedByAvatar;
      View shimmerPostedByAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPostedByAvatar == null) {
        break missingId;
      }

      id = R.id.shimmerPostedByName;
      View shimmerPostedByName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPostedByName == null) {
        break missingId;
      }

      id = R.id.shimmerProductIcon;
      View shimmerProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProductIcon == null) {
        break missingId;
      }

      id = R.id.shimmerStatus;
      View shimmerStatus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStatus == null) {
        break missingId;
      }

      id = R.id.shimmerTitle;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // Casts the root a second time, so the first constructor argument and shimmerLayout are the
      // same object.
      return new IssueCardShimmerLayoutBinding((ShimmerFrameLayout) rootView,
          shimmerAssignedToAvatar, shimmerAssignedToName, shimmerAttachment, shimmerDate,
          shimmerDescription, shimmerDeviceCategory, shimmerDeviceName, shimmerLayout,
          shimmerPostedByAvatar, shimmerPostedByName, shimmerProductIcon, shimmerStatus,
          shimmerTitle);
    }
    // Reached only through a break. The numeric ID left in id is turned into its package:id/name
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
