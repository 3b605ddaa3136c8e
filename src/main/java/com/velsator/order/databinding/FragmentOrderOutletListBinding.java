/*
 * Binds the fragment_order_outlet_list layout to typed references for the twenty-one named views
 * below its CoordinatorLayout root. Callers either inflate the layout through an inflate overload
 * or pass an already inflated root to bind. Both paths end in bind, which looks up every id in a
 * fixed order and builds the object only when all lookups succeed. The instance holds nothing but
 * these view references, so it belongs to the one view tree it was bound from.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.velsator.order.R;

public final class FragmentOrderOutletListBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind, so it is the same object the caller passed in.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, and bind reaches the
   * constructor only after all lookups returned non-null, so none of these fields is null on a
   * built instance.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView btnAddOutlet;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final AppCompatImageView btnDatePicker;

  @NonNull
  public final AppCompatImageView btnDownloadOutlet;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final AppCompatImageView btnReport;

  @NonNull
  public final MaterialCardView cardOutletSort;

  @NonNull
  public final LinearLayout holderNearBy;

  @NonNull
  public final LinearLayout holderRouted;

  @NonNull
  public final ImageView nearByTick;

  @NonNull
  public final LottieAnimationView noDataFound;

  @NonNull
  public final AppCompatImageView offlineModeIcon;

  @NonNull
  public final ImageView routedTick;

  @NonNull
  public final ExtendedFloatingActionButton scoreFab;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind and its checks. The arguments follow the lookup
   * order in bind, which is alphabetical by id name.
   */
  private FragmentOrderOutletListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView btnAddOutlet,
      @NonNull LinearLayout btnBack, @NonNull AppCompatImageView btnDatePicker,
      @NonNull AppCompatImageView btnDownloadOutlet, @NonNull AppCompatImageView btnMenu,
      @NonNull AppCompatImageView btnReport, @NonNull MaterialCardView cardOutletSort,
      @NonNull LinearLayout holderNearBy, @NonNull LinearLayout holderRouted,
      @NonNull ImageView nearByTick, @NonNull LottieAnimationView noDataFound,
      @NonNull AppCompatImageView offlineModeIcon, @NonNull ImageView routedTick,
      @NonNull ExtendedFloatingActionButton scoreFab, @NonNull EditText search,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull TextView title, @NonNull FrameLayout topAppBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAddOutlet = btnAddOutlet;
    this.btnBack = btnBack;
    this.btnDatePicker = btnDatePicker;
    this.btnDownloadOutlet = btnDownloadOutlet;
    this.btnMenu = btnMenu;
    this.btnReport = btnReport;
    this.cardOutletSort = cardOutletSort;
    this.holderNearBy = holderNearBy;
    this.holderRouted = holderRouted;
    this.nearByTick = nearByTick;
    this.noDataFound = noDataFound;
    this.offlineModeIcon = offlineModeIcon;
    this.routedTick = routedTick;
    this.scoreFab = scoreFab;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.title = title;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers need no cast to
   * use it as one.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build the root's layout params from;
   * the view is not attached anywhere.
   */
  @NonNull
  public static FragmentOrderOutletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderOutletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when attachToParent is true, so the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_order_outlet_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so if bind throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout because of the final cast. Lookups search the root's
   * children and their descendants, not the root itself, so a root that is not a ViewGroup fails
   * at the first id. If several descendants share an id, the first match in child order is used.
   */
  @NonNull
  public static FragmentOrderOutletListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // For example, if appbar exists but btnAddOutlet does not, the block exits with id equal to
      // R.id.btnAddOutlet, and later lookups never run.
      id = R.id.appbar;
      // The view type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of reaching the missing-id message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnAddOutlet;
      AppCompatImageView btnAddOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOutlet == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDatePicker;
      AppCompatImageView btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.btnDownloadOutlet;
      AppCompatImageView btnDownloadOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadOutlet == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnReport;
      AppCompatImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.cardOutletSort;
      MaterialCardView cardOutletSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOutletSort == null) {
        break missingId;
      }

      id = R.id.holderNearBy;
      LinearLayout holderNearBy = ViewBindings.findChildViewById(rootView, id);
      if (holderNearBy == null) {
        break missingId;
      }

      id = R.id.holderRouted;
      LinearLayout holderRouted = ViewBindings.findChildViewById(rootView, id);
      if (holderRouted == null) {
        break missingId;
      }

      id = R.id.nearByTick;
      ImageView nearByTick = ViewBindings.findChildViewById(rootView, id);
      if (nearByTick == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LottieAnimationView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.offlineModeIcon;
      AppCompatImageView offlineModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeIcon == null) {
        break missingId;
      }

      id = R.id.routedTick;
      ImageView routedTick = ViewBindings.findChildViewById(rootView, id);
      if (routedTick == null) {
        break missingId;
      }

      id = R.id.scoreFab;
      ExtendedFloatingActionButton scoreFab = ViewBindings.findChildViewById(rootView, id);
      if (scoreFab == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      id = R.id.topAppBar;
      FrameLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast of rootView is the last check
      // that can fail.
      return new FragmentOrderOutletListBinding((CoordinatorLayout) rootView, appbar, btnAddOutlet,
          btnBack, btnDatePicker, btnDownloadOutlet, btnMenu, btnReport, cardOutletSort,
          holderNearBy, holderRouted, nearByTick, noDataFound, offlineModeIcon, routedTick,
          scoreFab, search, swipeRefresh, tabLayout, title, topAppBar, viewPager);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception. It names only the first missing id
    // in lookup order, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
