/*
 * Wraps the user report summary card layout in typed references to its expand button,
 * sales-summary holder, title and six counter text views. The inflate overloads build the view
 * tree from R.layout.user_report_summary_card and then pass its root to bind, which finds each
 * child by id. Any required child that is absent stops binding with an exception that names that
 * child's resource, so a caller either gets every field filled or no binding at all.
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

import com.google.android.material.card.MaterialCardView;
import com.velsator.search.R;

/**
 * The root card is held privately and exposed through getRoot; the parent field refers to that
 * same view object.
 */
public final class UserReportSummaryCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnExpand;

  @NonNull
  public final LinearLayout holderSalesSummary;

  /**
   * Not a child lookup: bind fills this with rootView cast to MaterialCardView, so it is always
   * the same instance getRoot returns.
   */
  @NonNull
  public final MaterialCardView parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvSrContribution;

  @NonNull
  public final TextView tvTotalSr;

  @NonNull
  public final TextView tvUniqueOrder;

  @NonNull
  public final TextView tvUniqueShop;

  @NonNull
  public final TextView tvUniqueVisit;

  private UserReportSummaryCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnExpand, @NonNull LinearLayout holderSalesSummary,
      @NonNull MaterialCardView parent, @NonNull TextView title, @NonNull TextView tvOrderCount,
      @NonNull TextView tvSrContribution, @NonNull TextView tvTotalSr, @NonNull TextView tvUniqueOrder,
      @NonNull TextView tvUniqueShop, @NonNull TextView tvUniqueVisit) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.holderSalesSummary = holderSalesSummary;
    this.parent = parent;
    this.title = title;
    this.tvOrderCount = tvOrderCount;
    this.tvSrContribution = tvSrContribution;
    this.tvTotalSr = tvTotalSr;
    this.tvUniqueOrder = tvUniqueOrder;
    this.tvUniqueShop = tvUniqueShop;
    this.tvUniqueVisit = tvUniqueVisit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReportSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the view nor supplies a parent, so the inflated root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReportSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the inflated root's layout parameters without adding it;
    // the view is added in the next step only when requested. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.user_report_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReportSummaryCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path below with id
    // still holding the id just tried. For example, if tvTotalSr is absent, id equals
    // R.id.tvTotalSr when control leaves the block.
    missingId: {
      id = R.id.btnExpand;
      ImageButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.holderSalesSummary;
      LinearLayout holderSalesSummary = ViewBindings.findChildViewById(rootView, id);
      if (holderSalesSummary == null) {
        break missingId;
      }

      // The cast runs after the first two lookups, so a root that is not a MaterialCardView fails
      // here with a ClassCastException rather than the missing-view message.
      MaterialCardView parent = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvSrContribution;
      TextView tvSrContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvSrContribution == null) {
        break missingId;
      }

      id = R.id.tvTotalSr;
      TextView tvTotalSr = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSr == null) {
        break missingId;
      }

      id = R.id.tvUniqueOrder;
      TextView tvUniqueOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueOrder == null) {
        break missingId;
      }

      id = R.id.tvUniqueShop;
      TextView tvUniqueShop = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueShop == null) {
        break missingId;
      }

      id = R.id.tvUniqueVisit;
      TextView tvUniqueVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueVisit == null) {
        break missingId;
      }

      // Reached only when all nine child lookups found a view.
      return new UserReportSummaryCardBinding((MaterialCardView) rootView, btnExpand,
          holderSalesSummary, parent, title, tvOrderCount, tvSrContribution, tvTotalSr,
          tvUniqueOrder, tvUniqueShop, tvUniqueVisit);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
