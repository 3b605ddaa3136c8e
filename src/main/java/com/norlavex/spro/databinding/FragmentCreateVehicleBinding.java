// Generated-style ViewBinding for the fragment_create_vehicle layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds a ScrollView root holding a submit Button, a name EditText and a type Spinner, each looked
 * up by id and each required for the binding to be built.
 */
public final class FragmentCreateVehicleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button submitVehicleBtn;

  @NonNull
  public final EditText vehicleNameET;

  @NonNull
  public final Spinner vehicleTypeSpinner;

  private FragmentCreateVehicleBinding(@NonNull ScrollView rootView, @NonNull Button submitVehicleBtn, @NonNull EditText vehicleNameET, @NonNull Spinner vehicleTypeSpinner) {
    this.rootView = rootView;
    this.submitVehicleBtn = submitVehicleBtn;
    this.vehicleNameET = vehicleNameET;
    this.vehicleTypeSpinner = vehicleTypeSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is inflated without container layout
    // params and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by the addView
    // call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in the order button, name field, spinner; if vehicleNameET is absent, id
    // holds R.id.vehicleNameET at the break, the spinner is never searched for, and the exception
    // names vehicleNameET even if the spinner is missing too.
    missingId: {
      id = R.id.submitVehicleBtn;
      Button submitVehicleBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitVehicleBtn == null) {
        break missingId;
      }

      id = R.id.vehicleNameET;
      EditText vehicleNameET = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameET == null) {
        break missingId;
      }

      id = R.id.vehicleTypeSpinner;
      Spinner vehicleTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeSpinner == null) {
        break missingId;
      }

      // Runs only once all three lookups succeed; the cast throws ClassCastException if the root
      // view is not a ScrollView.
      return new FragmentCreateVehicleBinding((ScrollView) rootView, submitVehicleBtn, vehicleNameET, vehicleTypeSpinner);
    }
    // getResourceName gives the missing id in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

