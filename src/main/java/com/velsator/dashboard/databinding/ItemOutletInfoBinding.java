/*
 * Binds the item_outlet_info card: a MaterialCardView root holding four inner cards, a status
 * image, a RotationRatingBar, several TextViews and one plain View. A caller obtains it through
 * inflate or bind and then works only with the fields. bind checks all fourteen children in the
 * order they are declared and never returns a partial binding. The root and the four inner cards
 * share the MaterialCardView type, yet each field refers to a separate view.
 */
package com.velsator.dashboard.databinding;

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
import com.velsator.dashboard.R;
import com.willy.ratingbar.RotationRatingBar;

public final class ItemOutletInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * One of four MaterialCardView children; each is distinct from the root card that getRoot
   * returns.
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
   * Resolved by the same generic lookup as the TextViews, so the view under this id in the layout
   * must be a RotationRatingBar or a subclass.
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

  /**
   * Declared as a plain View, so only View methods are available through it without a cast.
   */
  @NonNull
  public final View view;

  private ItemOutletInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardCall, @NonNull MaterialCardView cardCategory,
      @NonNull MaterialCardView cardEthnicity, @NonNull MaterialCardView cardMap,
      @NonNull ImageView ivTeleStatus, @NonNull RotationRatingBar ratingBar,
      @NonNull TextView tvCategory, @NonNull TextView tvDistance, @NonNull TextView tvEthnicity,
      @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteCode, @NonNull TextView tvSiteName,
      @NonNull TextView tvSiteStatus, @NonNull View view) {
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
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the new card rather than the parent and bind
    // receives the item root. The parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_outlet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardCall;
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported. Supplying it may expose the next one on the following run.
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
      // The generic return type is inferred from the variable, so a view of another class under
      // this id throws ClassCastException on assignment rather than giving null.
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

      id = R.id.view;
      // Last lookup. id must be set before every search, since the throw below reads whichever id
      // was assigned last.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All fourteen children were found, but the cast still throws if the layout root is not a
      // MaterialCardView.
      return new ItemOutletInfoBinding((MaterialCardView) rootView, cardCall, cardCategory,
          cardEthnicity, cardMap, ivTeleStatus, ratingBar, tvCategory, tvDistance, tvEthnicity,
          tvSiteAddress, tvSiteCode, tvSiteName, tvSiteStatus, view);
    }
    // The NullPointerException carries the resource name. Callers see a bad layout at bind time
    // rather than later at first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
