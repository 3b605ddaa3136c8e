// Generated-style ViewBinding for the delivery_item_wise_trip_list layout, written like the committed bindings.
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
 * Binds the four views of delivery_item_wise_trip_list. The views are fixed at construction, and
 * construction happens only in bind.
 */
public final class DeliveryItemWiseTripListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget under this id passes bind; only View methods are available
   * on it.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final TextView tvCurrentStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTripStock;

  /**
   * Private; bind calls it only once all four views have been found.
   */
  private DeliveryItemWiseTripListBinding(@NonNull LinearLayout rootView, @NonNull View ivStatus, @NonNull TextView tvCurrentStock, @NonNull TextView tvName, @NonNull TextView tvTripStock) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvCurrentStock = tvCurrentStock;
    this.tvName = tvName;
    this.tvTripStock = tvTripStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryItemWiseTripListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryItemWiseTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_item_wise_trip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemWiseTripListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the absent view.
    int id;
    missingId: {
      id = R.id.ivStatus;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCurrentStock;
      TextView tvCurrentStock = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStock == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTripStock;
      TextView tvTripStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTripStock == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new DeliveryItemWiseTripListBinding((LinearLayout) rootView, ivStatus, tvCurrentStock, tvName, tvTripStock);
    }
    // Turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

