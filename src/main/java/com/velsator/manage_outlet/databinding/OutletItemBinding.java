/*
 * Binds the outlet_item layout, a MaterialCardView root holding ten child views: three text views
 * named as buttons, two nested cards and five text views for site details. inflate creates the
 * tree, and bind looks up every child by id in a fixed order and stores it in a public final
 * field. Callers can then set text and listeners without searching the tree again. A layout
 * lacking any of these ids fails in bind, not later when a field is used.
 */
package com.velsator.manage_outlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.manage_outlet.R;

/**
 * Translates an instance of a layout into a View object.
 */
public final class OutletItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * btnDelete, btnEdit and btnSurvey are typed as TextView, so any view the layout places at these
   * ids must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSurvey;

  @NonNull
  public final MaterialCardView cardActive;

  @NonNull
  public final MaterialCardView cardCategory;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDistanceInMeter;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSiteName;

  private OutletItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnEdit, @NonNull TextView btnSurvey, @NonNull MaterialCardView cardActive,
      @NonNull MaterialCardView cardCategory, @NonNull TextView tvActive,
      @NonNull TextView tvCategory, @NonNull TextView tvDistanceInMeter,
      @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteName) {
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
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done afterwards with addView, so
    // the returned root is the card and not the parent.
    View root = inflater.inflate(R.layout.outlet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run in field order. If several ids are missing, only the first one met, starting
    // with btnDelete, is reported, because each failure breaks out at once.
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

      // The root is cast to MaterialCardView. A layout whose root is another type fails here with
      // a ClassCastException, even if all ten children were found.
      return new OutletItemBinding((MaterialCardView) rootView, btnDelete, btnEdit, btnSurvey,
          cardActive, cardCategory, tvActive, tvCategory, tvDistanceInMeter, tvSiteAddress,
          tvSiteName);
    }
    // For example, if only tvDistanceInMeter is absent, the seven earlier lookups pass, id is left
    // at R.id.tvDistanceInMeter, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
