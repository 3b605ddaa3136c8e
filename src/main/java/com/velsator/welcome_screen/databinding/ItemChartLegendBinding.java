/*
 * Binds item_chart_legend, a LinearLayout holding a colour swatch View and a label TextView.
 * Either inflate overload funnels into bind, which finds the swatch first and the label second and
 * throws for the first one not found. It returns a holder whose two child fields are then never
 * null.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.welcome_screen.R;

public final class ItemChartLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View legendColorView;

  @NonNull
  public final TextView legendTextView;

  private ItemChartLegendBinding(@NonNull LinearLayout rootView, @NonNull View legendColorView,
      @NonNull TextView legendTextView) {
    this.rootView = rootView;
    this.legendColorView = legendColorView;
    this.legendTextView = legendTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it is used only for layout parameters; the view is attached by the
    // addView step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chart_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartLegendBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, reporting the last looked-up ID.
    int id;
    missingId: {
      id = R.id.legendColorView;
      View legendColorView = ViewBindings.findChildViewById(rootView, id);
      if (legendColorView == null) {
        break missingId;
      }

      // Reached only when legendColorView was found, so a failure from here on reports
      // legendTextView's ID.
      id = R.id.legendTextView;
      TextView legendTextView = ViewBindings.findChildViewById(rootView, id);
      if (legendTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemChartLegendBinding((LinearLayout) rootView, legendColorView, legendTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
