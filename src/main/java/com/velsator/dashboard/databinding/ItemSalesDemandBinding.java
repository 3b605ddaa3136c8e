/*
 * View binding for item_sales_demand.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velsator.dashboard.R;

/**
 * Typed access to the four views of item_sales_demand, two labels, a sales figure and a progress
 * indicator, all located in bind before any instance exists.
 */
public final class ItemSalesDemandBinding implements ViewBinding {
  /**
   * bind casts the received root view to LinearLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final LinearProgressIndicator progSalesVsTarget;

  @NonNull
  public final TextView sales;

  /**
   * Called only from bind, and only with views that were all found.
   */
  private ItemSalesDemandBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView percentage, @NonNull LinearProgressIndicator progSalesVsTarget, @NonNull TextView sales) {
    this.rootView = rootView;
    this.name = name;
    this.percentage = percentage;
    this.progSalesVsTarget = progSalesVsTarget;
    this.sales = sales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent and is not attached.
   */
  @NonNull
  public static ItemSalesDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added to parent afterwards, so
    // parent must be non-null when it is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_sales_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesDemandBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can read the id of the lookup that
    // failed.
    int id;
    missingId: {
      // Lookups run in field order; the first one that finds nothing ends the block, so only the
      // first absent view is reported even if several are absent.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progSalesVsTarget;
      LinearProgressIndicator progSalesVsTarget = ViewBindings.findChildViewById(rootView, id);
      if (progSalesVsTarget == null) {
        break missingId;
      }

      id = R.id.sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      return new ItemSalesDemandBinding((LinearLayout) rootView, name, percentage, progSalesVsTarget, sales);
    }
    // For example, if progSalesVsTarget is absent, id still holds R.id.progSalesVsTarget here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
