/*
 * Gives typed access to the views of the dashboard_global_sales_man_item layout, whose root is a
 * LinearLayout. Either inflate overload builds the layout and hands the root to bind. bind finds
 * each text view in a set order and builds an instance only when none is missing. llbg and
 * rootView refer to the same root object.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DashboardGlobalSalesManItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the root by a cast instead of an id lookup, so it is the same object getRoot
   * returns and is never reported missing.
   */
  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final TextView txtMTDDelivery;

  @NonNull
  public final TextView txtMTDMDelivery;

  @NonNull
  public final TextView txtMTDOrder;

  @NonNull
  public final TextView txtOrderAmount;

  @NonNull
  public final TextView txtPercentage;

  @NonNull
  public final TextView txtRoleName;

  @NonNull
  public final TextView txtSL;

  @NonNull
  public final TextView txtShortName;

  @NonNull
  public final TextView txtSrId;

  @NonNull
  public final TextView txtSrName;

  @NonNull
  public final TextView txtTargetAmount;

  /**
   * Private, so bind is the only creator. No nulls are checked here because bind has already
   * rejected them.
   */
  private DashboardGlobalSalesManItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llbg, @NonNull TextView txtMTDDelivery, @NonNull TextView txtMTDMDelivery,
      @NonNull TextView txtMTDOrder, @NonNull TextView txtOrderAmount, @NonNull TextView txtPercentage,
      @NonNull TextView txtRoleName, @NonNull TextView txtSL, @NonNull TextView txtShortName,
      @NonNull TextView txtSrId, @NonNull TextView txtSrName, @NonNull TextView txtTargetAmount) {
    this.rootView = rootView;
    this.llbg = llbg;
    this.txtMTDDelivery = txtMTDDelivery;
    this.txtMTDMDelivery = txtMTDMDelivery;
    this.txtMTDOrder = txtMTDOrder;
    this.txtOrderAmount = txtOrderAmount;
    this.txtPercentage = txtPercentage;
    this.txtRoleName = txtRoleName;
    this.txtSL = txtSL;
    this.txtShortName = txtShortName;
    this.txtSrId = txtSrId;
    this.txtSrName = txtSrName;
    this.txtTargetAmount = txtTargetAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGlobalSalesManItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving parent-dependent root attributes unapplied and the view
    // unattached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGlobalSalesManItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters without attaching it, so the returned view is
    // the layout root and not parent. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_global_sales_man_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast at the top of the block throws ClassCastException
   * otherwise, before any lookup.
   */
  @NonNull
  public static DashboardGlobalSalesManItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The id is stored before each lookup, so a break keeps the first missing one. If txtMTDOrder
    // and txtRoleName are both absent, only txtMTDOrder is named.
    missingId: {
      LinearLayout llbg = (LinearLayout) rootView;

      id = R.id.txtMTDDelivery;
      TextView txtMTDDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtMTDDelivery == null) {
        break missingId;
      }

      id = R.id.txtMTDMDelivery;
      TextView txtMTDMDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtMTDMDelivery == null) {
        break missingId;
      }

      id = R.id.txtMTDOrder;
      TextView txtMTDOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtMTDOrder == null) {
        break missingId;
      }

      id = R.id.txtOrderAmount;
      TextView txtOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderAmount == null) {
        break missingId;
      }

      id = R.id.txtPercentage;
      TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      id = R.id.txtRoleName;
      TextView txtRoleName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoleName == null) {
        break missingId;
      }

      id = R.id.txtSL;
      TextView txtSL = ViewBindings.findChildViewById(rootView, id);
      if (txtSL == null) {
        break missingId;
      }

      id = R.id.txtShortName;
      TextView txtShortName = ViewBindings.findChildViewById(rootView, id);
      if (txtShortName == null) {
        break missingId;
      }

      id = R.id.txtSrId;
      TextView txtSrId = ViewBindings.findChildViewById(rootView, id);
      if (txtSrId == null) {
        break missingId;
      }

      id = R.id.txtSrName;
      TextView txtSrName = ViewBindings.findChildViewById(rootView, id);
      if (txtSrName == null) {
        break missingId;
      }

      id = R.id.txtTargetAmount;
      TextView txtTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetAmount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view, so the constructor receives no null.
      return new DashboardGlobalSalesManItemBinding((LinearLayout) rootView, llbg, txtMTDDelivery,
          txtMTDMDelivery, txtMTDOrder, txtOrderAmount, txtPercentage, txtRoleName, txtSL,
          txtShortName, txtSrId, txtSrName, txtTargetAmount);
    }
    // Converts the numeric id to its resource name for a readable message. Throwing here means no
    // incomplete binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
