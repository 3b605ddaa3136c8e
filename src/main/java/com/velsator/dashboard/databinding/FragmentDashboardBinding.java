/*
 * View binding for fragment_dashboard.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.velsator.dashboard.R;

/**
 * Inflates the dashboard layout or wraps an existing view tree of it, and finds eight child views
 * by id, keeping each in a final field so callers use them without more lookups. Both inflate
 * overloads end in bind, which is also the entry point for a tree that is already inflated. bind
 * resolves the ids in a fixed order and stops at the first one missing, so any instance it returns
 * has every field non-null. The root is stored apart from the children and returned by getRoot.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Holds the tree's top view; bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDatePicker;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LottieAnimationView noDataFound;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnDatePicker, @NonNull ImageView btnMenu, @NonNull LottieAnimationView noDataFound, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDatePicker = btnDatePicker;
    this.btnMenu = btnMenu;
    this.noDataFound = noDataFound;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // receives the right view; attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves the
    // id of the view that was not found.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDatePicker;
      ImageView btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LottieAnimationView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((ConstraintLayout) rootView, btnBack, btnDatePicker, btnMenu, noDataFound, swipeRefresh, tabLayout, title, viewPager);
    }
    // getResourceName gives the id's resource name, so the message names the missing view instead
    // of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
