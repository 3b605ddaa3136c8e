/*
 * Binds the layout_pm_report layout. Its root is a MaterialCardView holding a loading indicator, a
 * no-data TextView, header and summary rows, a RecyclerView, a title and two total fields. inflate
 * builds the tree and hands it to bind, which resolves each child id in order and returns a
 * binding only when every one is found. Unlike the other bindings here, the root is also a public
 * field, so getRoot and cardViewPMReport return the same object.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velsator.dashboard.R;

public final class LayoutPmReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: it is taken from the root, not looked up by id, so it always exists
   * once bind succeeds.
   */
  @NonNull
  public final MaterialCardView cardViewPMReport;

  @NonNull
  public final CircularProgressIndicator loadingPMReport;

  @NonNull
  public final TextView noDataPMReport;

  @NonNull
  public final LinearLayout pmReportHeader;

  @NonNull
  public final RecyclerView pmReportRecyclerView;

  @NonNull
  public final LinearLayout pmReportSummary;

  @NonNull
  public final TextView titlePMReport;

  @NonNull
  public final TextView tvTotalMemoCount;

  @NonNull
  public final TextView tvTotalSales;

  private LayoutPmReportBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewPMReport,
      @NonNull CircularProgressIndicator loadingPMReport, @NonNull TextView noDataPMReport,
      @NonNull LinearLayout pmReportHeader, @NonNull RecyclerView pmReportRecyclerView,
      @NonNull LinearLayout pmReportSummary, @NonNull TextView titlePMReport,
      @NonNull TextView tvTotalMemoCount, @NonNull TextView tvTotalSales) {
    this.rootView = rootView;
    this.cardViewPMReport = cardViewPMReport;
    this.loadingPMReport = loadingPMReport;
    this.noDataPMReport = noDataPMReport;
    this.pmReportHeader = pmReportHeader;
    this.pmReportRecyclerView = pmReportRecyclerView;
    this.pmReportSummary = pmReportSummary;
    this.titlePMReport = titlePMReport;
    this.tvTotalMemoCount = tvTotalMemoCount;
    this.tvTotalSales = tvTotalSales;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPmReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPmReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new card rather than the parent. A true attachToParent then
    // adds the card by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_pm_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPmReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done here; the root is cast directly. The cast throws ClassCastException
      // before any id is checked if the root is not a MaterialCardView. id is first assigned
      // below, since this step cannot break out of the block.
      MaterialCardView cardViewPMReport = (MaterialCardView) rootView;

      id = R.id.loadingPMReport;
      // The indicator and the no-data text are only found here; this binding sets no visibility on
      // them, so showing one or the other is up to callers.
      CircularProgressIndicator loadingPMReport = ViewBindings.findChildViewById(rootView, id);
      if (loadingPMReport == null) {
        break missingId;
      }

      id = R.id.noDataPMReport;
      TextView noDataPMReport = ViewBindings.findChildViewById(rootView, id);
      if (noDataPMReport == null) {
        break missingId;
      }

      id = R.id.pmReportHeader;
      LinearLayout pmReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (pmReportHeader == null) {
        break missingId;
      }

      id = R.id.pmReportRecyclerView;
      RecyclerView pmReportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pmReportRecyclerView == null) {
        break missingId;
      }

      id = R.id.pmReportSummary;
      LinearLayout pmReportSummary = ViewBindings.findChildViewById(rootView, id);
      if (pmReportSummary == null) {
        break missingId;
      }

      id = R.id.titlePMReport;
      TextView titlePMReport = ViewBindings.findChildViewById(rootView, id);
      if (titlePMReport == null) {
        break missingId;
      }

      id = R.id.tvTotalMemoCount;
      TextView tvTotalMemoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMemoCount == null) {
        break missingId;
      }

      id = R.id.tvTotalSales;
      TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSales == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so the rootView and cardViewPMReport fields
      // refer to one instance.
      return new LayoutPmReportBinding((MaterialCardView) rootView, cardViewPMReport,
          loadingPMReport, noDataPMReport, pmReportHeader, pmReportRecyclerView, pmReportSummary,
          titlePMReport, tvTotalMemoCount, tvTotalSales);
    }
    // For example, if only tvTotalSales is missing, the seven earlier lookups pass, id ends as
    // R.id.tvTotalSales, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
