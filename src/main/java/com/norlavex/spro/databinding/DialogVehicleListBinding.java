/*
 * Binds the dialog_vehicle_list layout: a ConstraintLayout root with a close image, a nested
 * ConstraintLayout and a RecyclerView. inflate builds the view tree and hands its root to bind.
 * bind finds the three children by id in order and returns a binding only when all are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DialogVehicleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, not Button, and bind attaches no click listener, so any tap
   * handling comes from the caller.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * A second ConstraintLayout inside the tree, distinct from rootView; it is found by its own id,
   * not by casting the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * bind sets no adapter on this list; the caller supplies its content.
   */
  @NonNull
  public final RecyclerView vehicleListRv;

  private DialogVehicleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView vehicleListRv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.vehicleListRv = vehicleListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.vehicleListRv;
      RecyclerView vehicleListRv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListRv == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before any type mismatch of the root.
      return new DialogVehicleListBinding((ConstraintLayout) rootView, btnClose, constraintLayout,
          vehicleListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
