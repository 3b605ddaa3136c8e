/*
 * Gives typed access to the fragment_attend_report layout. Its LinearLayout root holds a top app
 * bar, back and menu controls, a date label, a TextInputEditText search bar and a
 * VeilRecyclerFrameView list. Either inflate overload produces the tree and calls bind(), which
 * resolves the six children by id in turn. bind() returns a fully populated binding or throws a
 * NullPointerException for the first id it cannot find.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.velsator.dashboard.R;

public final class FragmentAttendReportBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout btnBack;

  public final AppCompatImageView btnMenu;

  public final TextView date;

  /**
   * Typed as VeilRecyclerFrameView, not RecyclerView, so the view under R.id.recyclerView must be
   * of that class.
   */
  public final VeilRecyclerFrameView recyclerView;

  public final TextInputEditText searchBar;

  public final FrameLayout topAppBar;

  private FragmentAttendReportBinding(LinearLayout rootView, LinearLayout btnBack,
      AppCompatImageView btnMenu, TextView date,
      VeilRecyclerFrameView recyclerView, TextInputEditText searchBar,
      FrameLayout topAppBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.date = date;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.topAppBar = topAppBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAttendReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAttendReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and only on request. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_attend_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAttendReportBinding bind(View rootView) {
    // The first child that is missing ends the lookup; its id is then reported.
    int id;
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view of another class under this id fails here with ClassCastException at the
      // assignment, rather than being reported as a missing id.
      VeilRecyclerFrameView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      FrameLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentAttendReportBinding((LinearLayout) rootView, btnBack, btnMenu, date,
          recyclerView, searchBar, topAppBar);
    }
    // id holds the last value assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
