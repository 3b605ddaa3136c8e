/*
 * Gives typed access to the views of the dashboard1_global_sales_man_item layout, whose root is a
 * LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind checks
 * each text view in a fixed order and calls the private constructor only when all of them are
 * found. The root is held twice, as rootView and as llbg, and both name the same object.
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

public final class Dashboard1GlobalSalesManItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object getRoot returns. It is taken from the root by a cast rather than found by id,
   * so it can never be reported missing.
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
   * Private, so bind is the only creator, and it passes only views it has already checked for
   * null.
   */
  private Dashboard1GlobalSalesManItemBinding(@NonNull LinearLayout rootView,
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
  public static Dashboard1GlobalSalesManItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so parent-dependent root attributes are not applied and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dashboard1GlobalSalesManItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while still returning the root, not parent, for bind. A true flag with a null parent makes
    // the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.dashboard1_global_sales_man_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast at the start of the block throws ClassCastException
   * otherwise, before any id is checked.
   */
  @NonNull
  public static Dashboard1GlobalSalesManItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each id is stored before its lookup, so a break leaves the first missing one. If txtSL and
    // txtSrName are both absent, the message names only txtSL.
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

      // Reached only when all eleven lookups succeeded, so every stored reference is non-null.
      return new Dashboard1GlobalSalesManItemBinding((LinearLayout) rootView, llbg,
          txtMTDDelivery, txtMTDMDelivery, txtMTDOrder, txtOrderAmount, txtPercentage, txtRoleName,
          txtSL, txtShortName, txtSrId, txtSrName, txtTargetAmount);
    }
    // Turns the integer id into its resource name for the message. Throwing here means a partly
    // filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
