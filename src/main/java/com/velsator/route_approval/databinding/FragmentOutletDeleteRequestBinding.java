/*
 * Inflates the outlet-delete request layout, whose root is a ConstraintLayout, and exposes its
 * RecyclerView rvRouteSites as a field. inflate creates the tree and delegates to bind, which is
 * also the entry point for a view that already exists. bind is the only path to the private
 * constructor, so a returned binding always has both views present.
 */
package com.velsator.route_approval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.route_approval.R;

public final class FragmentOutletDeleteRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRouteSites;

  private FragmentOutletDeleteRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRouteSites) {
    this.rootView = rootView;
    this.rvRouteSites = rvRouteSites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletDeleteRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletDeleteRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than the parent, which the cast in
    // bind depends on.
    View root = inflater.inflate(R.layout.fragment_outlet_delete_request, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletDeleteRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      id = R.id.rvRouteSites;
      RecyclerView rvRouteSites = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteSites == null) {
        break missingId;
      }

      // A rootView from a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentOutletDeleteRequestBinding((ConstraintLayout) rootView, rvRouteSites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
