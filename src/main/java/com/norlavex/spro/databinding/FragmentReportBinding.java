/*
 * Binds the report layout's ConstraintLayout root to twenty-two text views, one BarChart and four
 * nested MeterLayoutBinding objects, all held as final fields. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called on a view inflated elsewhere. bind
 * looks up all twenty-seven ids in field order. For each meter id it checks that the view exists,
 * binds it with MeterLayoutBinding.bind, and stores the nested binding rather than the view. Only
 * when every lookup succeeds is the private constructor called, so no field of an instance is ever
 * null.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.norlavex.spro.R;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView achieve;

  @NonNull
  public final TextView linePerCall;

  @NonNull
  public final TextView lineSku;

  @NonNull
  public final TextView mTarget;

  /**
   * Holds a MeterLayoutBinding built over the view found at R.id.meter1, not the view itself.
   * meter2 to meter4 follow the same pattern with their own ids.
   */
  @NonNull
  public final MeterLayoutBinding meter1;

  @NonNull
  public final MeterLayoutBinding meter2;

  @NonNull
  public final MeterLayoutBinding meter3;

  @NonNull
  public final MeterLayoutBinding meter4;

  @NonNull
  public final TextView noOfMemo;

  @NonNull
  public final TextView noOfShop;

  @NonNull
  public final TextView notOrdered;

  @NonNull
  public final TextView shopsVisited;

  @NonNull
  public final TextView strikeRateTv;

  /**
   * Typed as BarChart, so callers get the chart instance directly. bind only checks that a view
   * with this id exists and has this type.
   */
  @NonNull
  public final BarChart subCategoryBarChart;

  @NonNull
  public final TextView todayOrder;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtException;

  @NonNull
  public final TextView txtLinePerCall;

  @NonNull
  public final TextView txtMemo;

  @NonNull
  public final TextView txtMonthlyTarget;

  @NonNull
  public final TextView txtNoSite;

  @NonNull
  public final TextView txtSiteVisit;

  @NonNull
  public final TextView txtStrikeRate;

  @NonNull
  public final TextView txtTotalAchive;

  @NonNull
  public final TextView txtTotalSku;

  @NonNull
  public final TextView txtUpdatedAt;

  @NonNull
  public final TextView txtdate;

  /**
   * Private so that bind, after all twenty-seven null checks, is the only caller. Argument order
   * must match the call at the end of bind, since many parameters share the TextView type and a
   * swap would still compile.
   */
  private FragmentReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView achieve,
      @NonNull TextView linePerCall, @NonNull TextView lineSku, @NonNull TextView mTarget,
      @NonNull MeterLayoutBinding meter1, @NonNull MeterLayoutBinding meter2,
      @NonNull MeterLayoutBinding meter3, @NonNull MeterLayoutBinding meter4,
      @NonNull TextView noOfMemo, @NonNull TextView noOfShop, @NonNull TextView notOrdered,
      @NonNull TextView shopsVisited, @NonNull TextView strikeRateTv,
      @NonNull BarChart subCategoryBarChart, @NonNull TextView todayOrder,
      @NonNull TextView txtAmount, @NonNull TextView txtException, @NonNull TextView txtLinePerCall,
      @NonNull TextView txtMemo, @NonNull TextView txtMonthlyTarget, @NonNull TextView txtNoSite,
      @NonNull TextView txtSiteVisit, @NonNull TextView txtStrikeRate,
      @NonNull TextView txtTotalAchive, @NonNull TextView txtTotalSku,
      @NonNull TextView txtUpdatedAt, @NonNull TextView txtdate) {
    this.rootView = rootView;
    this.achieve = achieve;
    this.linePerCall = linePerCall;
    this.lineSku = lineSku;
    this.mTarget = mTarget;
    this.meter1 = meter1;
    this.meter2 = meter2;
    this.meter3 = meter3;
    this.meter4 = meter4;
    this.noOfMemo = noOfMemo;
    this.noOfShop = noOfShop;
    this.notOrdered = notOrdered;
    this.shopsVisited = shopsVisited;
    this.strikeRateTv = strikeRateTv;
    this.subCategoryBarChart = subCategoryBarChart;
    this.todayOrder = todayOrder;
    this.txtAmount = txtAmount;
    this.txtException = txtException;
    this.txtLinePerCall = txtLinePerCall;
    this.txtMemo = txtMemo;
    this.txtMonthlyTarget = txtMonthlyTarget;
    this.txtNoSite = txtNoSite;
    this.txtSiteVisit = txtSiteVisit;
    this.txtStrikeRate = txtStrikeRate;
    this.txtTotalAchive = txtTotalAchive;
    this.txtTotalSku = txtTotalSku;
    this.txtUpdatedAt = txtUpdatedAt;
    this.txtdate = txtdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching, so parent only supplies layout params. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any null lookup breaks out past the constructor call with id naming the missing view, so
    // only the first missing id in field order is reported.
    missingId: {
      id = R.id.achieve;
      TextView achieve = ViewBindings.findChildViewById(rootView, id);
      if (achieve == null) {
        break missingId;
      }

      id = R.id.linePerCall;
      TextView linePerCall = ViewBindings.findChildViewById(rootView, id);
      if (linePerCall == null) {
        break missingId;
      }

      id = R.id.lineSku;
      TextView lineSku = ViewBindings.findChildViewById(rootView, id);
      if (lineSku == null) {
        break missingId;
      }

      id = R.id.mTarget;
      TextView mTarget = ViewBindings.findChildViewById(rootView, id);
      if (mTarget == null) {
        break missingId;
      }

      // id is set before the meter lookup like any other, so a missing meter include is reported
      // by its own id.
      id = R.id.meter1;
      // Fetched as a plain View because only its presence is tested here, and its structure is
      // left to MeterLayoutBinding.bind.
      View meter1 = ViewBindings.findChildViewById(rootView, id);
      if (meter1 == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null. Nothing here catches
      // what it throws, so a failure inside it passes out of this bind unchanged.
      MeterLayoutBinding binding_meter1 = MeterLayoutBinding.bind(meter1);

      id = R.id.meter2;
      View meter2 = ViewBindings.findChildViewById(rootView, id);
      if (meter2 == null) {
        break missingId;
      }
      MeterLayoutBinding binding_meter2 = MeterLayoutBinding.bind(meter2);

      // Example: if meter3 is absent, the meter1 and meter2 bindings were already built, and the
      // check below breaks with id equal to R.id.meter3. Those two bindings are dropped, and the
      // message names meter3.
      id = R.id.meter3;
      View meter3 = ViewBindings.findChildViewById(rootView, id);
      if (meter3 == null) {
        break missingId;
      }
      MeterLayoutBinding binding_meter3 = MeterLayoutBinding.bind(meter3);

      id = R.id.meter4;
      View meter4 = ViewBindings.findChildViewById(rootView, id);
      if (meter4 == null) {
        break missingId;
      }
      MeterLayoutBinding binding_meter4 = MeterLayoutBinding.bind(meter4);

      id = R.id.noOfMemo;
      TextView noOfMemo = ViewBindings.findChildViewById(rootView, id);
      if (noOfMemo == null) {
        break missingId;
      }

      id = R.id.noOfShop;
      TextView noOfShop = ViewBindings.findChildViewById(rootView, id);
      if (noOfShop == null) {
        break missingId;
      }

      id = R.id.notOrdered;
      TextView notOrdered = ViewBindings.findChildViewById(rootView, id);
      if (notOrdered == null) {
        break missingId;
      }

      id = R.id.shopsVisited;
      TextView shopsVisited = ViewBindings.findChildViewById(rootView, id);
      if (shopsVisited == null) {
        break missingId;
      }

      id = R.id.strikeRateTv;
      TextView strikeRateTv = ViewBindings.findChildViewById(rootView, id);
      if (strikeRateTv == null) {
        break missingId;
      }

      id = R.id.subCategoryBarChart;
      // The lookup's generic result is cast to BarChart at this assignment. A view with this id of
      // another type throws ClassCastException rather than breaking to the missing-id path.
      BarChart subCategoryBarChart = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryBarChart == null) {
        break missingId;
      }

      id = R.id.todayOrder;
      TextView todayOrder = ViewBindings.findChildViewById(rootView, id);
      if (todayOrder == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtException;
      TextView txtException = ViewBindings.findChildViewById(rootView, id);
      if (txtException == null) {
        break missingId;
      }

      id = R.id.txtLinePerCall;
      TextView txtLinePerCall = ViewBindings.findChildViewById(rootView, id);
      if (txtLinePerCall == null) {
        break missingId;
      }

      id = R.id.txtMemo;
      TextView txtMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemo == null) {
        break missingId;
      }

      id = R.id.txtMonthlyTarget;
      TextView txtMonthlyTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyTarget == null) {
        break missingId;
      }

      id = R.id.txtNoSite;
      TextView txtNoSite = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSite == null) {
        break missingId;
      }

      id = R.id.txtSiteVisit;
      TextView txtSiteVisit = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteVisit == null) {
        break missingId;
      }

      id = R.id.txtStrikeRate;
      TextView txtStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (txtStrikeRate == null) {
        break missingId;
      }

      id = R.id.txtTotalAchive;
      TextView txtTotalAchive = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAchive == null) {
        break missingId;
      }

      id = R.id.txtTotalSku;
      TextView txtTotalSku = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSku == null) {
        break missingId;
      }

      id = R.id.txtUpdatedAt;
      TextView txtUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatedAt == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast requires the bound root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentReportBinding((ConstraintLayout) rootView, achieve, linePerCall, lineSku,
          mTarget, binding_meter1, binding_meter2, binding_meter3, binding_meter4, noOfMemo,
          noOfShop, notOrdered, shopsVisited, strikeRateTv, subCategoryBarChart, todayOrder,
          txtAmount, txtException, txtLinePerCall, txtMemo, txtMonthlyTarget, txtNoSite,
          txtSiteVisit, txtStrikeRate, txtTotalAchive, txtTotalSku, txtUpdatedAt, txtdate);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so callers that
    // handle missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
