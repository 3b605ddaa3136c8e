/*
 * Binds the fragment_sr_site layout, a ConstraintLayout root holding a ListView, a TextView and a
 * SearchView. inflate creates the tree and passes it to bind. bind returns a binding only when all
 * three children are found, and otherwise throws a NullPointerException naming the first one
 * missing.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSrSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvSiteList;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final SearchView txtSearch;

  private FragmentSrSiteBinding(@NonNull ConstraintLayout rootView, @NonNull ListView lvSiteList,
      @NonNull TextView tvTotal, @NonNull SearchView txtSearch) {
    this.rootView = rootView;
    this.lvSiteList = lvSiteList;
    this.tvTotal = tvTotal;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root itself. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sr_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrSiteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing child. If lvSiteList
    // exists but tvTotal does not, the message names tvTotal and txtSearch is never looked up.
    missingId: {
      id = R.id.lvSiteList;
      ListView lvSiteList = ViewBindings.findChildViewById(rootView, id);
      if (lvSiteList == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      // txtSearch must be an androidx SearchView in the layout. Any other class at this id throws
      // a ClassCastException on assignment.
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSrSiteBinding((ConstraintLayout) rootView, lvSiteList, tvTotal, txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
