/*
 * Gives typed access to the views of the fragment_grv_report layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds a LinearLayout root to ten child views, among them a LinearLayout named toolbar, three
 * Buttons, a RecyclerView and five TextViews; bind fetches them in the constructor's argument
 * order and stops at the first absent id.
 */
public final class FragmentGrvReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * toolbar is itself a LinearLayout looked up beneath the root, distinct from the root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RecyclerView lvOrderSummaryList;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView txtTotalOrderAmount;

  @NonNull
  public final TextView txtTotalDeliveryAmount;

  private FragmentGrvReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar,
      @NonNull TextView userName, @NonNull Button btnBack, @NonNull RecyclerView lvOrderSummaryList,
      @NonNull Button btnEndDate, @NonNull Button btnStartDate, @NonNull TextView tvNoData, @NonNull
      TextView tvCount, @NonNull TextView txtTotalOrderAmount, @NonNull TextView
      txtTotalDeliveryAmount) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userName = userName;
    this.btnBack = btnBack;
    this.lvOrderSummaryList = lvOrderSummaryList;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.tvNoData = tvNoData;
    this.tvCount = tvCount;
    this.txtTotalOrderAmount = txtTotalOrderAmount;
    this.txtTotalDeliveryAmount = txtTotalDeliveryAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrvReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrvReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the layout root; passing true would make LayoutInflater
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_grv_report, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrvReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, starting with toolbar and ending with
    // txtTotalDeliveryAmount; when several views are missing, the one earliest in this order is
    // reported.
    missingId: {
      id = R.id.toolbar;
      // The generic result is cast to LinearLayout on assignment, so a toolbar view of another
      // type throws ClassCastException rather than yielding null.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lvOrderSummaryList;
      // A null here means no view beneath rootView has the lvOrderSummaryList id; the field type
      // expects a RecyclerView.
      RecyclerView lvOrderSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderSummaryList == null) {
        break missingId;
      }

      id = R.id.btnEndDate;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.txtTotalOrderAmount;
      TextView txtTotalOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalOrderAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalDeliveryAmount;
      TextView txtTotalDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDeliveryAmount == null) {
        break missingId;
      }

      // The root cast comes last, after all ten lookups, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentGrvReportBinding((LinearLayout) rootView, toolbar, userName, btnBack, lvOrderSummaryList, btnEndDate, btnStartDate, tvNoData, tvCount, txtTotalOrderAmount, txtTotalDeliveryAmount);
    }
    // Example: toolbar, userName and btnBack found but lvOrderSummaryList missing leaves id at
    // R.id.lvOrderSummaryList, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
