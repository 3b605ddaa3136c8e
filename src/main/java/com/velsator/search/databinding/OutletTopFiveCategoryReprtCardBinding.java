/*
 * Binds the outlet_top_five_category_reprt_card layout, whose MaterialCardView root holds a
 * BarChart from the charting library, an expand button, a LinearLayout named holderChart and two
 * titles. inflate creates the tree and delegates to bind, which locates the five children in
 * order. It returns the holder only when all five are present; otherwise it throws with the first
 * absent ID.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.velsator.search.R;

public final class OutletTopFiveCategoryReprtCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageButton btnExpand;

  @NonNull
  public final LinearLayout holderChart;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * Only bind constructs the holder, after confirming that each view exists.
   */
  private OutletTopFiveCategoryReprtCardBinding(@NonNull MaterialCardView rootView,
      @NonNull BarChart barChart, @NonNull ImageButton btnExpand,
      @NonNull LinearLayout holderChart, @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnExpand = btnExpand;
    this.holderChart = holderChart;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletTopFiveCategoryReprtCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletTopFiveCategoryReprtCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the call returns the card root that bind casts.
    View root = inflater.inflate(R.layout.outlet_top_five_category_reprt_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletTopFiveCategoryReprtCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // barChart is checked first, so a layout missing both the chart and title2 reports the
      // chart's ID.
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      ImageButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.holderChart;
      LinearLayout holderChart = ViewBindings.findChildViewById(rootView, id);
      if (holderChart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a MaterialCardView.
      return new OutletTopFiveCategoryReprtCardBinding((MaterialCardView) rootView, barChart,
          btnExpand, holderChart, title, title2);
    }
    // Because each break follows its own assignment to id, this resolves the ID of the failed
    // lookup to its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
