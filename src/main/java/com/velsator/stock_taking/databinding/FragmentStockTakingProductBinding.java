/*
 * Binds the fragment_stock_taking_product layout, whose root is a ConstraintLayout, into typed
 * fields for its back button, search input, product list, submit text view and title bar. inflate
 * creates the tree and passes it to bind, which resolves children by id in a set order and throws
 * an exception naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.stock_taking.R;

public final class FragmentStockTakingProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout cardView2;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  /**
   * submit is a plain TextView, not a button type, and the binding attaches no listener to it or
   * to any other view.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topAppBar;

  /**
   * Only bind calls this, once all eight children have been found, so no field is ever null.
   */
  private FragmentStockTakingProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout cardView2,
      @NonNull LinearLayout holderSearch, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchInput, @NonNull TextView submit, @NonNull TextView title,
      @NonNull FrameLayout topAppBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardView2 = cardView2;
    this.holderSearch = holderSearch;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.submit = submit;
    this.title = title;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockTakingProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTakingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because the inflater always gets false; the root
    // is attached by the addView below, which throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_stock_taking_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTakingProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Some of these ids also appear in the outlet list binding, but each lookup searches only
      // this rootView, so same-named views on another screen do not interfere.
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

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException after
      // all the child lookups have passed.
      return new FragmentStockTakingProductBinding((ConstraintLayout) rootView, btnBack, cardView2,
          holderSearch, recyclerView, searchInput, submit, title, topAppBar);
    }
    // id keeps the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
