/*
 * Wraps the view tree of the frag_work_note_info layout, whose root is a ConstraintLayout, and
 * exposes twenty-eight of its descendants as typed, non-null fields, so callers need no id lookups
 * of their own. Control always ends in bind: both inflate overloads turn the layout into a view
 * and hand it to bind. bind resolves every child id in a fixed order and then either builds the
 * binding or throws. The private constructor makes bind the only way to get an instance. The
 * instance holds only references into that one inflated tree.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Instances never change: every field is final and is set once, in the constructor.
 */
public final class FragWorkNoteInfoBinding implements ViewBinding {
  /**
   * This is the exact view that was passed to bind, and getRoot returns this same object, so
   * attaching it shows the tree that every field below points into.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final MaterialCardView cardAddNew;

  @NonNull
  public final CardView cardBarChart;

  @NonNull
  public final CardView cardFrom;

  @NonNull
  public final MaterialCardView cardReport;

  @NonNull
  public final MaterialCardView cardSurvey;

  @NonNull
  public final MaterialCardView cardSurveyReport;

  @NonNull
  public final CardView cardTo;

  @NonNull
  public final CardView cardToday;

  @NonNull
  public final HorizontalScrollView holderHorizontal;

  @NonNull
  public final LinearLayout holderTop;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivOutletWiseReport;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSurvey;

  @NonNull
  public final ImageView ivSurveyReport;

  @NonNull
  public final MaterialCardView outletWiseCardReport;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromTitle;

  @NonNull
  public final TextView tvOutletWiseReport;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSurvey;

  @NonNull
  public final TextView tvSurveyReport;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayTitle;

  /**
   * Called only from bind, after all lookups have succeeded, so no argument is null. The argument
   * order in bind must match this parameter list exactly: many parameters share a type, so
   * swapping, for example, tvFrom and tvTo would still compile but bind each field to the other's
   * view.
   */
  private FragWorkNoteInfoBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart,
      @NonNull MaterialCardView cardAddNew, @NonNull CardView cardBarChart,
      @NonNull CardView cardFrom, @NonNull MaterialCardView cardReport,
      @NonNull MaterialCardView cardSurvey, @NonNull MaterialCardView cardSurveyReport,
      @NonNull CardView cardTo, @NonNull CardView cardToday,
      @NonNull HorizontalScrollView holderHorizontal, @NonNull LinearLayout holderTop,
      @NonNull ImageView ivAdd, @NonNull ImageView ivOutletWiseReport, @NonNull ImageView ivReport,
      @NonNull ImageView ivSurvey, @NonNull ImageView ivSurveyReport,
      @NonNull MaterialCardView outletWiseCardReport, @NonNull TextView tvAddNew,
      @NonNull TextView tvFrom, @NonNull TextView tvFromTitle,
      @NonNull TextView tvOutletWiseReport, @NonNull TextView tvReport, @NonNull TextView tvSurvey,
      @NonNull TextView tvSurveyReport, @NonNull TextView tvTo, @NonNull TextView tvToTitle,
      @NonNull TextView tvToday, @NonNull TextView tvTodayTitle) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.cardAddNew = cardAddNew;
    this.cardBarChart = cardBarChart;
    this.cardFrom = cardFrom;
    this.cardReport = cardReport;
    this.cardSurvey = cardSurvey;
    this.cardSurveyReport = cardSurveyReport;
    this.cardTo = cardTo;
    this.cardToday = cardToday;
    this.holderHorizontal = holderHorizontal;
    this.holderTop = holderTop;
    this.ivAdd = ivAdd;
    this.ivOutletWiseReport = ivOutletWiseReport;
    this.ivReport = ivReport;
    this.ivSurvey = ivSurvey;
    this.ivSurveyReport = ivSurveyReport;
    this.outletWiseCardReport = outletWiseCardReport;
    this.tvAddNew = tvAddNew;
    this.tvFrom = tvFrom;
    this.tvFromTitle = tvFromTitle;
    this.tvOutletWiseReport = tvOutletWiseReport;
    this.tvReport = tvReport;
    this.tvSurvey = tvSurvey;
    this.tvSurveyReport = tvSurveyReport;
    this.tvTo = tvTo;
    this.tvToTitle = tvToTitle;
    this.tvToday = tvToday;
    this.tvTodayTitle = tvTodayTitle;
  }

  /**
   * Returns the stored root typed as ConstraintLayout rather than plain View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout attributes are not
   * turned into LayoutParams, and the view stays detached for the caller to add.
   */
  @NonNull
  public static FragWorkNoteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater so that LayoutParams are built for it, but attach is
   * always false there. The view is added by hand only when attachToParent is true. In that case
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragWorkNoteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_work_note_info, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent before binding, so the returned binding's root is
      // already in the parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout. Any other type passes every lookup but then
   * fails at the constructor cast with ClassCastException. ViewBindings.findChildViewById searches
   * only the views below rootView, so an id carried by rootView itself is never matched.
   */
  @NonNull
  public static FragWorkNoteInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label gives the lookups one failure exit. A break skips the return and leaves the block
    // with id still holding the failed lookup, which is why id is assigned before each search.
    // Example: barChart is found but nothing has R.id.cardAddNew, so the break leaves id as
    // R.id.cardAddNew and that name is reported.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cardAddNew;
      MaterialCardView cardAddNew = ViewBindings.findChildViewById(rootView, id);
      if (cardAddNew == null) {
        break missingId;
      }

      id = R.id.cardBarChart;
      CardView cardBarChart = ViewBindings.findChildViewById(rootView, id);
      if (cardBarChart == null) {
        break missingId;
      }

      id = R.id.cardFrom;
      CardView cardFrom = ViewBindings.findChildViewById(rootView, id);
      if (cardFrom == null) {
        break missingId;
      }

      id = R.id.cardReport;
      MaterialCardView cardReport = ViewBindings.findChildViewById(rootView, id);
      if (cardReport == null) {
        break missingId;
      }

      id = R.id.cardSurvey;
      MaterialCardView cardSurvey = ViewBindings.findChildViewById(rootView, id);
      if (cardSurvey == null) {
        break missingId;
      }

      id = R.id.cardSurveyReport;
      MaterialCardView cardSurveyReport = ViewBindings.findChildViewById(rootView, id);
      if (cardSurveyReport == null) {
        break missingId;
      }

      id = R.id.cardTo;
      CardView cardTo = ViewBindings.findChildViewById(rootView, id);
      if (cardTo == null) {
        break missingId;
      }

      id = R.id.cardToday;
      CardView cardToday = ViewBindings.findChildViewById(rootView, id);
      if (cardToday == null) {
        break missingId;
      }

      id = R.id.holderHorizontal;
      HorizontalScrollView holderHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (holderHorizontal == null) {
        break missingId;
      }

      id = R.id.holderTop;
      LinearLayout holderTop = ViewBindings.findChildViewById(rootView, id);
      if (holderTop == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivOutletWiseReport;
      ImageView ivOutletWiseReport = ViewBindings.findChildViewById(rootView, id);
      if (ivOutletWiseReport == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSurvey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      id = R.id.ivSurveyReport;
      ImageView ivSurveyReport = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyReport == null) {
        break missingId;
      }

      id = R.id.outletWiseCardReport;
      MaterialCardView outletWiseCardReport = ViewBindings.findChildViewById(rootView, id);
      if (outletWiseCardReport == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromTitle;
      TextView tvFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTitle == null) {
        break missingId;
      }

      id = R.id.tvOutletWiseReport;
      TextView tvOutletWiseReport = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletWiseReport == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSurvey;
      TextView tvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurvey == null) {
        break missingId;
      }

      id = R.id.tvSurveyReport;
      TextView tvSurveyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyReport == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToTitle;
      TextView tvToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToTitle == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTodayTitle;
      TextView tvTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups have returned a view.
      return new FragWorkNoteInfoBinding((ConstraintLayout) rootView, barChart, cardAddNew,
          cardBarChart, cardFrom, cardReport, cardSurvey, cardSurveyReport, cardTo, cardToday,
          holderHorizontal, holderTop, ivAdd, ivOutletWiseReport, ivReport, ivSurvey, ivSurveyReport,
          outletWiseCardReport, tvAddNew, tvFrom, tvFromTitle, tvOutletWiseReport, tvReport,
          tvSurvey, tvSurveyReport, tvTo, tvToTitle, tvToday, tvTodayTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported, even when several views are missing: the first one in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
