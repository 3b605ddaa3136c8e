// Generated-style ViewBinding for the list_item_vehicle_dms layout, written like the committed bindings.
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
 * The smallest of these bindings: the root plus three TextView fields, all checked by bind.
 */
public final class ListItemVehicleDmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleCode;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * All three child arguments are TextView, so their order must match the call in bind.
   */
  private ListItemVehicleDmsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleCode, @NonNull TextView tvVehicleName, @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.tvVehicleCode = tvVehicleCode;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVehicleDmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVehicleDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root; that is the view bind
    // searches and the one getRoot later returns.
    View root = inflater.inflate(R.layout.list_item_vehicle_dms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVehicleDmsBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in the order code, name, type. The first one that returns null ends the block
    // with id set to it.
    missingId: {
      id = R.id.tvVehicleCode;
      TextView tvVehicleCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleCode == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // Reached only when tvVehicleCode, tvVehicleName and tvVehicleType were all found under the
      // root.
      return new ListItemVehicleDmsBinding((LinearLayout) rootView, tvVehicleCode, tvVehicleName, tvVehicleType);
    }
    // Names the missing view, for example "<package>:id/tvVehicleType", instead of showing its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

