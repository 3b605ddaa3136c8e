/*
 * Binds the fragment_global_dash_board layout to typed references: two horizontal bar charts, ten
 * cards, four nested meter bindings and thirty TextViews. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every required view by its R.id and throws at the first one that
 * is absent, so a returned instance always holds every field. After construction nothing changes:
 * all fields are final, and the object only hands out the views it was built with.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.norlavex.spro.R;

public final class FragmentGlobalDashBoardBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot; it is the same object that
   * was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart and card fields are found among the root's descendants by ID; each is non-null because
   * bind refuses to build an instance while any required view is missing.
   */
  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final HorizontalBarChart barChart2;

  @NonNull
  public final CardView card4;

  @NonNull
  public final CardView cardBarChart;

  @NonNull
  public final CardView cardBarChart2;

  @NonNull
  public final CardView cardDate;

  @NonNull
  public final CardView cardNonProductive;

  @NonNull
  public final CardView cardOutletAvg;

  @NonNull
  public final CardView cardOutletDetails;

  @NonNull
  public final CardView cardProductive;

  @NonNull
  public final CardView cardSR;

  @NonNull
  public final CardView cardSV;

  /**
   * The four meter fields are not views but nested bindings, each built from the view found for
   * its ID, so the views inside a meter are reached through that binding's own fields rather than
   * through this class.
   */
  @NonNull
  public final MeterLayoutBinding meter1;

  @NonNull
  public final MeterLayoutBinding meter2;

  @NonNull
  public final MeterLayoutBinding meter3;

  @NonNull
  public final MeterLayoutBinding meter4;

  /**
   * The TextView fields are plain lookups with no further wrapping; nothing in this class reads or
   * writes their text.
   */
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvActSr;

  @NonNull
  public final TextView tvInActSr;

  @NonNull
  public final TextView tvLpc;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMonthlyOrder;

  @NonNull
  public final TextView tvMonthlyTarget;

  @NonNull
  public final TextView tvNveSr;

  @NonNull
  public final TextView tvOFF;

  @NonNull
  public final TextView tvOutletTitle;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvProductiveSr;

  @NonNull
  public final TextView tvSrName;

  @NonNull
  public final TextView tvSrTitle;

  @NonNull
  public final TextView tvStrikeRate;

  @NonNull
  public final TextView tvTodayOrder;

  @NonNull
  public final TextView tvTodayTarget;

  @NonNull
  public final TextView tvTotalSite;

  @NonNull
  public final TextView tvTotalSr;

  @NonNull
  public final TextView tvVisited;

  @NonNull
  public final TextView tvlvSr;

  @NonNull
  public final TextView txtAOltSR;

  @NonNull
  public final TextView txtAPEOlt;

  @NonNull
  public final TextView txtAPESR;

  @NonNull
  public final TextView txtAVOltSR;

  @NonNull
  public final TextView txtAVeOltSR;

  @NonNull
  public final TextView txtAsOf;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final TextView txtUpdatedAt;

  @NonNull
  public final TextView txtdate;

  /**
   * Private, so bind is the only way to create an instance, which is what keeps every field
   * non-null. Parameters are positional and many share a type, so their order must match the call
   * in bind exactly.
   */
  private FragmentGlobalDashBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull HorizontalBarChart barChart2,
      @NonNull CardView card4, @NonNull CardView cardBarChart, @NonNull CardView cardBarChart2,
      @NonNull CardView cardDate, @NonNull CardView cardNonProductive,
      @NonNull CardView cardOutletAvg, @NonNull CardView cardOutletDetails,
      @NonNull CardView cardProductive, @NonNull CardView cardSR, @NonNull CardView cardSV,
      @NonNull MeterLayoutBinding meter1, @NonNull MeterLayoutBinding meter2,
      @NonNull MeterLayoutBinding meter3, @NonNull MeterLayoutBinding meter4,
      @NonNull TextView textView12, @NonNull TextView tvActSr, @NonNull TextView tvInActSr,
      @NonNull TextView tvLpc, @NonNull TextView tvMemo, @NonNull TextView tvMonthlyOrder,
      @NonNull TextView tvMonthlyTarget, @NonNull TextView tvNveSr, @NonNull TextView tvOFF,
      @NonNull TextView tvOutletTitle, @NonNull TextView tvPresent,
      @NonNull TextView tvProductiveSr, @NonNull TextView tvSrName, @NonNull TextView tvSrTitle,
      @NonNull TextView tvStrikeRate, @NonNull TextView tvTodayOrder,
      @NonNull TextView tvTodayTarget, @NonNull TextView tvTotalSite, @NonNull TextView tvTotalSr,
      @NonNull TextView tvVisited, @NonNull TextView tvlvSr, @NonNull TextView txtAOltSR,
      @NonNull TextView txtAPEOlt, @NonNull TextView txtAPESR, @NonNull TextView txtAVOltSR,
      @NonNull TextView txtAVeOltSR, @NonNull TextView txtAsOf, @NonNull TextView txtOr,
      @NonNull TextView txtUpdatedAt, @NonNull TextView txtdate) {
    // Each argument is stored as given, one assignment per field; nothing is checked again here
    // because bind has already rejected nulls.
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChart2 = barChart2;
    this.card4 = card4;
    this.cardBarChart = cardBarChart;
    this.cardBarChart2 = cardBarChart2;
    this.cardDate = cardDate;
    this.cardNonProductive = cardNonProductive;
    this.cardOutletAvg = cardOutletAvg;
    this.cardOutletDetails = cardOutletDetails;
    this.cardProductive = cardProductive;
    this.cardSR = cardSR;
    this.cardSV = cardSV;
    this.meter1 = meter1;
    this.meter2 = meter2;
    this.meter3 = meter3;
    this.meter4 = meter4;
    this.textView12 = textView12;
    this.tvActSr = tvActSr;
    this.tvInActSr = tvInActSr;
    this.tvLpc = tvLpc;
    this.tvMemo = tvMemo;
    this.tvMonthlyOrder = tvMonthlyOrder;
    this.tvMonthlyTarget = tvMonthlyTarget;
    this.tvNveSr = tvNveSr;
    this.tvOFF = tvOFF;
    this.tvOutletTitle = tvOutletTitle;
    this.tvPresent = tvPresent;
    this.tvProductiveSr = tvProductiveSr;
    this.tvSrName = tvSrName;
    this.tvSrTitle = tvSrTitle;
    this.tvStrikeRate = tvStrikeRate;
    this.tvTodayOrder = tvTodayOrder;
    this.tvTodayTarget = tvTodayTarget;
    this.tvTotalSite = tvTotalSite;
    this.tvTotalSr = tvTotalSr;
    this.tvVisited = tvVisited;
    this.tvlvSr = tvlvSr;
    this.txtAOltSR = txtAOltSR;
    this.txtAPEOlt = txtAPEOlt;
    this.txtAPESR = txtAPESR;
    this.txtAVOltSR = txtAVOltSR;
    this.txtAVeOltSR = txtAVeOltSR;
    this.txtAsOf = txtAsOf;
    this.txtOr = txtOr;
    this.txtUpdatedAt = txtUpdatedAt;
    this.txtdate = txtdate;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout. A caller that needs the whole inflated
   * layout takes this view rather than any single field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the layout is inflated detached and
    // the layout_ attributes on its root have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach, because
    // LayoutInflater would then return the parent instead of the layout root, and bind needs the
    // root. Passing parent still lets the root receive layout params that suit that parent.
    View root = inflater.inflate(R.layout.fragment_global_dash_board, parent, false);
    // Attaching is done by hand afterwards. When attachToParent is true, parent must be non-null,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. If a view is missing, the exception is thrown with the root
    // already attached to parent whenever attaching was requested.
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalDashBoardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A break out of this block skips the return at its end and falls through to the throw below.
    // The order of the lookups decides which view is reported when several are absent: with both
    // card4 and cardSV gone, card4 is named because it is checked first.
    missingId: {
      id = R.id.barChart;
      // findChildViewById returns null when nothing under rootView has this ID. The generic result
      // is assigned straight to the declared type, so a view of another class under this ID fails
      // with a ClassCastException rather than a null.
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barChart2;
      HorizontalBarChart barChart2 = ViewBindings.findChildViewById(rootView, id);
      if (barChart2 == null) {
        break missingId;
      }

      id = R.id.card4;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.cardBarChart;
      CardView cardBarChart = ViewBindings.findChildViewById(rootView, id);
      if (cardBarChart == null) {
        break missingId;
      }

      id = R.id.cardBarChart2;
      CardView cardBarChart2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBarChart2 == null) {
        break missingId;
      }

      id = R.id.cardDate;
      CardView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.cardNonProductive;
      CardView cardNonProductive = ViewBindings.findChildViewById(rootView, id);
      if (cardNonProductive == null) {
        break missingId;
      }

      id = R.id.cardOutletAvg;
      CardView cardOutletAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardOutletAvg == null) {
        break missingId;
      }

      id = R.id.cardOutletDetails;
      CardView cardOutletDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardOutletDetails == null) {
        break missingId;
      }

      id = R.id.cardProductive;
      CardView cardProductive = ViewBindings.findChildViewById(rootView, id);
      if (cardProductive == null) {
        break missingId;
      }

      id = R.id.cardSR;
      CardView cardSR = ViewBindings.findChildViewById(rootView, id);
      if (cardSR == null) {
        break missingId;
      }

      id = R.id.cardSV;
      CardView cardSV = ViewBindings.findChildViewById(rootView, id);
      if (cardSV == null) {
        break missingId;
      }

      // Meter roots are fetched as plain View, with no type check. The nested binding is built
      // only after the null check, so MeterLayoutBinding.bind never receives null.
      id = R.id.meter1;
      View meter1 = ViewBindings.findChildViewById(rootView, id);
      if (meter1 == null) {
        break missingId;
      }
      // A view missing inside the meter is not reported through this method's break; whatever
      // MeterLayoutBinding.bind throws propagates straight out of this method.
      MeterLayoutBinding binding_meter1 = MeterLayoutBinding.bind(meter1);

      id = R.id.meter2;
      View meter2 = ViewBindings.findChildViewById(rootView, id);
      if (meter2 == null) {
        break missingId;
      }
      MeterLayoutBinding binding_meter2 = MeterLayoutBinding.bind(meter2);

      id = R.id.meter3;
      View meter3 = ViewBindings.findChildViewById(rootView, id);
      if (meter3 == null) {
        break missingId;
      }
      MeterLayoutBinding binding_meter3 = MeterLayoutBinding.bind(meter3);

      // The fourth meter is the last nested binding; every lookup after it is a direct TextView.
      id = R.id.meter4;
      View meter4 = ViewBindings.findChildViewById(rootView, id);
      if (meter4 == null) {
        break missingId;
      }
      MeterLayoutBinding binding_meter4 = MeterLayoutBinding.bind(meter4);

      // From here on every lookup is a TextView. The pattern stays the same: id is set before each
      // call so that the throw can name the view that failed.
      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tvActSr;
      TextView tvActSr = ViewBindings.findChildViewById(rootView, id);
      if (tvActSr == null) {
        break missingId;
      }

      id = R.id.tvInActSr;
      TextView tvInActSr = ViewBindings.findChildViewById(rootView, id);
      if (tvInActSr == null) {
        break missingId;
      }

      id = R.id.tvLpc;
      TextView tvLpc = ViewBindings.findChildViewById(rootView, id);
      if (tvLpc == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvMonthlyOrder;
      TextView tvMonthlyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyOrder == null) {
        break missingId;
      }

      id = R.id.tvMonthlyTarget;
      TextView tvMonthlyTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTarget == null) {
        break missingId;
      }

      id = R.id.tvNveSr;
      TextView tvNveSr = ViewBindings.findChildViewById(rootView, id);
      if (tvNveSr == null) {
        break missingId;
      }

      id = R.id.tvOFF;
      TextView tvOFF = ViewBindings.findChildViewById(rootView, id);
      if (tvOFF == null) {
        break missingId;
      }

      id = R.id.tvOutletTitle;
      TextView tvOutletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletTitle == null) {
        break missingId;
      }

      id = R.id.tvPresent;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tvProductiveSr;
      TextView tvProductiveSr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductiveSr == null) {
        break missingId;
      }

      id = R.id.tvSrName;
      TextView tvSrName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrName == null) {
        break missingId;
      }

      id = R.id.tvSrTitle;
      TextView tvSrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSrTitle == null) {
        break missingId;
      }

      id = R.id.tvStrikeRate;
      TextView tvStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvTodayOrder;
      TextView tvTodayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOrder == null) {
        break missingId;
      }

      id = R.id.tvTodayTarget;
      TextView tvTodayTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTarget == null) {
        break missingId;
      }

      id = R.id.tvTotalSite;
      TextView tvTotalSite = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSite == null) {
        break missingId;
      }

      id = R.id.tvTotalSr;
      TextView tvTotalSr = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSr == null) {
        break missingId;
      }

      id = R.id.tvVisited;
      TextView tvVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvVisited == null) {
        break missingId;
      }

      id = R.id.tvlvSr;
      TextView tvlvSr = ViewBindings.findChildViewById(rootView, id);
      if (tvlvSr == null) {
        break missingId;
      }

      // The txt fields follow the tv fields, in the same order in which they are passed to the
      // constructor below.
      id = R.id.txtAOltSR;
      TextView txtAOltSR = ViewBindings.findChildViewById(rootView, id);
      if (txtAOltSR == null) {
        break missingId;
      }

      id = R.id.txtAPEOlt;
      TextView txtAPEOlt = ViewBindings.findChildViewById(rootView, id);
      if (txtAPEOlt == null) {
        break missingId;
      }

      id = R.id.txtAPESR;
      TextView txtAPESR = ViewBindings.findChildViewById(rootView, id);
      if (txtAPESR == null) {
        break missingId;
      }

      id = R.id.txtAVOltSR;
      TextView txtAVOltSR = ViewBindings.findChildViewById(rootView, id);
      if (txtAVOltSR == null) {
        break missingId;
      }

      id = R.id.txtAVeOltSR;
      TextView txtAVeOltSR = ViewBindings.findChildViewById(rootView, id);
      if (txtAVeOltSR == null) {
        break missingId;
      }

      id = R.id.txtAsOf;
      TextView txtAsOf = ViewBindings.findChildViewById(rootView, id);
      if (txtAsOf == null) {
        break missingId;
      }

      id = R.id.txtOr;
      TextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      id = R.id.txtUpdatedAt;
      TextView txtUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatedAt == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all forty-six views were found.
      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a root of any other class
      // throws ClassCastException here, after every lookup has passed. The arguments are
      // positional and the thirty TextViews share one type, so swapping two names still compiles
      // but wires a field to the wrong view.
      return new FragmentGlobalDashBoardBinding((ConstraintLayout) rootView, barChart, barChart2,
          card4, cardBarChart, cardBarChart2, cardDate, cardNonProductive, cardOutletAvg,
          cardOutletDetails, cardProductive, cardSR, cardSV, binding_meter1, binding_meter2,
          binding_meter3, binding_meter4, textView12, tvActSr, tvInActSr, tvLpc, tvMemo,
          tvMonthlyOrder, tvMonthlyTarget, tvNveSr, tvOFF, tvOutletTitle, tvPresent,
          tvProductiveSr, tvSrName, tvSrTitle, tvStrikeRate, tvTodayOrder, tvTodayTarget, tvTotalSite,
          tvTotalSr, tvVisited, tvlvSr, txtAOltSR, txtAPEOlt, txtAPESR, txtAVOltSR, txtAVeOltSR,
          txtAsOf, txtOr, txtUpdatedAt, txtdate);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName turns that ID
    // into package:type/entry form, so a missing cardDate produces a message ending in
    // com.norlavex.spro:id/cardDate.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the non-null contract of the fields. No partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
