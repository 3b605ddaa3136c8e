/*
 * Binds the outlet list-item layout, whose root is a MaterialCardView, to fifteen required child
 * views held in final fields. The inflate overloads build the tree from
 * R.layout.list_item_order_outlet and pass its root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when every lookup succeeds. Once built, nothing is
 * reassigned, so callers read the public fields directly. A layout that lacks one of these ids, or
 * has a different root type, fails inside bind instead of when a field is first used.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.order.R;
import com.willy.ratingbar.RotationRatingBar;

/**
 * Instances come only from bind, because the constructor is private, and every field is non-null
 * once construction finishes.
 */
public final class ListItemOrderOutletBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to MaterialCardView so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardCall;

  @NonNull
  public final MaterialCardView cardCategory;

  @NonNull
  public final MaterialCardView cardEthnicity;

  @NonNull
  public final MaterialCardView cardMap;

  @NonNull
  public final ImageView ivTeleStatus;

  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEthnicity;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSiteStatus;

  @NonNull
  public final TextView tvTypeIndicator;

  /**
   * Held only as View, so code using it gets just View methods whatever class the layout declares
   * for this id.
   */
  @NonNull
  public final View view;

  private ListItemOrderOutletBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardCall, @NonNull MaterialCardView cardCategory,
      @NonNull MaterialCardView cardEthnicity, @NonNull MaterialCardView cardMap,
      @NonNull ImageView ivTeleStatus, @NonNull RotationRatingBar ratingBar,
      @NonNull TextView tvCategory, @NonNull TextView tvDistance, @NonNull TextView tvEthnicity,
      @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteCode, @NonNull TextView tvSiteName,
      @NonNull TextView tvSiteStatus, @NonNull TextView tvTypeIndicator, @NonNull View view) {
    this.rootView = rootView;
    this.cardCall = cardCall;
    this.cardCategory = cardCategory;
    this.cardEthnicity = cardEthnicity;
    this.cardMap = cardMap;
    this.ivTeleStatus = ivTeleStatus;
    this.ratingBar = ratingBar;
    this.tvCategory = tvCategory;
    this.tvDistance = tvDistance;
    this.tvEthnicity = tvEthnicity;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteCode = tvSiteCode;
    this.tvSiteName = tvSiteName;
    this.tvSiteStatus = tvSiteStatus;
    this.tvTypeIndicator = tvTypeIndicator;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies the root's LayoutParams. The
    // inflater therefore returns the layout root rather than the parent, which is what bind needs
    // to find children and cast the root.
    View root = inflater.inflate(R.layout.list_item_order_outlet, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderOutletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this labelled block with id still naming that
    // view. If every lookup succeeds, the method returns from inside the block, so the code after
    // it runs only on failure.
    missingId: {
      id = R.id.cardCall;
      MaterialCardView cardCall = ViewBindings.findChildViewById(rootView, id);
      if (cardCall == null) {
        break missingId;
      }

      id = R.id.cardCategory;
      MaterialCardView cardCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardCategory == null) {
        break missingId;
      }

      id = R.id.cardEthnicity;
      MaterialCardView cardEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (cardEthnicity == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.ivTeleStatus;
      ImageView ivTeleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTeleStatus == null) {
        break missingId;
      }

      // Example: if the layout has no ratingBar, the five lookups above succeed and id becomes
      // R.id.ratingBar. The break then skips the remaining nine lookups, and the message ends with
      // ratingBar's resource name.
      id = R.id.ratingBar;
      RotationRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEthnicity;
      TextView tvEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnicity == null) {
        break missingId;
      }

      id = R.id.tvSiteAddress;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = R.id.tvSiteCode;
      TextView tvSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteCode == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvSiteStatus;
      TextView tvSiteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteStatus == null) {
        break missingId;
      }

      id = R.id.tvTypeIndicator;
      TextView tvTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeIndicator == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Assumes the layout root is a MaterialCardView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ListItemOrderOutletBinding((MaterialCardView) rootView, cardCall, cardCategory,
          cardEthnicity, cardMap, ivTeleStatus, ratingBar, tvCategory, tvDistance, tvEthnicity,
          tvSiteAddress, tvSiteCode, tvSiteName, tvSiteStatus, tvTypeIndicator, view);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads pass it to their
    // caller without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
