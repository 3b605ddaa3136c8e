/*
 * Holds typed references to the watermark layout's views, so callers can fill in the date, the
 * hour, minute and second fields, the address and the verified-by line without repeated id
 * lookups. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing view tree to bind. Both paths end in bind, which resolves every required view and only
 * then builds the instance through the private constructor. All references are final and set at
 * construction, so a binding always describes the one view tree it was bound to.
 */
package com.velsator.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.core.R;

public final class LayoutWatermarkBinding implements ViewBinding {
  /**
   * Same object as parentView, and returned by getRoot so the caller can add the whole tree to a
   * window or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final MaterialCardView cardTime1;

  @NonNull
  public final MaterialCardView cardTime2;

  @NonNull
  public final MaterialCardView cardTime3;

  @NonNull
  public final LinearLayout holderAddress;

  @NonNull
  public final LinearLayout holderDateTime;

  @NonNull
  public final LinearLayout holderTime;

  @NonNull
  public final LinearLayout holderVerifiedBy;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivVerifiedBy;

  /**
   * Not looked up by id: bind uses the root view itself for this field, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView timeSeparate1;

  @NonNull
  public final TextView timeSeparate2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvVerifiedBy;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor does no checking of its own.
   */
  private LayoutWatermarkBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull MaterialCardView cardTime1, @NonNull MaterialCardView cardTime2,
      @NonNull MaterialCardView cardTime3, @NonNull LinearLayout holderAddress,
      @NonNull LinearLayout holderDateTime, @NonNull LinearLayout holderTime,
      @NonNull LinearLayout holderVerifiedBy, @NonNull ImageView ivLocation,
      @NonNull ImageView ivVerifiedBy, @NonNull ConstraintLayout parentView,
      @NonNull TextView timeSeparate1, @NonNull TextView timeSeparate2, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvHour, @NonNull TextView tvMin,
      @NonNull TextView tvSec, @NonNull TextView tvVerifiedBy) {
    this.rootView = rootView;
    this.bar = bar;
    this.cardTime1 = cardTime1;
    this.cardTime2 = cardTime2;
    this.cardTime3 = cardTime3;
    this.holderAddress = holderAddress;
    this.holderDateTime = holderDateTime;
    this.holderTime = holderTime;
    this.holderVerifiedBy = holderVerifiedBy;
    this.ivLocation = ivLocation;
    this.ivVerifiedBy = ivVerifiedBy;
    this.parentView = parentView;
    this.timeSeparate1 = timeSeparate1;
    this.timeSeparate2 = timeSeparate2;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
    this.tvVerifiedBy = tvVerifiedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build layout
   * parameters from, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout parameters.
    // The view is then added by hand, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_watermark, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required view is looked up in turn, and id is updated before each lookup, so when a
    // lookup returns null the break leaves id naming the missing view. For example, if every view
    // up to tvDate is found but tvDate is not, id holds R.id.tvDate when control reaches the throw
    // below.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cardTime1;
      MaterialCardView cardTime1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTime1 == null) {
        break missingId;
      }

      id = R.id.cardTime2;
      MaterialCardView cardTime2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTime2 == null) {
        break missingId;
      }

      id = R.id.cardTime3;
      MaterialCardView cardTime3 = ViewBindings.findChildViewById(rootView, id);
      if (cardTime3 == null) {
        break missingId;
      }

      id = R.id.holderAddress;
      LinearLayout holderAddress = ViewBindings.findChildViewById(rootView, id);
      if (holderAddress == null) {
        break missingId;
      }

      id = R.id.holderDateTime;
      LinearLayout holderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (holderDateTime == null) {
        break missingId;
      }

      id = R.id.holderTime;
      LinearLayout holderTime = ViewBindings.findChildViewById(rootView, id);
      if (holderTime == null) {
        break missingId;
      }

      id = R.id.holderVerifiedBy;
      LinearLayout holderVerifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (holderVerifiedBy == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivVerifiedBy;
      ImageView ivVerifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedBy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, before the
      // remaining lookups run.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.timeSeparate1;
      TextView timeSeparate1 = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparate1 == null) {
        break missingId;
      }

      id = R.id.timeSeparate2;
      TextView timeSeparate2 = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparate2 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvSec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tvVerifiedBy;
      TextView tvVerifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedBy == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; rootView is passed twice, once as the root and
      // once as parentView.
      return new LayoutWatermarkBinding((ConstraintLayout) rootView, bar, cardTime1, cardTime2,
          cardTime3, holderAddress, holderDateTime, holderTime, holderVerifiedBy, ivLocation,
          ivVerifiedBy, parentView, timeSeparate1, timeSeparate2, tvAddress, tvDate, tvHour, tvMin,
          tvSec, tvVerifiedBy);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the form
    // package:id/name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
