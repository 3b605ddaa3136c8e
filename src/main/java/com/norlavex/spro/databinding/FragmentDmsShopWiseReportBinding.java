/*
 * Links the layout fragment_dms_shop_wise_report to its ConstraintLayout root, three
 * AppCompatButton drop-down controls, a LinearLayout and a RecyclerView. inflate creates the view
 * tree without attaching it, adds it to the parent only on request, and passes it to bind. bind
 * looks up the five children in a fixed order and throws NullPointerException naming the first one
 * it cannot find, so a returned instance never holds a null view.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentDmsShopWiseReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, like routeDropDown and srDropDown, so the layout must declare this
   * ID with that class or a subclass.
   */
  @NonNull
  public final AppCompatButton categoryDropDown;

  @NonNull
  public final LinearLayout linearLayout13;

  /**
   * No adapter or layout manager is set in this class; the caller must attach them before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final AppCompatButton routeDropDown;

  @NonNull
  public final AppCompatButton srDropDown;

  private FragmentDmsShopWiseReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton categoryDropDown, @NonNull LinearLayout linearLayout13,
      @NonNull RecyclerView recyclerView2, @NonNull AppCompatButton routeDropDown,
      @NonNull AppCompatButton srDropDown) {
    this.rootView = rootView;
    this.categoryDropDown = categoryDropDown;
    this.linearLayout13 = linearLayout13;
    this.recyclerView2 = recyclerView2;
    this.routeDropDown = routeDropDown;
    this.srDropDown = srDropDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsShopWiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsShopWiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, because the inflater would then return the parent rather than
    // the root that bind needs. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dms_shop_wise_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsShopWiseReportBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block leaves id set to the child that failed; the return at the end of
    // the block is the only normal exit.
    missingId: {
      id = R.id.categoryDropDown;
      AppCompatButton categoryDropDown = ViewBindings.findChildViewById(rootView, id);
      if (categoryDropDown == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      // Example: if recyclerView2 is absent, categoryDropDown and linearLayout13 are found first,
      // id becomes R.id.recyclerView2, and the lookup for routeDropDown never runs.
      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.routeDropDown;
      AppCompatButton routeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (routeDropDown == null) {
        break missingId;
      }

      id = R.id.srDropDown;
      AppCompatButton srDropDown = ViewBindings.findChildViewById(rootView, id);
      if (srDropDown == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentDmsShopWiseReportBinding((ConstraintLayout) rootView, categoryDropDown,
          linearLayout13, recyclerView2, routeDropDown, srDropDown);
    }
    // Turns the stored numeric ID into its resource name so the exception message names the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
