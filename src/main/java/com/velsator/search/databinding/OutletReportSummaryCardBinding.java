/*
 * Binds the outlet_report_summary_card layout, whose MaterialCardView root holds an expand button,
 * a FlexboxLayout named holderReportSummary, a title and ten further TextViews whose names start
 * with tv. bind is the single place where views are located: each inflate overload feeds it the
 * new root, and it returns a fully populated holder or throws. All thirteen children are
 * mandatory, so a layout lacking any one of them cannot be bound.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.velsator.search.R;

public final class OutletReportSummaryCardBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as MaterialCardView rather than plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnExpand;

  /**
   * Container of type FlexboxLayout from the flexbox library; the binding only holds it and sets
   * nothing on it.
   */
  @NonNull
  public final FlexboxLayout holderReportSummary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBucketSize;

  @NonNull
  public final TextView tvExpenseAmount;

  @NonNull
  public final TextView tvLPC;

  @NonNull
  public final TextView tvLastOrder;

  @NonNull
  public final TextView tvLastVisited;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPromoExpense;

  @NonNull
  public final TextView tvSkuCount;

  @NonNull
  public final TextView tvTotalOrderCount;

  @NonNull
  public final TextView tvTotalVisited;

  /**
   * Reached only from bind, once all thirteen lookups have returned non-null views.
   */
  private OutletReportSummaryCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnExpand, @NonNull FlexboxLayout holderReportSummary,
      @NonNull TextView title, @NonNull TextView tvBucketSize, @NonNull TextView tvExpenseAmount,
      @NonNull TextView tvLPC, @NonNull TextView tvLastOrder, @NonNull TextView tvLastVisited,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvPromoExpense,
      @NonNull TextView tvSkuCount, @NonNull TextView tvTotalOrderCount,
      @NonNull TextView tvTotalVisited) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.holderReportSummary = holderReportSummary;
    this.title = title;
    this.tvBucketSize = tvBucketSize;
    this.tvExpenseAmount = tvExpenseAmount;
    this.tvLPC = tvLPC;
    this.tvLastOrder = tvLastOrder;
    this.tvLastVisited = tvLastVisited;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPromoExpense = tvPromoExpense;
    this.tvSkuCount = tvSkuCount;
    this.tvTotalOrderCount = tvTotalOrderCount;
    this.tvTotalVisited = tvTotalVisited;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletReportSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container, and the caller
    // attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletReportSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the call returns the card root that bind expects; the parent, if any, still
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.outlet_report_summary_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, leaving
      // nothing bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletReportSummaryCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnExpand;
      ImageButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.holderReportSummary;
      FlexboxLayout holderReportSummary = ViewBindings.findChildViewById(rootView, id);
      if (holderReportSummary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBucketSize;
      TextView tvBucketSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketSize == null) {
        break missingId;
      }

      id = R.id.tvExpenseAmount;
      TextView tvExpenseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAmount == null) {
        break missingId;
      }

      // Checks run in this fixed sequence, so if tvLPC and tvTotalVisited were both absent, the
      // exception would name tvLPC and never tvTotalVisited.
      id = R.id.tvLPC;
      TextView tvLPC = ViewBindings.findChildViewById(rootView, id);
      if (tvLPC == null) {
        break missingId;
      }

      id = R.id.tvLastOrder;
      TextView tvLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOrder == null) {
        break missingId;
      }

      id = R.id.tvLastVisited;
      TextView tvLastVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVisited == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPromoExpense;
      TextView tvPromoExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoExpense == null) {
        break missingId;
      }

      id = R.id.tvSkuCount;
      TextView tvSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCount == null) {
        break missingId;
      }

      id = R.id.tvTotalOrderCount;
      TextView tvTotalOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrderCount == null) {
        break missingId;
      }

      // The last of the thirteen lookups; success here means every argument passed to the
      // constructor below is non-null.
      id = R.id.tvTotalVisited;
      TextView tvTotalVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisited == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root, or the view passed to bind,
      // is not a MaterialCardView.
      return new OutletReportSummaryCardBinding((MaterialCardView) rootView, btnExpand,
          holderReportSummary, title, tvBucketSize, tvExpenseAmount, tvLPC, tvLastOrder,
          tvLastVisited, tvOrderAmount, tvPromoExpense, tvSkuCount, tvTotalOrderCount,
          tvTotalVisited);
    }
    // Only break statements reach here, so id is the lookup that just failed; getResourceName
    // expands it to package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
