/*
 * Binds the sr_route_list_item_dms row: a CardView, a day label and three MaterialButtons under a
 * ConstraintLayout root. Callers inflate through either overload or pass an existing root to bind.
 * bind looks up each child by id and converts the first missing one into a readable exception.
 * Only a fully resolved set of views reaches the constructor, so callers may use every field
 * without null checks.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlavex.spro.R;

public final class SrRouteListItemDmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvDayName;

  /**
   * Declared as MaterialButton despite the tv prefix, so text and button styling are both
   * available. The same holds for tvRouteCount and tvVisitedCount.
   */
  @NonNull
  public final MaterialButton tvNonVisitedCount;

  @NonNull
  public final MaterialButton tvRouteCount;

  @NonNull
  public final MaterialButton tvVisitedCount;

  private SrRouteListItemDmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView tvDayName,
      @NonNull MaterialButton tvNonVisitedCount, @NonNull MaterialButton tvRouteCount,
      @NonNull MaterialButton tvVisitedCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvDayName = tvDayName;
    this.tvNonVisitedCount = tvNonVisitedCount;
    this.tvRouteCount = tvRouteCount;
    this.tvVisitedCount = tvVisitedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrRouteListItemDmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrRouteListItemDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sr_route_list_item_dms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrRouteListItemDmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id holding the missing resource. Falling out of the
    // block reaches the throw, and successful lookups never do.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tvNonVisitedCount;
      // The lookup returns whatever type the assignment expects. If the view with this id is not a
      // MaterialButton, the implicit cast throws ClassCastException here rather than a
      // missing-view error.
      MaterialButton tvNonVisitedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNonVisitedCount == null) {
        break missingId;
      }

      id = R.id.tvRouteCount;
      MaterialButton tvRouteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteCount == null) {
        break missingId;
      }

      id = R.id.tvVisitedCount;
      MaterialButton tvVisitedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedCount == null) {
        break missingId;
      }

      return new SrRouteListItemDmsBinding((ConstraintLayout) rootView, cardView, tvDayName,
          tvNonVisitedCount, tvRouteCount, tvVisitedCount);
    }
    // The integer id is turned into its resource name, in the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
