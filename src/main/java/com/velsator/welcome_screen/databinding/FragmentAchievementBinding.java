/*
 * Gives typed access to the views of the fragment_achievement layout, whose root is a ScrollView
 * holding charts, a concentric progress view, a ProgressBar, a RecyclerView, cards, LinearLayouts
 * and TextViews. Callers get an instance from inflate, which builds the view tree from the layout
 * resource and hands it to bind, or they call bind directly on a tree already inflated from that
 * layout. bind finds every required child by id before the private constructor runs, so a returned
 * binding always has all eighteen view fields set and none null. The object keeps no other state;
 * its final fields all point into that one view tree.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.velsator.welcome_screen.R;
import com.velsator.welcome_screen.presentation.ui.custom.ConcentricProgressView;
import com.velsator.welcome_screen.presentation.ui.custom.NumericDistributionChartView;

public final class FragmentAchievementBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is the same view object
   * that was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout barsContainer;

  @NonNull
  public final ConcentricProgressView concentricProgressView;

  @NonNull
  public final TextView lastMonth;

  @NonNull
  public final TextView lastWeek;

  @NonNull
  public final LinearLayout layoutDashboard;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final NumericDistributionChartView numericChart;

  @NonNull
  public final CardView numericDistribution;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvCategoryLegend;

  @NonNull
  public final CardView stackedBar;

  @NonNull
  public final TextView textDeliveryValue;

  @NonNull
  public final TextView textOrderValue;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView today;

  @NonNull
  public final LinearLayout toggleGroup;

  @NonNull
  public final TextView tvProgressPercentage;

  private FragmentAchievementBinding(@NonNull ScrollView rootView, @NonNull BarChart barChart,
      @NonNull LinearLayout barsContainer, @NonNull ConcentricProgressView concentricProgressView,
      @NonNull TextView lastMonth, @NonNull TextView lastWeek, @NonNull LinearLayout layoutDashboard,
      @NonNull LinearLayout legendContainer, @NonNull NumericDistributionChartView numericChart,
      @NonNull CardView numericDistribution, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvCategoryLegend, @NonNull CardView stackedBar,
      @NonNull TextView textDeliveryValue, @NonNull TextView textOrderValue,
      @NonNull TextView textStatus, @NonNull TextView today, @NonNull LinearLayout toggleGroup,
      @NonNull TextView tvProgressPercentage) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barsContainer = barsContainer;
    this.concentricProgressView = concentricProgressView;
    this.lastMonth = lastMonth;
    this.lastWeek = lastWeek;
    this.layoutDashboard = layoutDashboard;
    this.legendContainer = legendContainer;
    this.numericChart = numericChart;
    this.numericDistribution = numericDistribution;
    this.progressbar = progressbar;
    this.rvCategoryLegend = rvCategoryLegend;
    this.stackedBar = stackedBar;
    this.textDeliveryValue = textDeliveryValue;
    this.textOrderValue = textOrderValue;
    this.textStatus = textStatus;
    this.today = today;
    this.toggleGroup = toggleGroup;
    this.tvProgressPercentage = tvProgressPercentage;
  }

  /**
   * Returns the exact ScrollView that bind received, so the caller can place it in a hierarchy or
   * hand it back as the fragment's content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to turn them into
   * LayoutParams and nothing is attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent only supplies LayoutParams
    // for the root, and the attach happens explicitly below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one findChildViewById cannot find under
   * rootView, so the order decides which id a failure reports. For example, if both barChart and
   * lastWeek are absent, the first check breaks with id equal to R.id.barChart and the lastWeek
   * lookup never runs.
   */
  @NonNull
  public static FragmentAchievementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barsContainer;
      LinearLayout barsContainer = ViewBindings.findChildViewById(rootView, id);
      if (barsContainer == null) {
        break missingId;
      }

      id = R.id.concentricProgressView;
      ConcentricProgressView concentricProgressView = ViewBindings.findChildViewById(rootView, id);
      if (concentricProgressView == null) {
        break missingId;
      }

      id = R.id.lastMonth;
      TextView lastMonth = ViewBindings.findChildViewById(rootView, id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.lastWeek;
      TextView lastWeek = ViewBindings.findChildViewById(rootView, id);
      if (lastWeek == null) {
        break missingId;
      }

      id = R.id.layoutDashboard;
      LinearLayout layoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboard == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.numericChart;
      NumericDistributionChartView numericChart = ViewBindings.findChildViewById(rootView, id);
      if (numericChart == null) {
        break missingId;
      }

      id = R.id.numericDistribution;
      CardView numericDistribution = ViewBindings.findChildViewById(rootView, id);
      if (numericDistribution == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rvCategoryLegend;
      RecyclerView rvCategoryLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryLegend == null) {
        break missingId;
      }

      id = R.id.stackedBar;
      CardView stackedBar = ViewBindings.findChildViewById(rootView, id);
      if (stackedBar == null) {
        break missingId;
      }

      id = R.id.textDeliveryValue;
      TextView textDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryValue == null) {
        break missingId;
      }

      id = R.id.textOrderValue;
      TextView textOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (textOrderValue == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      LinearLayout toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.tvProgressPercentage;
      TextView tvProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView; a tree with another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentAchievementBinding((ScrollView) rootView, barChart, barsContainer,
          concentricProgressView, lastMonth, lastWeek, layoutDashboard, legendContainer,
          numericChart, numericDistribution, progressbar, rvCategoryLegend, stackedBar,
          textDeliveryValue, textOrderValue, textStatus, today, toggleGroup, tvProgressPercentage);
    }
    // Turns the numeric id left by the break into its resource name, of the form
    // package:id/barChart, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
