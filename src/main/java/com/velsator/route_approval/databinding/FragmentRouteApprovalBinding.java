/*
 * Inflates the route approval screen and binds seven views under its LinearLayout root: back and
 * menu controls, a top bar, a search holder with its EditText, a TabLayout and a ViewPager2. bind
 * looks up each id in a fixed order and stops at the first one that is absent, so a binding exists
 * only when all seven are found. Both inflate overloads create the tree and hand it to bind. The
 * private constructor only stores what bind found.
 */
package com.velsator.route_approval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velsator.route_approval.R;

public final class FragmentRouteApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a button, so only LinearLayout and View APIs are available on it.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final EditText search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentRouteApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageButton btnMenu,
      @NonNull LinearLayout holderSearch, @NonNull EditText search, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout topAppBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.holderSearch = holderSearch;
    this.search = search;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root's layout_ attributes get no parent to produce layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is this layout's LinearLayout root,
    // as the cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_route_approval, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteApprovalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      // The order of these lookups decides which id an error names. For example, if btnBack and
      // btnMenu are present but holderSearch is absent, id was last set to R.id.holderSearch, and
      // the exception reports that name.
      id = R.id.btnBack;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      LinearLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast fails.
      return new FragmentRouteApprovalBinding((LinearLayout) rootView, btnBack, btnMenu,
          holderSearch, search, tabLayout, topAppBar, viewPager);
    }
    // getResourceName yields the package:type/entry form, for example ending in id/viewPager when
    // only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
