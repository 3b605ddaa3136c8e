// Generated-style ViewBinding for the list_item_on_transit_dm layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Unlike the text-only bindings, this one also exposes a Button, and callers attach their own
 * listeners to it through btnPrint.
 */
public final class ListItemOnTransitDmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed Button, so the view with this id in the layout must be a Button or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnPrint;

  @NonNull
  public final TextView tvDmName;

  @NonNull
  public final TextView tvTripDate;

  @NonNull
  public final TextView tvTripNo;

  @NonNull
  public final TextView tvVehicle;

  /**
   * One Button followed by four TextView arguments. The four TextViews share a type, so only the
   * compiler check on btnPrint guards the order.
   */
  private ListItemOnTransitDmBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrint, @NonNull TextView tvDmName, @NonNull TextView tvTripDate, @NonNull TextView tvTripNo, @NonNull TextView tvVehicle) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.tvDmName = tvDmName;
    this.tvTripDate = tvTripDate;
    this.tvTripNo = tvTripNo;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOnTransitDmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only on request, so bind always gets
   * the layout root rather than the container.
   */
  @NonNull
  public static ListItemOnTransitDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_on_transit_dm, parent, false);
    if (attachToParent) {
      // parent must be non-null here, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOnTransitDmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPrint;
      // The generic lookup returns whatever view carries the id. The implicit cast to Button fails
      // if that view is of another class.
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.tvDmName;
      TextView tvDmName = ViewBindings.findChildViewById(rootView, id);
      if (tvDmName == null) {
        break missingId;
      }

      id = R.id.tvTripDate;
      TextView tvTripDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDate == null) {
        break missingId;
      }

      id = R.id.tvTripNo;
      TextView tvTripNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNo == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a LinearLayout for the cast
      // to pass.
      return new ListItemOnTransitDmBinding((LinearLayout) rootView, btnPrint, tvDmName, tvTripDate, tvTripNo, tvVehicle);
    }
    // id still holds the last id tried, so the message names the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

