/*
 * Binds the list_item_outlet layout, whose root is a MaterialCardView, to fifteen typed fields:
 * four nested MaterialCardViews (cardCall, cardCategory, cardEthnicity, cardMap), the ivTeleStatus
 * image, a RotationRatingBar from the com.willy.ratingbar library, eight TextViews and a plain
 * View named view. Callers inflate through either overload or call bind on an existing tree. bind
 * looks up every child below the root in a fixed order and builds the binding only after all
 * fifteen are found. The first missing child raises a NullPointerException naming its resource, so
 * the fields and the layout must keep the same IDs and types.
 */
package com.velsator.search.databinding;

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
import com.velsator.search.R;
import com.willy.ratingbar.RotationRatingBar;

public final class ListItemOutletBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * One of four MaterialCardViews nested inside the root; they are separate views from the root
   * card itself.
   */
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

  /**
   * Typed as RotationRatingBar, so the view with this ID in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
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
   * Declared as plain View, so only View methods are available here without a cast; the lookup for
   * it accepts any view type.
   */
  @NonNull
  public final View view;

  private ListItemOutletBinding(@NonNull MaterialCardView rootView,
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
  public static ListItemOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOutletBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardCall;
      // Fifteen lookups follow in this order, and id is reassigned before each one; if both
      // cardMap and tvSiteName are missing, the message names cardMap because it is checked first.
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

      id = R.id.ratingBar;
      // Assigning the result to RotationRatingBar adds a type check at this line, so a different
      // view class with this ID fails here with ClassCastException.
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
      // The last lookup; only once it succeeds are all children known to exist.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs after every lookup passes, so a root of another type
      // throws ClassCastException here.
      return new ListItemOutletBinding((MaterialCardView) rootView, cardCall, cardCategory,
          cardEthnicity, cardMap, ivTeleStatus, ratingBar, tvCategory, tvDistance, tvEthnicity,
          tvSiteAddress, tvSiteCode, tvSiteName, tvSiteStatus, tvTypeIndicator, view);
    }
    // getResourceName turns the ID of the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
