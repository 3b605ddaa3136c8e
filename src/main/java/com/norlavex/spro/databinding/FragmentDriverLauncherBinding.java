/*
 * Binds fragment_driver_launcher to three buttons, btnCheckForm, btnFuelPurchase and
 * btnTripCreate, under a ConstraintLayout root. Inflation and binding are split so that a view
 * inflated elsewhere can be passed straight to bind, while both inflate overloads end in the same
 * bind call. bind resolves the three ids in order and throws on the first one that is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentDriverLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckForm;

  @NonNull
  public final Button btnFuelPurchase;

  @NonNull
  public final Button btnTripCreate;

  private FragmentDriverLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckForm, @NonNull Button btnFuelPurchase,
      @NonNull Button btnTripCreate) {
    this.rootView = rootView;
    this.btnCheckForm = btnCheckForm;
    this.btnFuelPurchase = btnFuelPurchase;
    this.btnTripCreate = btnTripCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_launcher, parent, false);
    // With attachToParent true, the caller must pass a non-null parent; the root is then already a
    // child of it when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverLauncherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCheckForm;
      Button btnCheckForm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckForm == null) {
        break missingId;
      }

      id = R.id.btnFuelPurchase;
      Button btnFuelPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelPurchase == null) {
        break missingId;
      }

      // If only this last button is missing, the first two lookups succeed and the message names
      // btnTripCreate's resource.
      id = R.id.btnTripCreate;
      Button btnTripCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnTripCreate == null) {
        break missingId;
      }

      return new FragmentDriverLauncherBinding((ConstraintLayout) rootView, btnCheckForm,
          btnFuelPurchase, btnTripCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
