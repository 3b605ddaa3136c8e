/*
 * Binds the fragment_market_return_delivery layout: a save button, a list of return order lines
 * and six text views for amounts, all under a FrameLayout root. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id in a
 * fixed order and hands them all to the private constructor. The first absent id stops the search
 * and is reported by name, so a returned binding always carries non-null views and callers need no
 * null checks of their own.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentMarketReturnDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSaveReturnMemo;

  @NonNull
  public final ListView lvReturnOrderLineList;

  @NonNull
  public final TextView txtDisAmnt;

  @NonNull
  public final TextView txtExciseDuty;

  @NonNull
  public final TextView txtExciseNetAmount;

  @NonNull
  public final TextView txtInclVatAmount;

  @NonNull
  public final TextView txtTotalGross;

  @NonNull
  public final TextView txtVatAmount;

  /**
   * Private: instances are made only by bind once every lookup has passed; each field is assigned
   * once and stays fixed.
   */
  private FragmentMarketReturnDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSaveReturnMemo, @NonNull ListView lvReturnOrderLineList,
      @NonNull TextView txtDisAmnt, @NonNull TextView txtExciseDuty,
      @NonNull TextView txtExciseNetAmount, @NonNull TextView txtInclVatAmount,
      @NonNull TextView txtTotalGross, @NonNull TextView txtVatAmount) {
    this.rootView = rootView;
    this.btnSaveReturnMemo = btnSaveReturnMemo;
    this.lvReturnOrderLineList = lvReturnOrderLineList;
    this.txtDisAmnt = txtDisAmnt;
    this.txtExciseDuty = txtExciseDuty;
    this.txtExciseNetAmount = txtExciseNetAmount;
    this.txtInclVatAmount = txtInclVatAmount;
    this.txtTotalGross = txtTotalGross;
    this.txtVatAmount = txtVatAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketReturnDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketReturnDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_return_delivery, parent, false);
    // The root is added by hand after inflation, so the value passed to bind is the layout root,
    // not the parent. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketReturnDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out leaves it naming the failed view. For example,
    // if txtExciseDuty is missing, btnSaveReturnMemo, lvReturnOrderLineList and txtDisAmnt have
    // been found and id equals R.id.txtExciseDuty.
    missingId: {
      id = R.id.btnSaveReturnMemo;
      Button btnSaveReturnMemo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveReturnMemo == null) {
        break missingId;
      }

      id = R.id.lvReturnOrderLineList;
      ListView lvReturnOrderLineList = ViewBindings.findChildViewById(rootView, id);
      if (lvReturnOrderLineList == null) {
        break missingId;
      }

      id = R.id.txtDisAmnt;
      TextView txtDisAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtDisAmnt == null) {
        break missingId;
      }

      id = R.id.txtExciseDuty;
      TextView txtExciseDuty = ViewBindings.findChildViewById(rootView, id);
      if (txtExciseDuty == null) {
        break missingId;
      }

      id = R.id.txtExciseNetAmount;
      TextView txtExciseNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtExciseNetAmount == null) {
        break missingId;
      }

      id = R.id.txtInclVatAmount;
      TextView txtInclVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInclVatAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalGross;
      TextView txtTotalGross = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalGross == null) {
        break missingId;
      }

      id = R.id.txtVatAmount;
      TextView txtVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtVatAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new FragmentMarketReturnDeliveryBinding((FrameLayout) rootView, btnSaveReturnMemo,
          lvReturnOrderLineList, txtDisAmnt, txtExciseDuty, txtExciseNetAmount, txtInclVatAmount,
          txtTotalGross, txtVatAmount);
    }
    // Converts the failing id into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
