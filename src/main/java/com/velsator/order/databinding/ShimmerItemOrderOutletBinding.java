/*
 * Binds the layout R.layout.shimmer_item_order_outlet, whose root is a MaterialCardView, to
 * thirteen required children. Their ids mostly mirror the outlet list item's views with a shimmer
 * prefix, but none corresponds to tvCategory or tvEthnicity. Every child except shimmerRatingBar,
 * a LinearLayout, is held only as View, so callers get generic View methods without a cast.
 * inflate builds the tree and hands its root to bind, which checks each id in order and throws at
 * the first one the layout lacks.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.order.R;

/**
 * Built only by bind through the private constructor, so every field is a non-null view from one
 * inflated tree.
 */
public final class ShimmerItemOrderOutletBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View shimmerCardCall;

  @NonNull
  public final View shimmerCardCategory;

  @NonNull
  public final View shimmerCardEthnicity;

  @NonNull
  public final View shimmerCardMap;

  @NonNull
  public final View shimmerDistance;

  /**
   * This is the only child with a concrete type. Because the generic lookup result is cast on
   * assignment, giving this id to another view class throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout shimmerRatingBar;

  @NonNull
  public final View shimmerSiteAddress;

  @NonNull
  public final View shimmerSiteCode;

  @NonNull
  public final View shimmerSiteName;

  @NonNull
  public final View shimmerSiteStatus;

  @NonNull
  public final View shimmerTeleStatus;

  @NonNull
  public final View shimmerTypeIndicator;

  @NonNull
  public final View shimmerView;

  private ShimmerItemOrderOutletBinding(@NonNull MaterialCardView rootView,
      @NonNull View shimmerCardCall, @NonNull View shimmerCardCategory,
      @NonNull View shimmerCardEthnicity, @NonNull View shimmerCardMap,
      @NonNull View shimmerDistance, @NonNull LinearLayout shimmerRatingBar,
      @NonNull View shimmerSiteAddress, @NonNull View shimmerSiteCode,
      @NonNull View shimmerSiteName, @NonNull View shimmerSiteStatus,
      @NonNull View shimmerTeleStatus, @NonNull View shimmerTypeIndicator,
      @NonNull View shimmerView) {
    this.rootView = rootView;
    this.shimmerCardCall = shimmerCardCall;
    this.shimmerCardCategory = shimmerCardCategory;
    this.shimmerCardEthnicity = shimmerCardEthnicity;
    this.shimmerCardMap = shimmerCardMap;
    this.shimmerDistance = shimmerDistance;
    this.shimmerRatingBar = shimmerRatingBar;
    this.shimmerSiteAddress = shimmerSiteAddress;
    this.shimmerSiteCode = shimmerSiteCode;
    this.shimmerSiteName = shimmerSiteName;
    this.shimmerSiteStatus = shimmerSiteStatus;
    this.shimmerTeleStatus = shimmerTeleStatus;
    this.shimmerTypeIndicator = shimmerTypeIndicator;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemOrderOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams, and the caller is
    // responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemOrderOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so the call returns the MaterialCardView
    // root and not the parent, as bind's cast requires.
    View root = inflater.inflate(R.layout.shimmer_item_order_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemOrderOutletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block with id set to that view; only the final
    // return leaves it on success.
    missingId: {
      id = R.id.shimmerCardCall;
      View shimmerCardCall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardCall == null) {
        break missingId;
      }

      id = R.id.shimmerCardCategory;
      View shimmerCardCategory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardCategory == null) {
        break missingId;
      }

      id = R.id.shimmerCardEthnicity;
      View shimmerCardEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardEthnicity == null) {
        break missingId;
      }

      id = R.id.shimmerCardMap;
      View shimmerCardMap = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardMap == null) {
        break missingId;
      }

      id = R.id.shimmerDistance;
      View shimmerDistance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDistance == null) {
        break missingId;
      }

      // Example: if shimmerRatingBar is missing, the five lookups before it succeed and id holds
      // R.id.shimmerRatingBar. The seven lookups after it are skipped, and the exception names
      // shimmerRatingBar.
      id = R.id.shimmerRatingBar;
      LinearLayout shimmerRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRatingBar == null) {
        break missingId;
      }

      id = R.id.shimmerSiteAddress;
      View shimmerSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSiteAddress == null) {
        break missingId;
      }

      id = R.id.shimmerSiteCode;
      View shimmerSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSiteCode == null) {
        break missingId;
      }

      id = R.id.shimmerSiteName;
      View shimmerSiteName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSiteName == null) {
        break missingId;
      }

      id = R.id.shimmerSiteStatus;
      View shimmerSiteStatus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSiteStatus == null) {
        break missingId;
      }

      id = R.id.shimmerTeleStatus;
      View shimmerTeleStatus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTeleStatus == null) {
        break missingId;
      }

      id = R.id.shimmerTypeIndicator;
      View shimmerTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTypeIndicator == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups pass. The root cast throws ClassCastException if the
      // layout's root is not a MaterialCardView.
      return new ShimmerItemOrderOutletBinding((MaterialCardView) rootView, shimmerCardCall,
          shimmerCardCategory, shimmerCardEthnicity, shimmerCardMap, shimmerDistance,
          shimmerRatingBar, shimmerSiteAddress, shimmerSiteCode, shimmerSiteName, shimmerSiteStatus,
          shimmerTeleStatus, shimmerTypeIndicator, shimmerView);
    }
    // Converts the failing numeric id to its resource name, which throws
    // Resources.NotFoundException if rootView's resources do not contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
