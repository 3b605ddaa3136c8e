/*
 * Wraps one inflated outlet row, giving typed access to its edit button, status cards, icons and
 * text fields for site name, address, distance, category, temperature and active state. inflate
 * builds the outlet_item_wn layout and passes the root to bind, which locates all thirteen
 * children before the private constructor runs. The root is itself a MaterialCardView and is
 * returned by getRoot. Callers fill these fields per row; the class holds no data of its own.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.work_note.R;

/**
 * All fields are final and non-null once constructed, because bind throws before construction
 * whenever any child is absent.
 */
public final class OutletItemWnBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final MaterialCardView cardActive;

  @NonNull
  public final MaterialCardView cardCategory;

  @NonNull
  public final MaterialCardView cardTemp;

  @NonNull
  public final ImageView ivCoffee;

  @NonNull
  public final ImageView ivVcCooler;

  @NonNull
  public final LinearLayout linearLayout;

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

  @NonNull
  public final TextView tvTemp;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private OutletItemWnBinding(@NonNull MaterialCardView rootView, @NonNull TextView btnEdit,
      @NonNull MaterialCardView cardActive, @NonNull MaterialCardView cardCategory,
      @NonNull MaterialCardView cardTemp, @NonNull ImageView ivCoffee,
      @NonNull ImageView ivVcCooler, @NonNull LinearLayout linearLayout, @NonNull TextView tvActive,
      @NonNull TextView tvCategory, @NonNull TextView tvDistanceInMeter,
      @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteName, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cardActive = cardActive;
    this.cardCategory = cardCategory;
    this.cardTemp = cardTemp;
    this.ivCoffee = ivCoffee;
    this.ivVcCooler = ivVcCooler;
    this.linearLayout = linearLayout;
    this.tvActive = tvActive;
    this.tvCategory = tvCategory;
    this.tvDistanceInMeter = tvDistanceInMeter;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteName = tvSiteName;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletItemWnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, leaving layout params unset until the caller adds the
    // root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletItemWnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while still using parent for layout params;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.outlet_item_wn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, and searches only beneath it.
    return bind(root);
  }

  @NonNull
  public static OutletItemWnBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its ID is reported.
    int id;
    // On each failed lookup the break jumps straight to the error path, with id left pointing at
    // the view that could not be found.
    missingId: {
      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      id = R.id.cardTemp;
      MaterialCardView cardTemp = ViewBindings.findChildViewById(rootView, id);
      if (cardTemp == null) {
        break missingId;
      }

      id = R.id.ivCoffee;
      ImageView ivCoffee = ViewBindings.findChildViewById(rootView, id);
      if (ivCoffee == null) {
        break missingId;
      }

      id = R.id.ivVcCooler;
      ImageView ivVcCooler = ViewBindings.findChildViewById(rootView, id);
      if (ivVcCooler == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // This child shares the LinearLayout type with many containers, so a view with this ID but
      // another class would fail the assignment rather than return null.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Requires the inflated root to be a MaterialCardView; a different root class throws
      // ClassCastException.
      return new OutletItemWnBinding((MaterialCardView) rootView, btnEdit, cardActive, cardCategory,
          cardTemp, ivCoffee, ivVcCooler, linearLayout, tvActive, tvCategory, tvDistanceInMeter,
          tvSiteAddress, tvSiteName, tvTemp);
    }
    // Converts the numeric ID to a readable resource name; for example, a row lacking tvTemp after
    // all earlier lookups succeed yields a message ending in id/tvTemp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
