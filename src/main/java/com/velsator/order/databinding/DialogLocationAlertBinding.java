/*
 * Binds the dialog_location_alert layout to nine typed TextView fields plus its LinearLayout root.
 * One of these fields, btnOk, is declared a TextView rather than a Button. inflate builds the view
 * tree and passes the root to bind. bind finds each child by id in a fixed order and returns a
 * binding only when all nine exist; otherwise it throws, naming the missing id.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.order.R;

public final class DialogLocationAlertBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllowedDistance;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOutletLatLon;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private DialogLocationAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView tvAddress, @NonNull TextView tvAllowedDistance,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvDistance,
      @NonNull TextView tvMessage, @NonNull TextView tvOutletLatLon,
      @NonNull TextView tvStoreName, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvAddress = tvAddress;
    this.tvAllowedDistance = tvAllowedDistance;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDistance = tvDistance;
    this.tvMessage = tvMessage;
    this.tvOutletLatLon = tvOutletLatLon;
    this.tvStoreName = tvStoreName;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and gets no layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout parameters can be built for it. Attaching waits for the next
    // step, so the inflater returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_location_alert, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this addView call throw, so pair it
      // with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnOk;
      // btnOk is declared a TextView, so any view class extending TextView in the layout, such as
      // a Button, still binds. A view of an unrelated class would make this assignment throw
      // ClassCastException.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAllowedDistance;
      TextView tvAllowedDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowedDistance == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOutletLatLon;
      TextView tvOutletLatLon = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletLatLon == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogLocationAlertBinding((LinearLayout) rootView, btnOk, tvAddress,
          tvAllowedDistance, tvCurrentLocation, tvDistance, tvMessage, tvOutletLatLon, tvStoreName,
          tvWarning);
    }
    // id holds the last id tried, which is the one that was missing, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
