/*
 * Binds the activity_sr_order_summary layout. It exposes a LinearLayout root with a back button,
 * start and end date buttons, a header, a RecyclerView list and several TextViews. Every instance
 * comes from bind, called either directly or through inflate. bind checks twelve ids in a fixed
 * order before building the object, so every public field is non-null. Lookups stop at the first
 * missing view, and that view's resource name goes into the thrown exception.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binding holding the views of the order summary activity.
 */
public final class ActivitySrOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RecyclerView lvOrderSummaryList;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStartDateTitle;

  @NonNull
  public final TextView txtSpDiscount;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView userName;

  /**
   * Stores the root and the twelve views exactly as bind passes them. Parameter position is the
   * only link between arguments and fields, so two TextView arguments swapped in bind would still
   * compile.
   */
  private ActivitySrOrderSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnEndDate, @NonNull Button btnStartDate, @NonNull LinearLayout layHeader,
      @NonNull RecyclerView lvOrderSummaryList, @NonNull LinearLayout toolbar,
      @NonNull TextView tvCount, @NonNull TextView tvNoData, @NonNull TextView tvStartDateTitle,
      @NonNull TextView txtSpDiscount, @NonNull TextView txtTotalAmount, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.layHeader = layHeader;
    this.lvOrderSummaryList = lvOrderSummaryList;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvNoData = tvNoData;
    this.tvStartDateTitle = tvStartDateTitle;
    this.txtSpDiscount = txtSpDiscount;
    this.txtTotalAmount = txtTotalAmount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySrOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attach false lets inflation use the parent's layout
   * parameters. The later addView attaches only on request and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivitySrOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sr_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySrOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call. The block cannot finish
    // normally because it ends in a return, so control reaches the throw only after a failed
    // lookup.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lvOrderSummaryList;
      RecyclerView lvOrderSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderSummaryList == null) {
        break missingId;
      }

      // Found as a plain LinearLayout, so this toolbar is an ordinary view of this layout with no
      // nested binding.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvStartDateTitle;
      TextView tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      id = R.id.txtSpDiscount;
      TextView txtSpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpDiscount == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // Here userName is a TextView, while the login binding's field of the same name is a
      // TextInputEditText. The two are separate views in separate layouts.
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The cast expects the layout's top element to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivitySrOrderSummaryBinding((LinearLayout) rootView, btnBack, btnEndDate,
          btnStartDate, layHeader, lvOrderSummaryList, toolbar, tvCount, tvNoData, tvStartDateTitle,
          txtSpDiscount, txtTotalAmount, userName);
    }
    // Converts the failing id to its resource name. Because id is reassigned before every lookup,
    // this is the first view in the order above that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
