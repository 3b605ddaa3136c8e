/*
 * Turns the fragment_sr_site_list layout into a typed holder with a FrameLayout root and one
 * ListView, lvRouteSiteList. Both inflate overloads end in bind. bind looks the ListView up under
 * the root, then either builds the holder or throws a NullPointerException naming the id it could
 * not find. Callers keep the returned object and read getRoot() and lvRouteSiteList; no other
 * state is kept.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSrSiteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvRouteSiteList;

  private FragmentSrSiteListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvRouteSiteList) {
    this.rootView = rootView;
    this.lvRouteSiteList = lvRouteSiteList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below keeps root as the layout's own FrameLayout. A
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_sr_site_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrSiteListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lvRouteSiteList;
      ListView lvRouteSiteList = ViewBindings.findChildViewById(rootView, id);
      if (lvRouteSiteList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentSrSiteListBinding((FrameLayout) rootView, lvRouteSiteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
