/*
 * Maps the fragment_attend_day layout onto final fields: a LinearLayout root with a top app bar,
 * back and menu controls and a RecyclerView. inflate() builds the view tree and hands its root to
 * bind(), which resolves the four children by id. bind() returns a binding only when all four
 * exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dashboard.R;

public final class FragmentAttendDayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout btnBack;

  public final AppCompatImageView btnMenu;

  public final RecyclerView recyclerView;

  public final FrameLayout topAppBar;

  private FragmentAttendDayBinding(LinearLayout rootView, LinearLayout btnBack,
      AppCompatImageView btnMenu, RecyclerView recyclerView,
      FrameLayout topAppBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAttendDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAttendDayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards means the parent still supplies layout
    // parameters while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_attend_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAttendDayBinding bind(View rootView) {
    // The first child that is missing ends the lookup; its id is then reported.
    int id;
    // Each lookup searches the descendants of rootView, not only its direct children, so nesting
    // inside topAppBar or another container does not matter.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      FrameLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentAttendDayBinding((LinearLayout) rootView, btnBack, btnMenu, recyclerView,
          topAppBar);
    }
    // The message uses the resource name, not the raw integer, for the id of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
