/*
 * Gives direct access to every named view in the issue_card_layout tree, whose root is a
 * MaterialCardView. The inflate overloads create the tree and pass its root to bind. bind looks up
 * twenty required children by ID and stops at the first missing one with a NullPointerException
 * that names it. If all are found, it builds the binding through the private constructor. Fields
 * are final and fixed at construction, so one binding always refers to a single inflated card, and
 * getRoot returns that card.
 */
package com.velsator.product_problem.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velsator.product_problem.R;

public final class IssueCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very view passed to bind, cast to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID; only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  /**
   * The name matches the guildeline ID that bind looks up. A Guideline is a ConstraintLayout
   * helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guildeline;

  @NonNull
  public final ConstraintLayout holderProduct;

  @NonNull
  public final ShapeableImageView ivAssignedToAvatar;

  @NonNull
  public final ImageView ivAttachmentIcon;

  @NonNull
  public final ImageView ivDateIcon;

  @NonNull
  public final ShapeableImageView ivDeviceIcon;

  @NonNull
  public final ShapeableImageView ivPostedByAvatar;

  @NonNull
  public final TextView tvAssignedToLabel;

  @NonNull
  public final TextView tvAssignedToName;

  @NonNull
  public final TextView tvAttachmentCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDeviceCategory;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvIssueTitle;

  @NonNull
  public final TextView tvPostedByLabel;

  @NonNull
  public final TextView tvPostedByName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, and called only by bind after all twenty lookups succeed, so no field of a
   * constructed binding is ever null.
   */
  private IssueCardLayoutBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull Guideline guildeline, @NonNull ConstraintLayout holderProduct,
      @NonNull ShapeableImageView ivAssignedToAvatar, @NonNull ImageView ivAttachmentIcon,
      @NonNull ImageView ivDateIcon, @NonNull ShapeableImageView ivDeviceIcon,
      @NonNull ShapeableImageView ivPostedByAvatar, @NonNull TextView tvAssignedToLabel,
      @NonNull TextView tvAssignedToName, @NonNull TextView tvAttachmentCount,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvDeviceCategory,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDot, @NonNull TextView tvIssueTitle,
      @NonNull TextView tvPostedByLabel, @NonNull TextView tvPostedByName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.guildeline = guildeline;
    this.holderProduct = holderProduct;
    this.ivAssignedToAvatar = ivAssignedToAvatar;
    this.ivAttachmentIcon = ivAttachmentIcon;
    this.ivDateIcon = ivDateIcon;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivPostedByAvatar = ivPostedByAvatar;
    this.tvAssignedToLabel = tvAssignedToLabel;
    this.tvAssignedToName = tvAssignedToName;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDeviceCategory = tvDeviceCategory;
    this.tvDeviceName = tvDeviceName;
    this.tvDot = tvDot;
    this.tvIssueTitle = tvIssueTitle;
    this.tvPostedByLabel = tvPostedByLabel;
    this.tvPostedByName = tvPostedByName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the card itself and never parent. When
    // attachToParent is true, the card is added to parent afterwards, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.issue_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated card, so a missing child ID shows up at inflation time
    // instead of at first use of a field.
    return bind(root);
  }

  @NonNull
  public static IssueCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID still in "id" for the error below.
    int id;
    // Twenty lookups run in this fixed order, and the first failure exits the block. For example,
    // if only tvStatus is absent, the nineteen lookups before it succeed, and id holds the
    // tvStatus ID at the break. If several are absent, only the earliest one in this order is
    // reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guildeline;
      Guideline guildeline = ViewBindings.findChildViewById(rootView, id);
      if (guildeline == null) {
        break missingId;
      }

      id = R.id.holder_product;
      // The lookup result is cast to ConstraintLayout at this assignment. A view of another class
      // under this ID throws ClassCastException here rather than being reported as missing. The
      // same holds for every typed lookup below.
      ConstraintLayout holderProduct = ViewBindings.findChildViewById(rootView, id);
      if (holderProduct == null) {
        break missingId;
      }

      id = R.id.ivAssignedToAvatar;
      ShapeableImageView ivAssignedToAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignedToAvatar == null) {
        break missingId;
      }

      id = R.id.ivAttachmentIcon;
      ImageView ivAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.ivDateIcon;
      ImageView ivDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDateIcon == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ShapeableImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivPostedByAvatar;
      ShapeableImageView ivPostedByAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPostedByAvatar == null) {
        break missingId;
      }

      id = R.id.tvAssignedToLabel;
      TextView tvAssignedToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedToLabel == null) {
        break missingId;
      }

      id = R.id.tvAssignedToName;
      TextView tvAssignedToName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedToName == null) {
        break missingId;
      }

      id = R.id.tvAttachmentCount;
      TextView tvAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDeviceCategory;
      TextView tvDeviceCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCategory == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle;
      TextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.tvPostedByLabel;
      TextView tvPostedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedByLabel == null) {
        break missingId;
      }

      id = R.id.tvPostedByName;
      TextView tvPostedByName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedByName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a MaterialCardView. Argument order
      // must match the constructor's parameters, because several neighbouring parameters share the
      // TextView type and would be silently swapped.
      return new IssueCardLayoutBinding((MaterialCardView) rootView, divider, guildeline,
          holderProduct, ivAssignedToAvatar, ivAttachmentIcon, ivDateIcon, ivDeviceIcon,
          ivPostedByAvatar, tvAssignedToLabel, tvAssignedToName, tvAttachmentCount, tvDate,
          tvDescription, tvDeviceCategory, tvDeviceName, tvDot, tvIssueTitle, tvPostedByLabel,
          tvPostedByName, tvStatus);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into its
    // package:id/name form, so the exception says which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
