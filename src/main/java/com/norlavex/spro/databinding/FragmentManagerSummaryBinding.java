/*
 * Wraps the views of the fragment_manager_summary layout in one object, so callers reach them
 * through typed final fields instead of repeated id lookups. Callers either call inflate, which
 * builds the view tree from the layout resource and passes its root to bind, or call bind on a
 * tree they already have. bind resolves every required child by id, stops at the first one absent,
 * and passes all of them to the private constructor. A returned binding therefore always holds
 * non-null references, and getRoot gives back the RelativeLayout at the top of the tree.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class FragmentManagerSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEndDate;

  @NonNull
  public final TextView btnStartDate;

  @NonNull
  public final ConstraintLayout dateHolder;

  @NonNull
  public final RecyclerView rvMspItem;

  @NonNull
  public final MaterialCardView summaryHolder;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvEndDateTitle;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvStartDateTitle;

  @NonNull
  public final TextView tvTodayOrder;

  @NonNull
  public final TextView tvYesterdayOrder;

  /**
   * Private, so instances come only from bind after every view has been found; each field is
   * assigned once here and never changes.
   */
  private FragmentManagerSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEndDate,
      @NonNull TextView btnStartDate, @NonNull ConstraintLayout dateHolder,
      @NonNull RecyclerView rvMspItem, @NonNull MaterialCardView summaryHolder,
      @NonNull TextView tvCollectionAmount, @NonNull TextView tvDeliveryAmount,
      @NonNull TextView tvDueAmount, @NonNull TextView tvEndDateTitle,
      @NonNull TextView tvInvoiceAmount, @NonNull TextView tvStartDateTitle,
      @NonNull TextView tvTodayOrder, @NonNull TextView tvYesterdayOrder) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.dateHolder = dateHolder;
    this.rvMspItem = rvMspItem;
    this.summaryHolder = summaryHolder;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvDueAmount = tvDueAmount;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvStartDateTitle = tvStartDateTitle;
    this.tvTodayOrder = tvTodayOrder;
    this.tvYesterdayOrder = tvYesterdayOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes that need a parent's LayoutParams
    // are not applied, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, but still passes parent so LayoutParams are
    // generated for root. Any attaching is done by hand below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_manager_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first view not found. Lookups run in field order: if both btnStartDate and tvDueAmount
    // were absent, the error would name btnStartDate.
    missingId: {
      id = R.id.btnEndDate;
      TextView btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      TextView btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.dateHolder;
      ConstraintLayout dateHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateHolder == null) {
        break missingId;
      }

      id = R.id.rvMspItem;
      RecyclerView rvMspItem = ViewBindings.findChildViewById(rootView, id);
      if (rvMspItem == null) {
        break missingId;
      }

      id = R.id.summaryHolder;
      MaterialCardView summaryHolder = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolder == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAmount;
      TextView tvDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tvEndDateTitle;
      TextView tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAmount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvStartDateTitle;
      TextView tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayOrder;
      TextView tvTodayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOrder == null) {
        break missingId;
      }

      id = R.id.tvYesterdayOrder;
      TextView tvYesterdayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayOrder == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new FragmentManagerSummaryBinding((RelativeLayout) rootView, btnEndDate, btnStartDate,
          dateHolder, rvMspItem, summaryHolder, tvCollectionAmount, tvDeliveryAmount, tvDueAmount,
          tvEndDateTitle, tvInvoiceAmount, tvStartDateTitle, tvTodayOrder, tvYesterdayOrder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // btnEndDate is reported by a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
