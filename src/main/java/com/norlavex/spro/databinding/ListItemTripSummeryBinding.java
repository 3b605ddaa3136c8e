// Generated-style ViewBinding for the list_item_trip_summery layout, written like the committed bindings.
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
 * The widest of these list-item bindings, with eleven child views. bind checks every one of them
 * before building the instance.
 */
public final class ListItemTripSummeryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, not as an image view. Any view class with this id passes the lookup, and
   * callers needing class-specific methods must cast it themselves.
   */
  @NonNull
  public final View ivStatus;

  /**
   * This and the other amount fields are plain TextView references. Any formatting of the values
   * shown in them is done by whoever sets their text.
   */
  @NonNull
  public final TextView tvChalanAmount;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvDeliveryAmount;

  /**
   * The name is used as it stands; it matches the layout id R.id.tvOrdmOrnm that bind looks up.
   */
  @NonNull
  public final TextView tvOrdmOrnm;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSrCode;

  @NonNull
  public final TextView tvSrName;

  /**
   * Ten of the eleven child arguments are TextView, so only ivStatus in the first place is
   * type-distinct. A reordering of the TextView arguments would compile and silently mis-wire the
   * fields.
   */
  private ListItemTripSummeryBinding(@NonNull LinearLayout rootView, @NonNull View ivStatus, @NonNull TextView tvChalanAmount, @NonNull TextView tvCollectionAmount, @NonNull TextView tvCreditAmount, @NonNull TextView tvDeliveryAmount, @NonNull TextView tvOrdmOrnm, @NonNull TextView tvReturnAmount, @NonNull TextView tvSiteCode, @NonNull TextView tvSiteName, @NonNull TextView tvSrCode, @NonNull TextView tvSrName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvChalanAmount = tvChalanAmount;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvCreditAmount = tvCreditAmount;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvOrdmOrnm = tvOrdmOrnm;
    this.tvReturnAmount = tvReturnAmount;
    this.tvSiteCode = tvSiteCode;
    this.tvSiteName = tvSiteName;
    this.tvSrCode = tvSrCode;
    this.tvSrName = tvSrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was called with.
    return rootView;
  }

  @NonNull
  public static ListItemTripSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTripSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of parent. bind depends on
    // that, because it searches from the view it is given.
    View root = inflater.inflate(R.layout.list_item_trip_summery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTripSummeryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from ivStatus through tvSrName, and stop at the first
    // miss. For example, if tvSiteCode and tvSrName are both absent, only tvSiteCode is named in
    // the error.
    missingId: {
      id = R.id.ivStatus;
      // Because the variable is typed View, this lookup never fails on class, only on absence.
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvChalanAmount;
      TextView tvChalanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChalanAmount == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvCreditAmount;
      TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAmount;
      TextView tvDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvOrdmOrnm;
      TextView tvOrdmOrnm = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdmOrnm == null) {
        break missingId;
      }

      id = R.id.tvReturnAmount;
      TextView tvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tvSiteCode;
      TextView tvSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteCode == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvSrCode;
      TextView tvSrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSrCode == null) {
        break missingId;
      }

      id = R.id.tvSrName;
      TextView tvSrName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast to LinearLayout is the last
      // check.
      return new ListItemTripSummeryBinding((LinearLayout) rootView, ivStatus, tvChalanAmount, tvCollectionAmount, tvCreditAmount, tvDeliveryAmount, tvOrdmOrnm, tvReturnAmount, tvSiteCode, tvSiteName, tvSrCode, tvSrName);
    }
    // id holds the last id assigned before the break, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

