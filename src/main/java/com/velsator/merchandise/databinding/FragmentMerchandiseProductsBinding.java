/*
 * Binds the merchandise product list: back button, title, search box and the refreshable product
 * list.
 */
package com.velsator.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velsator.merchandise.R;

/**
 * Works like the outlet-list binding, minus the Bangla toggle and the no-data view: inflate
 * inflates detached, attaches if asked, and hands the root to bind. bind checks the five children
 * one at a time in the order btnBack, title, searchInput, swipeRefreshLayout, recyclerView, and
 * the first absent one ends the search.
 */
public final class FragmentMerchandiseProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMerchandiseProductsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView title, @NonNull EditText searchInput, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.title = title;
    this.searchInput = searchInput;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchandiseProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form supplies no parent and asks for no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchandiseProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the same root reaches bind whether or not it is added to
    // parent next.
    View root = inflater.inflate(R.layout.fragment_merchandise_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchandiseProductsBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it runs, so after a break id names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentMerchandiseProductsBinding((LinearLayout) rootView, btnBack, title, searchInput, swipeRefreshLayout, recyclerView);
    }
    // Example: with every view present except recyclerView, the first four lookups pass, id ends
    // as R.id.recyclerView, and the message names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
