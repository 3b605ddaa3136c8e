// Generated-style ViewBinding for the fragment_half_day_report layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds a ScrollView root to twelve TextViews and nothing else; bind looks up all twelve in field
 * order and builds the instance only when every one is present.
 */
public final class FragmentHalfDayReportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvDayName;

  /**
   * Each tvHalf field has a companion ending in Second; the four pairs are separate views with
   * their own ids, each looked up and checked on its own.
   */
  @NonNull
  public final TextView tvHalfNonPrdOut;

  @NonNull
  public final TextView tvHalfNonPrdOutSecond;

  @NonNull
  public final TextView tvHalfOrdAmt;

  @NonNull
  public final TextView tvHalfOrdAmtSecond;

  @NonNull
  public final TextView tvHalfPrdOut;

  @NonNull
  public final TextView tvHalfPrdOutSecond;

  @NonNull
  public final TextView tvHalfVstOut;

  @NonNull
  public final TextView tvHalfVstOutSecond;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvTotalOutlet;

  @NonNull
  public final TextView tvTotalSales;

  /**
   * The constructor takes the root plus the twelve views in the same order bind passes them; as it
   * is private, bind is the only way to get an instance.
   */
  private FragmentHalfDayReportBinding(@NonNull ScrollView rootView, @NonNull TextView tvDayName, @NonNull TextView tvHalfNonPrdOut, @NonNull TextView tvHalfNonPrdOutSecond, @NonNull TextView tvHalfOrdAmt, @NonNull TextView tvHalfOrdAmtSecond, @NonNull TextView tvHalfPrdOut, @NonNull TextView tvHalfPrdOutSecond, @NonNull TextView tvHalfVstOut, @NonNull TextView tvHalfVstOutSecond, @NonNull TextView tvRoute, @NonNull TextView tvTotalOutlet, @NonNull TextView tvTotalSales) {
    this.rootView = rootView;
    this.tvDayName = tvDayName;
    this.tvHalfNonPrdOut = tvHalfNonPrdOut;
    this.tvHalfNonPrdOutSecond = tvHalfNonPrdOutSecond;
    this.tvHalfOrdAmt = tvHalfOrdAmt;
    this.tvHalfOrdAmtSecond = tvHalfOrdAmtSecond;
    this.tvHalfPrdOut = tvHalfPrdOut;
    this.tvHalfPrdOutSecond = tvHalfPrdOutSecond;
    this.tvHalfVstOut = tvHalfVstOut;
    this.tvHalfVstOutSecond = tvHalfVstOutSecond;
    this.tvRoute = tvRoute;
    this.tvTotalOutlet = tvTotalOutlet;
    this.tvTotalSales = tvTotalSales;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHalfDayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHalfDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with true LayoutInflater would hand back
    // parent rather than the layout root bind needs.
    View root = inflater.inflate(R.layout.fragment_half_day_report, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHalfDayReportBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the twelve lookups breaks out here; the rest are skipped and id keeps the
    // value that failed.
    missingId: {
      id = R.id.tvDayName;
      // findChildViewById checks the views beneath rootView, and the TextView type is applied by a
      // cast at assignment, so a view of another type throws ClassCastException.
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tvHalfNonPrdOut;
      TextView tvHalfNonPrdOut = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfNonPrdOut == null) {
        break missingId;
      }

      // The Second views are looked up right after their first counterparts, so a missing pair
      // member is reported before any later field.
      id = R.id.tvHalfNonPrdOutSecond;
      TextView tvHalfNonPrdOutSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfNonPrdOutSecond == null) {
        break missingId;
      }

      id = R.id.tvHalfOrdAmt;
      TextView tvHalfOrdAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfOrdAmt == null) {
        break missingId;
      }

      id = R.id.tvHalfOrdAmtSecond;
      TextView tvHalfOrdAmtSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfOrdAmtSecond == null) {
        break missingId;
      }

      id = R.id.tvHalfPrdOut;
      TextView tvHalfPrdOut = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfPrdOut == null) {
        break missingId;
      }

      id = R.id.tvHalfPrdOutSecond;
      TextView tvHalfPrdOutSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfPrdOutSecond == null) {
        break missingId;
      }

      id = R.id.tvHalfVstOut;
      TextView tvHalfVstOut = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfVstOut == null) {
        break missingId;
      }

      id = R.id.tvHalfVstOutSecond;
      TextView tvHalfVstOutSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfVstOutSecond == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvTotalOutlet;
      TextView tvTotalOutlet = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutlet == null) {
        break missingId;
      }

      id = R.id.tvTotalSales;
      TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSales == null) {
        break missingId;
      }

      // Casting to ScrollView happens only after all twelve TextViews are found; a root of another
      // type throws ClassCastException here.
      return new FragmentHalfDayReportBinding((ScrollView) rootView, tvDayName, tvHalfNonPrdOut, tvHalfNonPrdOutSecond, tvHalfOrdAmt, tvHalfOrdAmtSecond, tvHalfPrdOut, tvHalfPrdOutSecond, tvHalfVstOut, tvHalfVstOutSecond, tvRoute, tvTotalOutlet, tvTotalSales);
    }
    // Example: all views through tvRoute found but tvTotalOutlet missing leaves id at
    // R.id.tvTotalOutlet, and its resource name, of the form package:id/name, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

