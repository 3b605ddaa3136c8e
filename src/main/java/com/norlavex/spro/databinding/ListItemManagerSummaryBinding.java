/*
 * Gives typed access to the views of the list_item_manager_summary layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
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

/**
 * Instances come only from bind, because the constructor is private. Every field therefore refers
 * to a view that was found under the root, and callers can read the fields without null checks.
 */
public final class ListItemManagerSummaryBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the view it is given to LinearLayout, so a
   * layout with any other root class makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvTodayOrder;

  @NonNull
  public final TextView tvYesterdayOrder;

  @NonNull
  public final TextView tvRole;

  /**
   * The parameters follow the order in which bind passes them. Eight of them are TextView, so
   * swapping two would still compile but would wire each field to the wrong view.
   */
  private ListItemManagerSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvInvoiceAmount, @NonNull TextView tvDeliveryAmount, @NonNull TextView
      tvCollectionAmount, @NonNull TextView tvDueAmount, @NonNull TextView tvTodayOrder, @NonNull
      TextView tvYesterdayOrder, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvDueAmount = tvDueAmount;
    this.tvTodayOrder = tvTodayOrder;
    this.tvYesterdayOrder = tvYesterdayOrder;
    this.tvRole = tvRole;
  }

  /**
   * Returns the same view that bind received, not a new one, so this is the view to add to a
   * container or to recycle.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when a parent is available.
   */
  @NonNull
  public static ListItemManagerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManagerSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, while parent is still used
    // to build its layout parameters. With true, the inflater would return parent, and bind would
    // then search from the wrong view.
    View root = inflater.inflate(R.layout.list_item_manager_summary, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManagerSummaryBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the labelled block is left early it still holds
    // the id of the view that was not found.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both tvDueAmount and
    // tvRole are absent, only tvDueAmount is reported.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAmount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAmount;
      TextView tvDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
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

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root cast happens here, after the
      // children are checked.
      return new ListItemManagerSummaryBinding((LinearLayout) rootView, tvName, tvInvoiceAmount, tvDeliveryAmount, tvCollectionAmount, tvDueAmount, tvTodayOrder, tvYesterdayOrder, tvRole);
    }
    // getResourceName returns the full resource name in the form "<package>:id/tvRole", which
    // makes the exception message point at the exact entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
