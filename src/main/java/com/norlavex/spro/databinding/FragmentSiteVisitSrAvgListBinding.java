/*
 * Gives typed access to the fragment_site_visit_sr_avg_list layout: a FrameLayout root containing
 * a ListView, an AppCompat SearchView and seven TextViews. The inflate overloads build the tree
 * and pass it to bind, which resolves the nine children in a fixed order and calls the private
 * constructor only when all of them are found. Every public field is therefore final and non-null
 * for the instance's lifetime, and getRoot returns the root for display.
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

public final class FragmentSiteVisitSrAvgListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvSrList;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMemoSr;

  @NonNull
  public final TextView txtOutlet;

  @NonNull
  public final TextView txtOutletSr;

  @NonNull
  public final TextView txtPeOlt;

  @NonNull
  public final TextView txtPeSr;

  /**
   * Despite the txt prefix this field is the androidx.appcompat SearchView, so a different widget
   * class at the txtSearch id causes a ClassCastException during bind.
   */
  @NonNull
  public final SearchView txtSearch;

  @NonNull
  public final TextView txtVisitSr;

  private FragmentSiteVisitSrAvgListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvSrList, @NonNull TextView txtDate, @NonNull TextView txtMemoSr,
      @NonNull TextView txtOutlet, @NonNull TextView txtOutletSr, @NonNull TextView txtPeOlt,
      @NonNull TextView txtPeSr, @NonNull SearchView txtSearch, @NonNull TextView txtVisitSr) {
    this.rootView = rootView;
    this.lvSrList = lvSrList;
    this.txtDate = txtDate;
    this.txtMemoSr = txtMemoSr;
    this.txtOutlet = txtOutlet;
    this.txtOutletSr = txtOutletSr;
    this.txtPeOlt = txtPeOlt;
    this.txtPeSr = txtPeSr;
    this.txtSearch = txtSearch;
    this.txtVisitSr = txtVisitSr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteVisitSrAvgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteVisitSrAvgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the result is the layout's root and not parent; when
    // attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_site_visit_sr_avg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteVisitSrAvgListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the first view not found; if
    // lvSrList and txtDate exist but txtMemoSr does not, the error names txtMemoSr and no later
    // lookups run.
    missingId: {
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

      id = R.id.txtMemoSr;
      TextView txtMemoSr = ViewBindings.findChildViewById(rootView, id);
      if (txtMemoSr == null) {
        break missingId;
      }

      id = R.id.txtOutlet;
      TextView txtOutlet = ViewBindings.findChildViewById(rootView, id);
      if (txtOutlet == null) {
        break missingId;
      }

      id = R.id.txtOutletSr;
      TextView txtOutletSr = ViewBindings.findChildViewById(rootView, id);
      if (txtOutletSr == null) {
        break missingId;
      }

      id = R.id.txtPeOlt;
      TextView txtPeOlt = ViewBindings.findChildViewById(rootView, id);
      if (txtPeOlt == null) {
        break missingId;
      }

      id = R.id.txtPeSr;
      TextView txtPeSr = ViewBindings.findChildViewById(rootView, id);
      if (txtPeSr == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtVisitSr;
      TextView txtVisitSr = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitSr == null) {
        break missingId;
      }

      return new FragmentSiteVisitSrAvgListBinding((FrameLayout) rootView, lvSrList, txtDate,
          txtMemoSr, txtOutlet, txtOutletSr, txtPeOlt, txtPeSr, txtSearch, txtVisitSr);
    }
    // Only reachable via break; the id is turned into its resource name so the
    // NullPointerException message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
