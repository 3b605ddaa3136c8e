/*
 * Binds the placeholder layout shimmer_item_visitor_request, which has twelve child views held as
 * plain View references under a card root. It follows the same path as the item binding: inflate
 * builds the tree, and bind finds each child by id and fails on the first one missing. Only after
 * that does the private constructor store the references. Because every field is typed View, any
 * widget class can sit at these ids without changing this class.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.visitor_request.R;

public final class ShimmerItemVisitorRequestBinding implements ViewBinding {
  /**
   * The root card returned by getRoot; the other twelve references are all found under it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View shimmerCompany;

  @NonNull
  public final View shimmerCreatedAt;

  @NonNull
  public final View shimmerDateTime;

  @NonNull
  public final View shimmerMobile;

  @NonNull
  public final View shimmerName;

  @NonNull
  public final View shimmerOtp;

  @NonNull
  public final View shimmerOtpLabel;

  @NonNull
  public final View shimmerRemarks;

  @NonNull
  public final View shimmerRequirements;

  @NonNull
  public final View shimmerRequirementsLabel;

  @NonNull
  public final View shimmerStatus;

  @NonNull
  public final View shimmerVisitors;

  /**
   * Called only from bind, once all twelve lookups have returned non-null views.
   */
  private ShimmerItemVisitorRequestBinding(@NonNull MaterialCardView rootView,
      @NonNull View shimmerCompany, @NonNull View shimmerCreatedAt, @NonNull View shimmerDateTime,
      @NonNull View shimmerMobile, @NonNull View shimmerName, @NonNull View shimmerOtp,
      @NonNull View shimmerOtpLabel, @NonNull View shimmerRemarks, @NonNull View shimmerRequirements,
      @NonNull View shimmerRequirementsLabel, @NonNull View shimmerStatus,
      @NonNull View shimmerVisitors) {
    this.rootView = rootView;
    this.shimmerCompany = shimmerCompany;
    this.shimmerCreatedAt = shimmerCreatedAt;
    this.shimmerDateTime = shimmerDateTime;
    this.shimmerMobile = shimmerMobile;
    this.shimmerName = shimmerName;
    this.shimmerOtp = shimmerOtp;
    this.shimmerOtpLabel = shimmerOtpLabel;
    this.shimmerRemarks = shimmerRemarks;
    this.shimmerRequirements = shimmerRequirements;
    this.shimmerRequirementsLabel = shimmerRequirementsLabel;
    this.shimmerStatus = shimmerStatus;
    this.shimmerVisitors = shimmerVisitors;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemVisitorRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemVisitorRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so bind receives the inflated card, not the
    // parent that inflate returns when it attaches; parent still supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.shimmer_item_visitor_request, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * These ids use camelCase names such as shimmerOtpLabel, unlike the item binding's snake_case
   * ids, and they must match the layout exactly for the lookups to succeed.
   */
  @NonNull
  public static ShimmerItemVisitorRequestBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    // Lookups run in field order. If shimmerRemarks is absent, the seven before it succeed, id
    // holds R.id.shimmerRemarks at the break, and the last four are never searched.
    missingId: {
      id = R.id.shimmerCompany;
      View shimmerCompany = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCompany == null) {
        break missingId;
      }

      id = R.id.shimmerCreatedAt;
      View shimmerCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCreatedAt == null) {
        break missingId;
      }

      id = R.id.shimmerDateTime;
      View shimmerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDateTime == null) {
        break missingId;
      }

      id = R.id.shimmerMobile;
      View shimmerMobile = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMobile == null) {
        break missingId;
      }

      id = R.id.shimmerName;
      View shimmerName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerName == null) {
        break missingId;
      }

      id = R.id.shimmerOtp;
      View shimmerOtp = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOtp == null) {
        break missingId;
      }

      id = R.id.shimmerOtpLabel;
      View shimmerOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOtpLabel == null) {
        break missingId;
      }

      id = R.id.shimmerRemarks;
      View shimmerRemarks = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRemarks == null) {
        break missingId;
      }

      id = R.id.shimmerRequirements;
      View shimmerRequirements = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRequirements == null) {
        break missingId;
      }

      id = R.id.shimmerRequirementsLabel;
      View shimmerRequirementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRequirementsLabel == null) {
        break missingId;
      }

      id = R.id.shimmerStatus;
      View shimmerStatus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStatus == null) {
        break missingId;
      }

      id = R.id.shimmerVisitors;
      View shimmerVisitors = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVisitors == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout whose top element is another type fails
      // here with ClassCastException even when all children exist.
      return new ShimmerItemVisitorRequestBinding((MaterialCardView) rootView, shimmerCompany,
          shimmerCreatedAt, shimmerDateTime, shimmerMobile, shimmerName, shimmerOtp, shimmerOtpLabel,
          shimmerRemarks, shimmerRequirements, shimmerRequirementsLabel, shimmerStatus,
          shimmerVisitors);
    }
    // Resolves the failing numeric id to its resource name, so in the example above the message
    // ends in id/shimmerRemarks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
