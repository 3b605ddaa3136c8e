/*
 * View binding for fragment_outlets_list.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.velsator.dashboard.R;

/**
 * Holds one inflated fragment_outlets_list tree and exposes eight of its child views as final
 * fields; instances come only from bind, reached directly or through either inflate.
 */
public final class FragmentOutletsListBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out by getRoot already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView date;

  /**
   * Typed only as View, so this reference offers no widget-specific methods.
   */
  @NonNull
  public final View noDataFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ChipGroup statusChip;

  @NonNull
  public final VeilRecyclerFrameView veilRecyclerView;

  /**
   * Private so that every instance passes through bind, which has already checked that none of
   * these arguments is null.
   */
  private FragmentOutletsListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnMenu, @NonNull TextView date, @NonNull View noDataFound, @NonNull RecyclerView recyclerView, @NonNull EditText searchBar, @NonNull ChipGroup statusChip, @NonNull VeilRecyclerFrameView veilRecyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.date = date;
    this.noDataFound = noDataFound;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.statusChip = statusChip;
    this.veilRecyclerView = veilRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentOutletsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching; the parent is used only to build matching
    // layout params, and attaching, when asked for, happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_outlets_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a view the layout lacks throws only after the
    // root may already sit inside the parent.
    return bind(root);
  }

  /**
   * Looks up each required child in field order and stops at the first one absent; success needs
   * all eight found and the root itself to be a ConstraintLayout, or the cast below throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentOutletsListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // after it.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches beneath rootView for this id and yields null when nothing
      // matches.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.statusChip;
      ChipGroup statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.veilRecyclerView;
      VeilRecyclerFrameView veilRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (veilRecyclerView == null) {
        break missingId;
      }

      return new FragmentOutletsListBinding((ConstraintLayout) rootView, btnBack, btnMenu, date, noDataFound, recyclerView, searchBar, statusChip, veilRecyclerView);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, if btnBack
    // and btnMenu are found but date is not, the message ends with the name of R.id.date.
    String missingId = rootView.getResources().getResourceName(id);
    // No dereference failed here; NullPointerException is thrown on purpose to report a required
    // view the layout does not contain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
