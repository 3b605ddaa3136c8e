/*
 * Wraps the inflated fragment_dms_sr_site_by_route layout and holds a typed reference to its
 * single RecyclerView, rvOutletList. Both inflate overloads end in bind, and a view inflated
 * elsewhere can also be passed to bind directly. bind looks the list up and throws if it is
 * absent, so a returned object always has both fields set.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentDmsSrSiteByRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOutletList;

  private FragmentDmsSrSiteByRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOutletList) {
    this.rootView = rootView;
    this.rvOutletList = rvOutletList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsSrSiteByRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsSrSiteByRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params from parent,
    // yet returns the new root rather than parent, which is the view bind needs; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.fragment_dms_sr_site_by_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsSrSiteByRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvOutletList;
      RecyclerView rvOutletList = ViewBindings.findChildViewById(rootView, id);
      if (rvOutletList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentDmsSrSiteByRouteBinding((ConstraintLayout) rootView, rvOutletList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
