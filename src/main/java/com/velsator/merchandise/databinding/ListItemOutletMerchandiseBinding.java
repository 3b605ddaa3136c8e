/*
 * Gives typed, direct access to the views of the list_item_outlet_merchandise layout, whose root
 * is a MaterialCardView. The inflate overloads build the tree and pass its root to bind. bind
 * checks ten required child ids in order and either returns a fully populated binding or throws,
 * naming the first id it could not find. getRoot returns the card itself so the caller can place
 * it in a list.
 */
package com.velsator.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.merchandise.R;
import com.willy.ratingbar.RotationRatingBar;

/**
 * All references are final and are set only by the private constructor, so a binding always points
 * to the same views for its whole life.
 */
public final class ListItemOutletMerchandiseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardCall;

  @NonNull
  public final MaterialCardView cardMap;

  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final TextView tvDist;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSiteStatus;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.view; only its presence is
   * required.
   */
  @NonNull
  public final View view;

  /**
   * Callable only from bind, which has already confirmed every argument is non-null; the
   * constructor itself only stores them.
   */
  private ListItemOutletMerchandiseBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardCall, @NonNull MaterialCardView cardMap,
      @NonNull RotationRatingBar ratingBar, @NonNull TextView tvDist, @NonNull TextView tvDistance,
      @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteCode, @NonNull TextView tvSiteName,
      @NonNull TextView tvSiteStatus, @NonNull View view) {
    this.rootView = rootView;
    this.cardCall = cardCall;
    this.cardMap = cardMap;
    this.ratingBar = ratingBar;
    this.tvDist = tvDist;
    this.tvDistance = tvDistance;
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
  public static ListItemOutletMerchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching so that root is the card itself; it is added to parent
   * afterwards only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ListItemOutletMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_outlet_merchandise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for each required id below rootView in the order shown, and stops at the first one that
   * is absent.
   */
  @NonNull
  public static ListItemOutletMerchandiseBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that it still holds the failing id after a break.
    int id;
    missingId: {
      // With both cardCall and tvSiteName missing, the break happens here with id equal to
      // R.id.cardCall, and the message names only that id.
      id = R.id.cardCall;
      MaterialCardView cardCall = ViewBindings.findChildViewById(rootView, id);
      if (cardCall == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RotationRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDist;
      TextView tvDist = ViewBindings.findChildViewById(rootView, id);
      if (tvDist == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws a ClassCastException if
      // the item layout root is not a MaterialCardView.
      return new ListItemOutletMerchandiseBinding((MaterialCardView) rootView, cardCall, cardMap,
          ratingBar, tvDist, tvDistance, tvSiteAddress, tvSiteCode, tvSiteName, tvSiteStatus, view);
    }
    // getResourceName gives a form such as "com.velsator.merchandise:id/tvDist", so the exception
    // names the missing view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
