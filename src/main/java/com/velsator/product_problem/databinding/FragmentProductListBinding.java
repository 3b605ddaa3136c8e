/*
 * Holds typed references to the views of the fragment_product_list layout: a back LinearLayout, a
 * RecyclerView, a title TextView and a FrameLayout app bar under a ConstraintLayout root. inflate
 * creates the layout and hands its root to bind, which resolves the four children by ID and builds
 * the binding. An absent child ends in a NullPointerException carrying its resource name.
 */
package com.velsator.product_problem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.product_problem.R;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topAppBar;

  private FragmentProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull RecyclerView rvProduct, @NonNull TextView title,
      @NonNull FrameLayout topAppBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvProduct = rvProduct;
    this.title = title;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but never attaches here, so root is the layout's own
    // root view; when attachToParent is true it is added afterwards, and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The ID rv_product maps to the field rvProduct; a view that exists but has another type
      // fails with ClassCastException at this assignment rather than reaching the null check.
      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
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

      return new FragmentProductListBinding((ConstraintLayout) rootView, btnBack, rvProduct, title,
          topAppBar);
    }
    // Reaching here means a break fired and id still holds the failing ID; for example, if only
    // the app bar is absent, getResourceName yields the name ending in id/topAppBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
