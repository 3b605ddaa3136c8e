/*
 * Holds typed references to the root LinearLayout of the fragment_d_m_s layout and to its eight
 * LinearLayout children, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. Code that already has the inflated view calls
 * bind directly. bind looks up every child by id and creates an instance only when all eight are
 * present. The fields are final and filled once by the private constructor, so a returned instance
 * never holds a null view.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentDMSBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same view on every call without a
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createVanTripBtn;

  @NonNull
  public final LinearLayout distributorStockBtn;

  @NonNull
  public final LinearLayout dmManagementBtn;

  @NonNull
  public final LinearLayout loadRequestBtn;

  @NonNull
  public final LinearLayout onTransitTripBtn;

  @NonNull
  public final LinearLayout pendingTripBtn;

  @NonNull
  public final LinearLayout reportButton;

  @NonNull
  public final LinearLayout vehicleManagementBtn;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked as non-null.
   */
  private FragmentDMSBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createVanTripBtn, @NonNull LinearLayout distributorStockBtn,
      @NonNull LinearLayout dmManagementBtn, @NonNull LinearLayout loadRequestBtn,
      @NonNull LinearLayout onTransitTripBtn, @NonNull LinearLayout pendingTripBtn,
      @NonNull LinearLayout reportButton, @NonNull LinearLayout vehicleManagementBtn) {
    this.rootView = rootView;
    this.createVanTripBtn = createVanTripBtn;
    this.distributorStockBtn = distributorStockBtn;
    this.dmManagementBtn = dmManagementBtn;
    this.loadRequestBtn = loadRequestBtn;
    this.onTransitTripBtn = onTransitTripBtn;
    this.pendingTripBtn = pendingTripBtn;
    this.reportButton = reportButton;
    this.vehicleManagementBtn = vehicleManagementBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDMSBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDMSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout's own root rather than the parent
    // an attaching inflate would return. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_d_m_s, parent, false);
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDMSBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // absent. For example, if only reportButton is absent, six lookups succeed, id holds
    // R.id.reportButton, and the error names that entry.
    missingId: {
      id = R.id.createVanTripBtn;
      LinearLayout createVanTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (createVanTripBtn == null) {
        break missingId;
      }

      id = R.id.distributorStockBtn;
      LinearLayout distributorStockBtn = ViewBindings.findChildViewById(rootView, id);
      if (distributorStockBtn == null) {
        break missingId;
      }

      id = R.id.dmManagementBtn;
      LinearLayout dmManagementBtn = ViewBindings.findChildViewById(rootView, id);
      if (dmManagementBtn == null) {
        break missingId;
      }

      id = R.id.loadRequestBtn;
      LinearLayout loadRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadRequestBtn == null) {
        break missingId;
      }

      id = R.id.onTransitTripBtn;
      LinearLayout onTransitTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (onTransitTripBtn == null) {
        break missingId;
      }

      id = R.id.pendingTripBtn;
      LinearLayout pendingTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (pendingTripBtn == null) {
        break missingId;
      }

      id = R.id.reportButton;
      LinearLayout reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.vehicleManagementBtn;
      LinearLayout vehicleManagementBtn = ViewBindings.findChildViewById(rootView, id);
      if (vehicleManagementBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, even after all eight child lookups succeed.
      return new FragmentDMSBinding((LinearLayout) rootView, createVanTripBtn, distributorStockBtn,
          dmManagementBtn, loadRequestBtn, onTransitTripBtn, pendingTripBtn, reportButton,
          vehicleManagementBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
