/*
 * Binds the views of the dealer_item layout, a card whose root is a MaterialCardView, to typed
 * fields. Callers can then reach its buttons, labels and nested cards without repeated lookups.
 * inflate creates the layout and hands its root to bind. bind looks up each child by id in a fixed
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find, so a binding never holds a null view.
 */
package com.velsator.manage_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.manage_dealer.R;

public final class DealerItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView btnDelete;

  public final TextView btnEdit;

  public final TextView btnSurvey;

  public final MaterialCardView cardActive;

  public final MaterialCardView cardCategory;

  public final TextView tvActive;

  public final TextView tvCategory;

  public final TextView tvDistanceInMeter;

  public final TextView tvSiteAddress;

  public final TextView tvSiteName;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private DealerItemBinding(MaterialCardView rootView, TextView btnDelete,
      TextView btnEdit, TextView btnSurvey,
      MaterialCardView cardActive, MaterialCardView cardCategory,
      TextView tvActive, TextView tvCategory,
      TextView tvDistanceInMeter, TextView tvSiteAddress,
      TextView tvSiteName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnSurvey = btnSurvey;
    this.cardActive = cardActive;
    this.cardCategory = cardCategory;
    this.tvActive = tvActive;
    this.tvCategory = tvCategory;
    this.tvDistanceInMeter = tvDistanceInMeter;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteName = tvSiteName;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static DealerItemBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the branch that adds it
    // to a parent is never taken.
    return inflate(inflater, null, false);
  }

  public static DealerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so bind
    // receives the layout's own root rather than the parent. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dealer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root MaterialCardView, or the cast at the end throws
   * ClassCastException.
   */
  public static DealerItemBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: a null lookup breaks out to the error path with id still holding the failing
    // view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSurvey;
      TextView btnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnSurvey == null) {
        break missingId;
      }

      id = R.id.cardActive;
      MaterialCardView cardActive = ViewBindings.findChildViewById(rootView, id);
      if (cardActive == null) {
        break missingId;
      }

      id = R.id.cardCategory;
      MaterialCardView cardCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardCategory == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDistanceInMeter;
      TextView tvDistanceInMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceInMeter == null) {
        break missingId;
      }

      id = R.id.tvSiteAddress;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new DealerItemBinding((MaterialCardView) rootView, btnDelete, btnEdit, btnSurvey,
          cardActive, cardCategory, tvActive, tvCategory, tvDistanceInMeter, tvSiteAddress,
          tvSiteName);
    }
    // Example: if tvCategory is absent, id was last set to R.id.tvCategory before the break, so
    // the message names that resource and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
