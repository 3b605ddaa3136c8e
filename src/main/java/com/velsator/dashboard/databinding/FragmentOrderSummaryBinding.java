/*
 * View binding for fragment_order_summary.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.search.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.velsator.dashboard.R;

/**
 * Inflates the order summary layout or wraps an existing view tree of it, and resolves seven child
 * views by id: two image buttons, a date label, a veiled list, a search list, a search view and
 * tabs. inflate creates the tree and passes it to bind, which checks the ids one after another. A
 * successful bind sets every field; the first absent view ends it with an exception naming that
 * id. getRoot returns the CoordinatorLayout at the top.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a layout with another root type throws
   * ClassCastException when bound.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView date;

  /**
   * Typed as VeilRecyclerFrameView, so code reaching for a plain RecyclerView here must go through
   * that view rather than use this field directly.
   */
  @NonNull
  public final VeilRecyclerFrameView recyclerView;

  /**
   * A second list, separate from recyclerView, typed as a plain RecyclerView.
   */
  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentOrderSummaryBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnMenu, @NonNull TextView date, @NonNull VeilRecyclerFrameView recyclerView, @NonNull RecyclerView searchRecyclerView, @NonNull SearchView searchView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.date = date;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root instead of the parent, which is what
    // bind needs; the root is added to the parent afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each setting id first, so a break always leaves id pointing at
    // the view that failed.
    missingId: {
      id = R.id.btnBack;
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

      id = R.id.recyclerView;
      VeilRecyclerFrameView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so none of the constructor arguments is
      // null.
      return new FragmentOrderSummaryBinding((CoordinatorLayout) rootView, btnBack, btnMenu, date, recyclerView, searchRecyclerView, searchView, tabLayout);
    }
    // Only reached after a break; the resource name of the missing id makes the exception
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
