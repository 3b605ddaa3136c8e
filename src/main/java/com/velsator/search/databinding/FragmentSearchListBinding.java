/*
 * Binds the search list layout. inflate expands it, and bind finds the RecyclerView, the
 * swipe-refresh container and an included summary card by ID. The private constructor stores them
 * only once all three are present, and a missing ID stops bind with a NullPointerException naming
 * that resource.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.search.R;

public final class FragmentSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same field name as in FragmentOutletDetailsBinding, but it wraps OutletAreaSummaryCardBinding,
   * so code shared between the two screens must use that card's own fields.
   */
  @NonNull
  public final OutletAreaSummaryCardBinding summarySales;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull OutletAreaSummaryCardBinding summarySales,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.summarySales = summarySales;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately below so that bind gets the inflated root rather than the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing ID in it for the message
    // below; lookups run in the order recyclerView, summarySales, swipeRefreshLayout.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.summarySales;
      View summarySales = ViewBindings.findChildViewById(rootView, id);
      if (summarySales == null) {
        break missingId;
      }
      // The nested bind checks the card's own IDs and may throw before swipeRefreshLayout is
      // looked up.
      OutletAreaSummaryCardBinding binding_summarySales = OutletAreaSummaryCardBinding.bind(summarySales);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentSearchListBinding((LinearLayout) rootView, recyclerView, binding_summarySales,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
