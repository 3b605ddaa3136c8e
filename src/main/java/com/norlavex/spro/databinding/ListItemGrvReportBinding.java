/*
 * Gives typed access to the views of the list_item_grv_report layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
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
 * Holds three TextViews in public final fields. All share one type, so their order in the
 * constructor and in bind must agree.
 */
public final class ListItemGrvReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOrderAmount;

  @NonNull
  public final TextView txtDeliveryAmount;

  private ListItemGrvReportBinding(@NonNull LinearLayout rootView, @NonNull TextView txtOrderId,
      @NonNull TextView txtOrderAmount, @NonNull TextView txtDeliveryAmount) {
    this.rootView = rootView;
    this.txtOrderId = txtOrderId;
    this.txtOrderAmount = txtOrderAmount;
    this.txtDeliveryAmount = txtDeliveryAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, typed narrower than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ListItemGrvReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGrvReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false, so attaching happens only through addView below. attachToParent
    // true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.list_item_grv_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGrvReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run txtOrderId, txtOrderAmount, txtDeliveryAmount. If the last two are both absent,
    // id still holds txtOrderAmount at the break, and that is the name reported.
    missingId: {
      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtOrderAmount;
      TextView txtOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderAmount == null) {
        break missingId;
      }

      id = R.id.txtDeliveryAmount;
      TextView txtDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryAmount == null) {
        break missingId;
      }

      // Requires a LinearLayout root. A different root type throws a ClassCastException here
      // instead of the missing-view exception.
      return new ListItemGrvReportBinding((LinearLayout) rootView, txtOrderId, txtOrderAmount, txtDeliveryAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
