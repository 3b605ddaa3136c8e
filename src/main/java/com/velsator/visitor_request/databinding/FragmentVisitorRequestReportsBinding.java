/*
 * Gives typed access to the views of the fragment_visitor_request_reports layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind. bind can also be called
 * on its own, resolves all twelve IDs in order and returns an instance only if every one is
 * present; otherwise it throws with the name of the first missing ID. Fields are final and set
 * once, so an instance always refers to a single, complete view tree.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velsator.visitor_request.R;

public final class FragmentVisitorRequestReportsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView buttonFilter;

  @NonNull
  public final TextView buttonSort;

  @NonNull
  public final ChipGroup chipGroupFilters;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Same field name as in the form binding but a CircularProgressIndicator here; both resolve
   * through the shared R.id.progressLoading constant, so the type depends only on this layout.
   */
  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final RecyclerView recyclerViewReports;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView textEmptyMessage;

  @NonNull
  public final MaterialTextView textEmptyTitle;

  /**
   * Private; the argument list in bind must follow this parameter order, since several parameters
   * share TextView or MaterialTextView types and a swap would compile unnoticed.
   */
  private FragmentVisitorRequestReportsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView buttonFilter, @NonNull TextView buttonSort,
      @NonNull ChipGroup chipGroupFilters, @NonNull ImageView imageEmpty,
      @NonNull LinearLayout layoutEmpty, @NonNull CircularProgressIndicator progressLoading,
      @NonNull RecyclerView recyclerViewReports, @NonNull SearchView searchView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialTextView textEmptyMessage, @NonNull MaterialTextView textEmptyTitle) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonSort = buttonSort;
    this.chipGroupFilters = chipGroupFilters;
    this.imageEmpty = imageEmpty;
    this.layoutEmpty = layoutEmpty;
    this.progressLoading = progressLoading;
    this.recyclerViewReports = recyclerViewReports;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textEmptyMessage = textEmptyMessage;
    this.textEmptyTitle = textEmptyTitle;
  }

  /**
   * Returns the CoordinatorLayout that bind received and cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorRequestReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorRequestReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, which bind casts
    // to CoordinatorLayout; if attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_visitor_request_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root that is a CoordinatorLayout; any other root type passes the lookups and fails
   * with ClassCastException when the instance is built.
   */
  @NonNull
  public static FragmentVisitorRequestReportsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is reported below.
    int id;
    // Each step stores the ID before looking it up, so after a break id names the view that was
    // absent, for example R.id.searchView if the search field were removed from the layout.
    missingId: {
      id = R.id.buttonFilter;
      TextView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonSort;
      TextView buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.chipGroupFilters;
      ChipGroup chipGroupFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilters == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      CircularProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recyclerViewReports;
      RecyclerView recyclerViewReports = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReports == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This is the AppCompat SearchView; a layout using the framework android.widget.SearchView
      // under this ID would throw ClassCastException on this assignment.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textEmptyMessage;
      MaterialTextView textEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyMessage == null) {
        break missingId;
      }

      id = R.id.textEmptyTitle;
      MaterialTextView textEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FragmentVisitorRequestReportsBinding((CoordinatorLayout) rootView, buttonFilter,
          buttonSort, chipGroupFilters, imageEmpty, layoutEmpty, progressLoading,
          recyclerViewReports, searchView, shimmerLayout, swipeRefreshLayout, textEmptyMessage,
          textEmptyTitle);
    }
    // Builds the message from the full resource name, for example "Missing required view with ID:
    // com.velsator.visitor_request:id/searchView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
