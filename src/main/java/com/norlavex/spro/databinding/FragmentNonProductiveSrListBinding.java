/*
 * Holds typed references to the views of the fragment_non_productive_sr_list layout: a ListView,
 * an appcompat SearchView and several TextViews under a FrameLayout root. inflate creates the view
 * tree and passes its root to bind. bind resolves each child in a fixed order and either returns a
 * complete instance or throws a NullPointerException naming the first absent id. Callers then read
 * the public final fields directly.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentNonProductiveSrListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the view that bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvSrList;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtInact;

  @NonNull
  public final TextView txtNve;

  @NonNull
  public final TextView txtOff;

  /**
   * Typed as androidx.appcompat SearchView, which is not a TextView, so its text is handled
   * through the SearchView API.
   */
  @NonNull
  public final SearchView txtSearch;

  @NonNull
  public final TextView txtTotalUser;

  @NonNull
  public final TextView txtlev;

  /**
   * Private, so every instance comes from bind, whose checks guarantee that all arguments are
   * non-null.
   */
  private FragmentNonProductiveSrListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvSrList, @NonNull TextView txtDate, @NonNull TextView txtInact,
      @NonNull TextView txtNve, @NonNull TextView txtOff, @NonNull SearchView txtSearch,
      @NonNull TextView txtTotalUser, @NonNull TextView txtlev) {
    this.rootView = rootView;
    this.lvSrList = lvSrList;
    this.txtDate = txtDate;
    this.txtInact = txtInact;
    this.txtNve = txtNve;
    this.txtOff = txtOff;
    this.txtSearch = txtSearch;
    this.txtTotalUser = txtTotalUser;
    this.txtlev = txtlev;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonProductiveSrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonProductiveSrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout itself, not the parent, is handed to bind.
    // Attaching, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_non_productive_sr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonProductiveSrListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The id is assigned before each lookup so that a break reports the correct view.
      id = R.id.lvSrList;
      ListView lvSrList = ViewBindings.findChildViewById(rootView, id);
      if (lvSrList == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtInact;
      TextView txtInact = ViewBindings.findChildViewById(rootView, id);
      if (txtInact == null) {
        break missingId;
      }

      id = R.id.txtNve;
      TextView txtNve = ViewBindings.findChildViewById(rootView, id);
      if (txtNve == null) {
        break missingId;
      }

      id = R.id.txtOff;
      TextView txtOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOff == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      // A view of a different type under this id fails at this assignment with ClassCastException
      // rather than at the null check.
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtTotalUser;
      TextView txtTotalUser = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalUser == null) {
        break missingId;
      }

      id = R.id.txtlev;
      TextView txtlev = ViewBindings.findChildViewById(rootView, id);
      if (txtlev == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentNonProductiveSrListBinding((FrameLayout) rootView, lvSrList, txtDate,
          txtInact, txtNve, txtOff, txtSearch, txtTotalUser, txtlev);
    }
    // Example: lvSrList through txtOff are found but txtSearch is not. id holds R.id.txtSearch,
    // and the message names it in the form package:id/txtSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
