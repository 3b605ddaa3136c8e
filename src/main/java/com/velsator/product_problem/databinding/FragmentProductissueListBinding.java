/*
 * Holds direct references to the views of the fragment_productissue_list layout, so callers can
 * reach each view without looking it up again. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by ID and stops with an error at the first one
 * it cannot find. Only when all are found does it call the private constructor. Every field is
 * final and set once, so a binding always points into one inflated tree, and getRoot returns that
 * tree's top ConstraintLayout.
 */
package com.velsator.product_problem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velsator.product_problem.R;

public final class FragmentProductissueListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnCreateIssue;

  @NonNull
  public final RecyclerView rvProductIssue;

  @NonNull
  public final EditText search;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final TextView tvIssueCount;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentProductissueListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout btnBack,
      @NonNull LinearLayout btnCreateIssue, @NonNull RecyclerView rvProductIssue,
      @NonNull EditText search, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
      @NonNull FrameLayout topAppBar, @NonNull TextView tvIssueCount, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.btnCreateIssue = btnCreateIssue;
    this.rvProductIssue = rvProductIssue;
    this.search = search;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.topAppBar = topAppBar;
    this.tvIssueCount = tvIssueCount;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductissueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the tree gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductissueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so here parent only supplies layout params. The
    // inflater then returns the layout's own root rather than parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_productissue_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductissueListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID still in "id" for the error below.
    int id;
    // Lookups run in this fixed order, so when several views are absent the error names the first
    // of them. For example, if both btnBack and title are missing, id still holds the btnBack ID
    // when the block exits, and that ID is reported. If rootView is not a ViewGroup,
    // findChildViewById returns null, so the first lookup already fails.
    missingId: {
      id = R.id.appbar;
      // The generic result is cast to AppBarLayout at this assignment. A view of another class
      // under this ID therefore throws ClassCastException here rather than counting as missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_create_issue;
      LinearLayout btnCreateIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateIssue == null) {
        break missingId;
      }

      id = R.id.rv_product_issue;
      RecyclerView rvProductIssue = ViewBindings.findChildViewById(rootView, id);
      if (rvProductIssue == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      id = R.id.tv_issue_count;
      TextView tvIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind accepts
      // only a root of that type.
      return new FragmentProductissueListBinding((ConstraintLayout) rootView, appbar, btnBack,
          btnCreateIssue, rvProductIssue, search, shimmerLayout, swipeRefresh, title, topAppBar,
          tvIssueCount, tvNoData);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
