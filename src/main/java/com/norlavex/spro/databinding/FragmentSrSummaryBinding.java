/*
 * Binds the fragment_sr_summary layout, rooted in a RelativeLayout, to thirteen typed fields: two
 * date TextViews with their titles, a ConstraintLayout, a RecyclerView, a MaterialCardView and six
 * amount or order TextViews. inflate creates the view tree and hands it to bind. bind resolves
 * every field in a fixed order and constructs the object only once all thirteen are found. Any
 * absent view stops the chain and becomes a NullPointerException, so a returned instance never
 * holds a null field.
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

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * set of views is fixed for the object's lifetime.
 */
public final class FragmentSrSummaryBinding implements ViewBinding {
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
   * Arguments are stored as received, so their order must match the call at the end of bind.
   * Several TextView parameters sit side by side, and a swapped pair would still compile.
   */
  private FragmentSrSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEndDate,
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
  public static FragmentSrSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately keeps root as the inflated RelativeLayout. With
    // true, LayoutInflater would return the parent instead, and bind's cast would then target the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_sr_summary, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrSummaryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before testing its result, so on exit id holds exactly the failing
    // one. For example, if btnEndDate and btnStartDate are found but dateHolder is not, id equals
    // R.id.dateHolder and the later ten ids are never checked.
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

      // Reached only after all thirteen lookups returned non-null. The cast throws
      // ClassCastException when bind is handed a root that is not a RelativeLayout.
      return new FragmentSrSummaryBinding((RelativeLayout) rootView, btnEndDate, btnStartDate,
          dateHolder, rvMspItem, summaryHolder, tvCollectionAmount, tvDeliveryAmount, tvDueAmount,
          tvEndDateTitle, tvInvoiceAmount, tvStartDateTitle, tvTodayOrder, tvYesterdayOrder);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // missing id unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
