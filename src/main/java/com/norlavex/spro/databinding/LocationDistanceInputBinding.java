/*
 * Binds the location_distance_input layout, a LinearLayout root holding one EditText, to a typed
 * field. inflate builds the tree and bind finds etDistance by id before constructing the binding,
 * so the field is always populated. If the id is absent, bind throws NullPointerException naming
 * it.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class LocationDistanceInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single input view; bind refuses to build the binding without it.
   */
  @NonNull
  public final EditText etDistance;

  private LocationDistanceInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDistance) {
    this.rootView = rootView;
    this.etDistance = etDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDistanceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDistanceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, and it requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.location_distance_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDistanceInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A missing etDistance leaves this id set when the block is left, so the message names
      // etDistance.
      id = R.id.etDistance;
      EditText etDistance = ViewBindings.findChildViewById(rootView, id);
      if (etDistance == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any view that is not a LinearLayout.
      return new LocationDistanceInputBinding((LinearLayout) rootView, etDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
