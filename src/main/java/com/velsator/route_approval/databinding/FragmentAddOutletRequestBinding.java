/*
 * Inflates the add-outlet request layout and gives callers its single RecyclerView, rvRouteSites,
 * as a typed field instead of an id lookup. Both inflate overloads build the view tree and pass it
 * to bind. bind finds the child, checks that it exists and then calls the private constructor, so
 * every instance holds a non-null list view and its FrameLayout root.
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

public final class FragmentAddOutletRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRouteSites;

  private FragmentAddOutletRequestBinding(@NonNull FrameLayout rootView,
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
  public static FragmentAddOutletRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOutletRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view. The parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_add_outlet_request, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOutletRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      id = R.id.rvRouteSites;
      RecyclerView rvRouteSites = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteSites == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException before any
      // binding exists.
      return new FragmentAddOutletRequestBinding((FrameLayout) rootView, rvRouteSites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
