/*
 * Gives typed, final references to the views of the fragment_pm_report layout, so callers reach
 * them without their own lookups. Both inflate overloads create the view tree and pass it to bind.
 * bind finds each required id under the root and builds an instance only when all of them are
 * present, otherwise it throws. bind can also be called directly on a tree inflated elsewhere. The
 * included sub-layout is held as its own LayoutPmReportBinding rather than as a bare view.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dashboard.R;

public final class FragmentPmReportBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so a layout whose root is any other type fails there
   * with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final AppCompatImageView btnDatePicker;

  @NonNull
  public final TextView datePeriod;

  /**
   * A nested binding, so the included layout's views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final LayoutPmReportBinding includePmReport;

  @NonNull
  public final LinearLayout periodRow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePMReportOutside;

  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final TextView txtDate;

  private FragmentPmReportBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout btnBack,
      @NonNull AppCompatImageView btnDatePicker, @NonNull TextView datePeriod,
      @NonNull LayoutPmReportBinding includePmReport, @NonNull LinearLayout periodRow,
      @NonNull TextView title, @NonNull TextView titlePMReportOutside,
      @NonNull FrameLayout topAppBar, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDatePicker = btnDatePicker;
    this.datePeriod = datePeriod;
    this.includePmReport = includePmReport;
    this.periodRow = periodRow;
    this.title = title;
    this.titlePMReportOutside = titlePMReportOutside;
    this.topAppBar = topAppBar;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, so
    // the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attaching is
    // done by hand below, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pm_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmReportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any missing view breaks out of this labeled block to the throw below, so the first absent id
    // in lookup order is the one reported.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDatePicker;
      AppCompatImageView btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.datePeriod;
      TextView datePeriod = ViewBindings.findChildViewById(rootView, id);
      if (datePeriod == null) {
        break missingId;
      }

      id = R.id.includePmReport;
      // Found as a plain View because it is the root of an included layout, then wrapped before
      // the remaining ids are checked.
      View includePmReport = ViewBindings.findChildViewById(rootView, id);
      if (includePmReport == null) {
        break missingId;
      }
      LayoutPmReportBinding binding_includePmReport = LayoutPmReportBinding.bind(includePmReport);

      id = R.id.periodRow;
      LinearLayout periodRow = ViewBindings.findChildViewById(rootView, id);
      if (periodRow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlePMReportOutside;
      TextView titlePMReportOutside = ViewBindings.findChildViewById(rootView, id);
      if (titlePMReportOutside == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      FrameLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new FragmentPmReportBinding((NestedScrollView) rootView, btnBack, btnDatePicker,
          datePeriod, binding_includePmReport, periodRow, title, titlePMReportOutside, topAppBar,
          txtDate);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
