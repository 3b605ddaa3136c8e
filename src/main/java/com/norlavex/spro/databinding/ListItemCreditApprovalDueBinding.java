// Generated-style ViewBinding for the list_item_credit_approval_due layout, written like the committed bindings.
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

/**
 * Holds the seven TextViews of one credit-approval-due row. They are found by id once in bind and
 * kept in final fields for as long as the binding is held.
 */
public final class ListItemCreditApprovalDueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDues;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * All seven view parameters share the TextView type, so the compiler won't catch a swapped
   * argument. bind passes them in the same order as this parameter list.
   */
  private ListItemCreditApprovalDueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollectionAmount, @NonNull TextView tvDeliveryAmount, @NonNull TextView tvDeliveryDate, @NonNull TextView tvDues, @NonNull TextView tvEmployeeName, @NonNull TextView tvOrderNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDues = tvDues;
    this.tvEmployeeName = tvEmployeeName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCreditApprovalDueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCreditApprovalDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot stays false because the addView call
    // below does the attaching, and that call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_credit_approval_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCreditApprovalDueBinding bind(@NonNull View rootView) {
    // Records the id being searched. After a break it still holds the id of the first view not
    // found, which the error message reports.
    int id;
    missingId: {
      // The order of checks decides which id is reported. If tvDeliveryDate and tvStatus are both
      // missing, the third lookup breaks and tvStatus is never searched.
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

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDues;
      TextView tvDues = ViewBindings.findChildViewById(rootView, id);
      if (tvDues == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // This is the last lookup, so a missing tvStatus is detected only after the six before it
      // succeeded.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws a ClassCastException instead of
      // the missing-view error.
      return new ListItemCreditApprovalDueBinding((LinearLayout) rootView, tvCollectionAmount, tvDeliveryAmount, tvDeliveryDate, tvDues, tvEmployeeName, tvOrderNumber, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

