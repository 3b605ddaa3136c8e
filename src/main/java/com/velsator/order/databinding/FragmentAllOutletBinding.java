/*
 * Binds the fragment_all_outlet layout, whose root is a CoordinatorLayout, to its child TabLayout
 * and ViewPager2, a Lottie no-data animation and an outlet RecyclerView. Both inflate overloads
 * route through bind. bind finds each child once and either returns a fully populated binding or
 * throws naming the first missing view.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.velsator.order.R;

public final class FragmentAllOutletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout childTabLayout;

  @NonNull
  public final ViewPager2 childViewPager;

  @NonNull
  public final LottieAnimationView noDataFound;

  @NonNull
  public final RecyclerView rvOutlet;

  private FragmentAllOutletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout childTabLayout, @NonNull ViewPager2 childViewPager,
      @NonNull LottieAnimationView noDataFound, @NonNull RecyclerView rvOutlet) {
    this.rootView = rootView;
    this.childTabLayout = childTabLayout;
    this.childViewPager = childViewPager;
    this.noDataFound = noDataFound;
    this.rvOutlet = rvOutlet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only shapes the root's layout params. addView below
    // handles attachToParent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_all_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllOutletBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one breaks to the shared error path on null, with id
    // left pointing at the failing resource.
    missingId: {
      id = R.id.childTabLayout;
      TabLayout childTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (childTabLayout == null) {
        break missingId;
      }

      id = R.id.childViewPager;
      ViewPager2 childViewPager = ViewBindings.findChildViewById(rootView, id);
      if (childViewPager == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LottieAnimationView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvOutlet;
      RecyclerView rvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlet == null) {
        break missingId;
      }

      // All four children exist. A root that is not a CoordinatorLayout throws ClassCastException
      // at this cast.
      return new FragmentAllOutletBinding((CoordinatorLayout) rootView, childTabLayout,
          childViewPager, noDataFound, rvOutlet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
