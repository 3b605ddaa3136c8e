/*
 * View binding for item_nd_report.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

/**
 * Wraps an item_nd_report row, a LinearLayout with four TextViews and one MaterialCardView child,
 * each exposed as a final field and resolved by bind.
 */
public final class ItemNdReportBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView lastWeekValue;

  @NonNull
  public final TextView ndValue;

  /**
   * A card inside the row, separate from the root and from the ndValue TextView.
   */
  @NonNull
  public final MaterialCardView ndValueCard;

  @NonNull
  public final TextView twoWeeksAgoValue;

  /**
   * Private so only bind builds instances, and only once all five children are found.
   */
  private ItemNdReportBinding(@NonNull LinearLayout rootView, @NonNull TextView dayName, @NonNull TextView lastWeekValue, @NonNull TextView ndValue, @NonNull MaterialCardView ndValueCard, @NonNull TextView twoWeeksAgoValue) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.lastWeekValue = lastWeekValue;
    this.ndValue = ndValue;
    this.ndValueCard = ndValueCard;
    this.twoWeeksAgoValue = twoWeeksAgoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a root with no parent attached.
   */
  @NonNull
  public static ItemNdReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNdReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, run only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nd_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves dayName, lastWeekValue, ndValue, ndValueCard and twoWeeksAgoValue in that order and
   * fails at the first gap.
   */
  @NonNull
  public static ItemNdReportBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error can name the view not found.
    int id;
    // Breaking out skips the constructor call and leads to the exception.
    missingId: {
      id = R.id.dayName;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.lastWeekValue;
      TextView lastWeekValue = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekValue == null) {
        break missingId;
      }

      id = R.id.ndValue;
      TextView ndValue = ViewBindings.findChildViewById(rootView, id);
      if (ndValue == null) {
        break missingId;
      }

      id = R.id.ndValueCard;
      // Looked up with the same helper as the TextViews; a view of another type under this id
      // would throw ClassCastException at this assignment.
      MaterialCardView ndValueCard = ViewBindings.findChildViewById(rootView, id);
      if (ndValueCard == null) {
        break missingId;
      }

      id = R.id.twoWeeksAgoValue;
      TextView twoWeeksAgoValue = ViewBindings.findChildViewById(rootView, id);
      if (twoWeeksAgoValue == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new ItemNdReportBinding((LinearLayout) rootView, dayName, lastWeekValue, ndValue, ndValueCard, twoWeeksAgoValue);
    }
    // If the first three lookups succeed but ndValueCard fails, id is R.id.ndValueCard and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
