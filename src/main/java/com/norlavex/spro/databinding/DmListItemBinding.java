/*
 * Connects the dm_list_item layout to typed fields: one button, one image and five text views
 * under a ConstraintLayout root. The inflate overloads create the view tree and delegate to bind.
 * bind resolves the seven children in order, stops at the first one it cannot find, and throws a
 * NullPointerException that names that ID instead of returning a partly filled object. Callers use
 * the public fields to fill a list row and getRoot to get the view to display.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * The public fields are final references to child views, so they can be read directly but never
 * replaced; the root stays private and is exposed only through getRoot.
 */
public final class DmListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button assignVehicleBtn;

  @NonNull
  public final TextView dmMobile;

  @NonNull
  public final TextView dmName;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView noVehicleAssignedTxt;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final TextView vehicleType;

  private DmListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button assignVehicleBtn,
      @NonNull TextView dmMobile, @NonNull TextView dmName, @NonNull ImageView ivStatus,
      @NonNull TextView noVehicleAssignedTxt, @NonNull TextView vehicleName,
      @NonNull TextView vehicleType) {
    this.rootView = rootView;
    this.assignVehicleBtn = assignVehicleBtn;
    this.dmMobile = dmMobile;
    this.dmName = dmName;
    this.ivStatus = ivStatus;
    this.noVehicleAssignedTxt = noVehicleAssignedTxt;
    this.vehicleName = vehicleName;
    this.vehicleType = vehicleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the view comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is hard-coded to false, so the inflater never attaches the view itself;
    // attaching only happens in the branch below.
    View root = inflater.inflate(R.layout.dm_list_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches this line and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmListItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.assignVehicleBtn;
      Button assignVehicleBtn = ViewBindings.findChildViewById(rootView, id);
      if (assignVehicleBtn == null) {
        break missingId;
      }

      id = R.id.dmMobile;
      TextView dmMobile = ViewBindings.findChildViewById(rootView, id);
      if (dmMobile == null) {
        break missingId;
      }

      id = R.id.dmName;
      TextView dmName = ViewBindings.findChildViewById(rootView, id);
      if (dmName == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.noVehicleAssignedTxt;
      TextView noVehicleAssignedTxt = ViewBindings.findChildViewById(rootView, id);
      if (noVehicleAssignedTxt == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.vehicleType;
      TextView vehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType == null) {
        break missingId;
      }

      // This line runs only after all seven lookups succeed. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new DmListItemBinding((ConstraintLayout) rootView, assignVehicleBtn, dmMobile, dmName,
          ivStatus, noVehicleAssignedTxt, vehicleName, vehicleType);
    }
    // Reached only through a break, so id names the lookup that returned null. For example, if
    // dmName is missing, id is R.id.dmName and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
