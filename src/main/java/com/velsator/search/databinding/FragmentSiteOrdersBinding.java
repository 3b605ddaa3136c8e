/*
 * Binds the site orders layout to typed fields: chips, a chip group, a text field, a list and
 * their surrounding containers. inflate expands the layout and passes the root to bind, which
 * checks fifteen IDs in declaration order. bind builds the instance only when all of them are
 * present, and the first absent ID ends the process with a NullPointerException naming it. Unlike
 * the outlet details binding, no field here wraps an included sub-layout, so every lookup yields a
 * direct view.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.velsator.search.R;

public final class FragmentSiteOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final CardView btnClearText;

  @NonNull
  public final ImageButton btnMenu;

  /**
   * Each Chip is bound by its own ID, independently of statusChipFilter; the binding records no
   * relation between the chips and the group.
   */
  @NonNull
  public final Chip chip1Month;

  @NonNull
  public final Chip chip2Months;

  @NonNull
  public final Chip chip7Days;

  @NonNull
  public final Chip chipMtd;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final RecyclerView rvOrderHistory;

  @NonNull
  public final EditText search;

  @NonNull
  public final ChipGroup statusChipFilter;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final TextView tvBack;

  /**
   * Private; every argument reaches it only after bind's null checks, and the references are
   * stored without further work.
   */
  private FragmentSiteOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull CardView btnClearText,
      @NonNull ImageButton btnMenu, @NonNull Chip chip1Month, @NonNull Chip chip2Months,
      @NonNull Chip chip7Days, @NonNull Chip chipMtd, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout holderSearch, @NonNull RecyclerView rvOrderHistory,
      @NonNull EditText search, @NonNull ChipGroup statusChipFilter, @NonNull TextView textView,
      @NonNull LinearLayout topAppBar, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearText = btnClearText;
    this.btnMenu = btnMenu;
    this.chip1Month = chip1Month;
    this.chip2Months = chip2Months;
    this.chip7Days = chip7Days;
    this.chipMtd = chipMtd;
    this.constraintLayout = constraintLayout;
    this.holderSearch = holderSearch;
    this.rvOrderHistory = rvOrderHistory;
    this.search = search;
    this.statusChipFilter = statusChipFilter;
    this.textView = textView;
    this.topAppBar = topAppBar;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the caller
    // supplies layout params when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the inflated layout; parent still
    // shapes its layout params, and attachment happens below only when requested, throwing if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_site_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A bind failure after addView leaves the already attached root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSiteOrdersBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so on a break it names the missing view; for example, with
    // chip7Days absent, the message carries chip7Days's resource name and no later ID is checked.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null both for an absent ID and for a rootView that is not a
      // ViewGroup, so a root with no children fails here and reports btnBack.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearText;
      CardView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.chip1Month;
      Chip chip1Month = ViewBindings.findChildViewById(rootView, id);
      if (chip1Month == null) {
        break missingId;
      }

      id = R.id.chip2Months;
      Chip chip2Months = ViewBindings.findChildViewById(rootView, id);
      if (chip2Months == null) {
        break missingId;
      }

      id = R.id.chip7Days;
      Chip chip7Days = ViewBindings.findChildViewById(rootView, id);
      if (chip7Days == null) {
        break missingId;
      }

      id = R.id.chipMtd;
      Chip chipMtd = ViewBindings.findChildViewById(rootView, id);
      if (chipMtd == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.rvOrderHistory;
      RecyclerView rvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistory == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.statusChipFilter;
      ChipGroup statusChipFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusChipFilter == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      LinearLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when all fifteen views exist; the cast throws ClassCastException unless the
      // root element is a LinearLayout.
      return new FragmentSiteOrdersBinding((LinearLayout) rootView, btnBack, btnClearText,
          btnMenu, chip1Month, chip2Months, chip7Days, chipMtd, constraintLayout, holderSearch,
          rvOrderHistory, search, statusChipFilter, textView, topAppBar, tvBack);
    }
    // Turns the integer ID into its full resource name for the message; only the first missing ID
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
