/*
 * Binds the row_outlet_space layout, giving callers direct final references to its status holder,
 * icons and text views. Either inflate overload builds the tree and calls bind. bind searches for
 * the twelve required children one by one and calls the private constructor only when all are
 * present, so no public field is ever null. If a child is missing, bind throws with that child's
 * resource name. If the root is not a ConstraintLayout, the cast fails instead.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowOutletSpaceBinding implements ViewBinding {
  /**
   * Root view of the row, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, unlike the other children here, so callers can add views to it or change its
   * child layout through this reference.
   */
  @NonNull
  public final LinearLayout holderStatus;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only source of instances, and it passes each view only after its null
   * check.
   */
  private RowOutletSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout holderStatus, @NonNull ImageView ivCall, @NonNull ImageView ivMap,
      @NonNull ImageView ivStatus, @NonNull TextView tvAddress, @NonNull TextView tvAssetName,
      @NonNull TextView tvCode, @NonNull TextView tvDistance, @NonNull TextView tvName,
      @NonNull TextView tvOwner, @NonNull TextView tvParty, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.holderStatus = holderStatus;
    this.ivCall = ivCall;
    this.ivMap = ivMap;
    this.ivStatus = ivStatus;
    this.tvAddress = tvAddress;
    this.tvAssetName = tvAssetName;
    this.tvCode = tvCode;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
    this.tvParty = tvParty;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOutletSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes yield no layout parameters and the row is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOutletSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets it create matching layout parameters for the root.
    // Whether to add the row is decided just below.
    View root = inflater.inflate(R.layout.row_outlet_space, parent, false);
    // When true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOutletSpaceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so on an early exit it names the missing view.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block. If both holderStatus and
    // tvStatus are missing, only holderStatus is reported, because it is checked first and
    // tvStatus is checked last.
    missingId: {
      id = R.id.holderStatus;
      LinearLayout holderStatus = ViewBindings.findChildViewById(rootView, id);
      if (holderStatus == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      // The last check. If only this view is absent, the other eleven lookups all succeed before
      // the exception is thrown.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException when the
      // layout's root is some other view type.
      return new RowOutletSpaceBinding((ConstraintLayout) rootView, holderStatus, ivCall, ivMap,
          ivStatus, tvAddress, tvAssetName, tvCode, tvDistance, tvName, tvOwner, tvParty, tvStatus);
    }
    // Converts the ID recorded in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
