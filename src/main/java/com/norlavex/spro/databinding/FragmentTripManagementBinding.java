// Generated-style ViewBinding for the fragment_trip_management layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;

/**
 * The root here is a FrameLayout, so getRoot returns that type and bind's cast throws
 * ClassCastException if the layout's root is anything else.
 */
public final class FragmentTripManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView pendingTripRv;

  /**
   * fabAdd and pendingTripRv differ in type, so the compiler catches a misordered argument.
   */
  private FragmentTripManagementBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabAdd, @NonNull RecyclerView pendingTripRv) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.pendingTripRv = pendingTripRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root, so its layout_
    // attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trip_management, parent, false);
    // Only when attachToParent is true does root join parent, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabAdd;
      // Searches the views beneath rootView and returns null when the id is absent, which sends
      // control past the block to the throw.
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.pendingTripRv;
      RecyclerView pendingTripRv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTripRv == null) {
        break missingId;
      }

      return new FragmentTripManagementBinding((FrameLayout) rootView, fabAdd, pendingTripRv);
    }
    // Reached only through a break; id then holds the first missing view, e.g. R.id.fabAdd when
    // the button is absent, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

