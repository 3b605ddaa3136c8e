/*
 * Binds the fragment_vehicle_management layout: a ConstraintLayout root with a floating add button
 * and a RecyclerView. The inflate overloads only create the view tree. bind then looks up the two
 * children in a fixed order and either builds the binding or throws, naming the first child it
 * could not find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;

public final class FragmentVehicleManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView vehicleListRv;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentVehicleManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull RecyclerView vehicleListRv) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.vehicleListRv = vehicleListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true it is added through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id in place for the
      // message below.
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      // Example: if fabAdd is found but vehicleListRv is not, id equals R.id.vehicleListRv at the
      // break, and the exception names vehicleListRv.
      id = R.id.vehicleListRv;
      RecyclerView vehicleListRv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListRv == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned views. The cast requires a ConstraintLayout
      // root.
      return new FragmentVehicleManagementBinding((ConstraintLayout) rootView, fabAdd,
          vehicleListRv);
    }
    // getResourceName gives the full package:type/entry name, which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
