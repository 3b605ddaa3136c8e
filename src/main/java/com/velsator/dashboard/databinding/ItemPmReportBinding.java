/*
 * View binding for item_pm_report.xml: typed references to the views the code uses.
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

import com.velsator.dashboard.R;

/**
 * Binds item_pm_report, a LinearLayout row whose six TextViews tvEmployeeCode through
 * tvUniqueOutletCovered are exposed as final fields.
 */
public final class ItemPmReportBinding implements ViewBinding {
  /**
   * Outer LinearLayout, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmployeeCode;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvTotalMemo;

  @NonNull
  public final TextView tvTotalOrderValue;

  @NonNull
  public final TextView tvTotalOutletCovered;

  @NonNull
  public final TextView tvUniqueOutletCovered;

  /**
   * Private; bind passes the six views only after every lookup has returned non-null.
   */
  private ItemPmReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmployeeCode, @NonNull TextView tvEmployeeName, @NonNull TextView tvTotalMemo, @NonNull TextView tvTotalOrderValue, @NonNull TextView tvTotalOutletCovered, @NonNull TextView tvUniqueOutletCovered) {
    this.rootView = rootView;
    this.tvEmployeeCode = tvEmployeeCode;
    this.tvEmployeeName = tvEmployeeName;
    this.tvTotalMemo = tvTotalMemo;
    this.tvTotalOrderValue = tvTotalOrderValue;
    this.tvTotalOutletCovered = tvTotalOutletCovered;
    this.tvUniqueOutletCovered = tvUniqueOutletCovered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached root that has no parent.
   */
  @NonNull
  public static ItemPmReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent, when given, only shapes layout params until addView
    // runs below.
    View root = inflater.inflate(R.layout.item_pm_report, parent, false);
    // Adding happens after inflation and before binding, so a lookup failure can leave the root
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the six TextView lookups in field order and stops at the first one absent, throwing
   * instead of returning.
   */
  @NonNull
  public static ItemPmReportBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the id that failed.
    int id;
    // A break from any check lands after this block, on the error path.
    missingId: {
      id = R.id.tvEmployeeCode;
      TextView tvEmployeeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeCode == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvTotalMemo;
      TextView tvTotalMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMemo == null) {
        break missingId;
      }

      id = R.id.tvTotalOrderValue;
      TextView tvTotalOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrderValue == null) {
        break missingId;
      }

      id = R.id.tvTotalOutletCovered;
      TextView tvTotalOutletCovered = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutletCovered == null) {
        break missingId;
      }

      id = R.id.tvUniqueOutletCovered;
      TextView tvUniqueOutletCovered = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueOutletCovered == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException even
      // with all six children present.
      return new ItemPmReportBinding((LinearLayout) rootView, tvEmployeeCode, tvEmployeeName, tvTotalMemo, tvTotalOrderValue, tvTotalOutletCovered, tvUniqueOutletCovered);
    }
    // If the first four lookups succeed but tvTotalOutletCovered fails, id is
    // R.id.tvTotalOutletCovered and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to report a required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
