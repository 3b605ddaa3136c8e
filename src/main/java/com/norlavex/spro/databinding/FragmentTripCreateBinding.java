// Generated-style ViewBinding for the fragment_trip_create layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Exposes the layout's two buttons; instances exist only after bind has found both, so neither
 * field is null.
 */
public final class FragmentTripCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEndTrip;

  @NonNull
  public final Button btnStartTrip;

  /**
   * btnEndTrip precedes btnStartTrip, matching bind's lookup order; as both are Buttons, reversing
   * the arguments would compile and swap the fields.
   */
  private FragmentTripCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnEndTrip, @NonNull Button btnStartTrip) {
    this.rootView = rootView;
    this.btnEndTrip = btnEndTrip;
    this.btnStartTrip = btnStartTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so inflate always passes the inflated layout root to bind.
    View root = inflater.inflate(R.layout.fragment_trip_create, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it names the view that was missing; if
    // btnEndTrip is absent, btnStartTrip is never looked up and the message names btnEndTrip.
    missingId: {
      id = R.id.btnEndTrip;
      Button btnEndTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTrip == null) {
        break missingId;
      }

      id = R.id.btnStartTrip;
      Button btnStartTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrip == null) {
        break missingId;
      }

      return new FragmentTripCreateBinding((LinearLayout) rootView, btnEndTrip, btnStartTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

