/*
 * Gives typed access to the two views of the fragment_outlet_list layout, a list and a search box,
 * under a FrameLayout root. inflate builds the layout and calls bind, which finds both ids below
 * the root and only then constructs the binding, so both fields are always non-null.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentOutletListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvRouteSiteList;

  @NonNull
  public final SearchView txtSearch;

  private FragmentOutletListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvRouteSiteList, @NonNull SearchView txtSearch) {
    this.rootView = rootView;
    this.lvRouteSiteList = lvRouteSiteList;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot itself.
   */
  @NonNull
  public static FragmentOutletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_outlet_list, parent, false);
    // attachToParent true needs a non-null parent; inflation itself never attaches, so the
    // returned root is the layout root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // lvRouteSiteList is checked first, so if both views are absent the error names
      // R.id.lvRouteSiteList.
      id = R.id.lvRouteSiteList;
      ListView lvRouteSiteList = ViewBindings.findChildViewById(rootView, id);
      if (lvRouteSiteList == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new FragmentOutletListBinding((FrameLayout) rootView, lvRouteSiteList, txtSearch);
    }
    // The int id becomes a resource name so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
