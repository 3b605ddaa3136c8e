/*
 * Binds the fragment_site_visit_sr_list layout, a FrameLayout root with a ListView, an AppCompat
 * SearchView and seven TextViews, to final typed fields. Callers obtain an instance through either
 * inflate overload, which builds the tree and hands it to bind, or by calling bind on a tree
 * inflated elsewhere. bind resolves the nine children in declaration order and constructs the
 * object only after every lookup succeeds, so no public field is ever null.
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

public final class FragmentSiteVisitSrListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvSrList;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLPC;

  @NonNull
  public final TextView txtMemo;

  @NonNull
  public final TextView txtOutlet;

  @NonNull
  public final TextView txtPe;

  @NonNull
  public final SearchView txtSearch;

  @NonNull
  public final TextView txtStrikeRate;

  @NonNull
  public final TextView txtVisited;

  /**
   * Private, so the only instances are those bind returns after every argument has been found.
   */
  private FragmentSiteVisitSrListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvSrList, @NonNull TextView txtDate, @NonNull TextView txtLPC,
      @NonNull TextView txtMemo, @NonNull TextView txtOutlet, @NonNull TextView txtPe,
      @NonNull SearchView txtSearch, @NonNull TextView txtStrikeRate,
      @NonNull TextView txtVisited) {
    this.rootView = rootView;
    this.lvSrList = lvSrList;
    this.txtDate = txtDate;
    this.txtLPC = txtLPC;
    this.txtMemo = txtMemo;
    this.txtOutlet = txtOutlet;
    this.txtPe = txtPe;
    this.txtSearch = txtSearch;
    this.txtStrikeRate = txtStrikeRate;
    this.txtVisited = txtVisited;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteVisitSrListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteVisitSrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_site_visit_sr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteVisitSrListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, and a break keeps the first missing one: with
    // everything up to txtSearch present but txtStrikeRate absent, the message names txtStrikeRate
    // and txtVisited is never checked.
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

      id = R.id.txtLPC;
      TextView txtLPC = ViewBindings.findChildViewById(rootView, id);
      if (txtLPC == null) {
        break missingId;
      }

      id = R.id.txtMemo;
      TextView txtMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemo == null) {
        break missingId;
      }

      id = R.id.txtOutlet;
      TextView txtOutlet = ViewBindings.findChildViewById(rootView, id);
      if (txtOutlet == null) {
        break missingId;
      }

      id = R.id.txtPe;
      TextView txtPe = ViewBindings.findChildViewById(rootView, id);
      if (txtPe == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtStrikeRate;
      TextView txtStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (txtStrikeRate == null) {
        break missingId;
      }

      id = R.id.txtVisited;
      TextView txtVisited = ViewBindings.findChildViewById(rootView, id);
      if (txtVisited == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type ends
      // in ClassCastException here.
      return new FragmentSiteVisitSrListBinding((FrameLayout) rootView, lvSrList, txtDate, txtLPC,
          txtMemo, txtOutlet, txtPe, txtSearch, txtStrikeRate, txtVisited);
    }
    // Runs only after a break; getResourceName converts the failing id into a readable name for
    // the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
