/*
 * Holds typed references to the fourteen child views of the row_requested_outlet layout under a
 * ConstraintLayout root. Callers get an instance from inflate, which inflates the layout and then
 * calls bind, or from bind on a root they already hold. bind checks every child in a fixed order
 * and builds the binding only when all are found, so every public field is non-null for the
 * binding's whole life. The first absent id aborts binding with a NullPointerException that names
 * it.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowRequestedOutletBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only CardView child; bind requires the id cardParent to resolve to a CardView or one of
   * its subclasses.
   */
  @NonNull
  public final CardView cardParent;

  @NonNull
  public final TextView distanceApi;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView siteMob;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApprovedBy;

  @NonNull
  public final TextView tvCancelledBy;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvRequestedBy;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdatedBy;

  @NonNull
  public final TextView tvVerifiedBy;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private RowRequestedOutletBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardParent, @NonNull TextView distanceApi, @NonNull ImageView ivStatus,
      @NonNull TextView siteMob, @NonNull TextView tvAddress, @NonNull TextView tvApprovedBy,
      @NonNull TextView tvCancelledBy, @NonNull TextView tvOutletName,
      @NonNull TextView tvProgramName, @NonNull TextView tvRequestedBy,
      @NonNull TextView tvSiteCode, @NonNull TextView tvStatus, @NonNull TextView tvUpdatedBy,
      @NonNull TextView tvVerifiedBy) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.distanceApi = distanceApi;
    this.ivStatus = ivStatus;
    this.siteMob = siteMob;
    this.tvAddress = tvAddress;
    this.tvApprovedBy = tvApprovedBy;
    this.tvCancelledBy = tvCancelledBy;
    this.tvOutletName = tvOutletName;
    this.tvProgramName = tvProgramName;
    this.tvRequestedBy = tvRequestedBy;
    this.tvSiteCode = tvSiteCode;
    this.tvStatus = tvStatus;
    this.tvUpdatedBy = tvUpdatedBy;
    this.tvVerifiedBy = tvVerifiedBy;
  }

  /**
   * Gives the single root of the binding; every child field sits somewhere inside this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRequestedOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's XML layout_* attributes are not applied until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRequestedOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return parent instead of the row, and bind
    // would then search the wrong view; keeping it false avoids that.
    View root = inflater.inflate(R.layout.row_requested_outlet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from row_requested_outlet. Each findChildViewById call
   * searches the children of rootView and their descendants, and its result is assigned without a
   * type check, so a child of another class fails with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public static RowRequestedOutletBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so it always holds the id of the lookup that ran
      // last, and a null result breaks out with that id.
      id = R.id.cardParent;
      CardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.distanceApi;
      TextView distanceApi = ViewBindings.findChildViewById(rootView, id);
      if (distanceApi == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.siteMob;
      TextView siteMob = ViewBindings.findChildViewById(rootView, id);
      if (siteMob == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvApprovedBy;
      TextView tvApprovedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedBy == null) {
        break missingId;
      }

      id = R.id.tvCancelledBy;
      TextView tvCancelledBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledBy == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvRequestedBy;
      TextView tvRequestedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedBy == null) {
        break missingId;
      }

      id = R.id.tvSiteCode;
      TextView tvSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteCode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUpdatedBy;
      TextView tvUpdatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedBy == null) {
        break missingId;
      }

      id = R.id.tvVerifiedBy;
      TextView tvVerifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedBy == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups returned views. Twelve arguments are TextViews, so
      // their order must match the constructor's parameters; a swap would still compile but bind
      // the wrong views.
      return new RowRequestedOutletBinding((ConstraintLayout) rootView, cardParent, distanceApi,
          ivStatus, siteMob, tvAddress, tvApprovedBy, tvCancelledBy, tvOutletName, tvProgramName,
          tvRequestedBy, tvSiteCode, tvStatus, tvUpdatedBy, tvVerifiedBy);
    }
    // Runs only after a break, with id still naming the absent view, for example tvVerifiedBy when
    // only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that every field is non-null; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
