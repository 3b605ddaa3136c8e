/*
 * Binds the fragment_stock_taking_outlet_list layout, whose root is a ConstraintLayout, into typed
 * fields. These cover its back button, search box, a checkbox, a swipe-to-refresh container, a
 * list view and the title bar. inflate builds the tree and hands it to bind, which finds each
 * child by id in a fixed order. bind throws on the first absent child, naming it; otherwise every
 * field is set and non-null.
 */
package com.velsator.stock_taking.databinding;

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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.velsator.stock_taking.R;

public final class FragmentStockTakingOutletListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout cardView2;

  /**
   * Only the MaterialCheckBox view is held; the binding neither reads nor stores its checked
   * state.
   */
  @NonNull
  public final MaterialCheckBox cbCheckBangla;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  /**
   * The swipe container and the recyclerView are each found from the root, so the binding neither
   * shows nor requires that one is nested in the other.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topAppBar;

  /**
   * Reached only through bind, which passes the cast root and all nine children after every lookup
   * has succeeded.
   */
  private FragmentStockTakingOutletListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout cardView2,
      @NonNull MaterialCheckBox cbCheckBangla, @NonNull LinearLayout holderSearch,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchInput,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title,
      @NonNull FrameLayout topAppBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardView2 = cardView2;
    this.cbCheckBangla = cbCheckBangla;
    this.holderSearch = holderSearch;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockTakingOutletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTakingOutletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so the parent only lends layout params; the manual
    // addView attaches the root and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stock_taking_outlet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTakingOutletListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Order matters only for the error: if both btnBack and title are absent, the exception
      // names btnBack because it is checked first.
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardView2;
      LinearLayout cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cbCheckBangla;
      MaterialCheckBox cbCheckBangla = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBangla == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The root must be a ConstraintLayout; a root of another type passes every child lookup and
      // then fails this cast with ClassCastException.
      return new FragmentStockTakingOutletListBinding((ConstraintLayout) rootView, btnBack,
          cardView2, cbCheckBangla, holderSearch, recyclerView, searchInput, swipeRefreshLayout,
          title, topAppBar);
    }
    // id is left at the failed lookup, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
