/*
 * Inflates the route-change request layout and binds its RecyclerView rvRouteSites under a
 * FrameLayout root. Callers either inflate a fresh tree or pass an existing one to bind. Either
 * way bind checks the child before building the binding, so the field is never null on a returned
 * instance.
 */
package com.velsator.route_approval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.route_approval.R;

public final class FragmentRouteChangeRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRouteSites;

  private FragmentRouteChangeRequestBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRouteSites) {
    this.rootView = rootView;
    this.rvRouteSites = rvRouteSites;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteChangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, so bind receives the FrameLayout
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_route_change_request, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteChangeRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      id = R.id.rvRouteSites;
      RecyclerView rvRouteSites = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteSites == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a FrameLayout.
      return new FragmentRouteChangeRequestBinding((FrameLayout) rootView, rvRouteSites);
    }
    // Only reached after the break, when id still holds R.id.rvRouteSites.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
