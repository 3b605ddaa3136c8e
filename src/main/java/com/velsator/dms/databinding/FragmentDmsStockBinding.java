/*
 * Gives typed access to the views of the fragment_dms_stock layout, so callers reach its 21 child
 * views through final fields instead of repeated id lookups. Both inflate overloads expand that
 * layout and pass the new root to bind. bind looks up every required id in a fixed order. It
 * either builds an instance through the private constructor or throws on the first id it cannot
 * find. Because bind is the only way to reach the constructor, every instance holds all of its
 * views, and getRoot returns the same ConstraintLayout that bind was given.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class FragmentDmsStockBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is kept private and exposed only through getRoot,
   * typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled from the R.id of the same name (camelCased) and is never
   * null once bind returns, so callers need no null checks.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final Button btnUpdateStock;

  @NonNull
  public final LinearLayout distributorSpinnerHolder;

  @NonNull
  public final RecyclerView dmStockRv;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final LinearLayout laySwitches;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView searchItem;

  @NonNull
  public final Spinner spinner;

  /**
   * A TextView despite its name, unlike spinner and statusSpinner, which are real Spinners; it
   * offers text APIs, not item selection.
   */
  @NonNull
  public final TextView spinnerDistributor;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final LinearLayout stockdetails;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvLowStock;

  @NonNull
  public final TextView tvOutofStock;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalItem;

  @NonNull
  public final TextView tvTotalStock;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores
   * references and does no checking of its own.
   */
  private FragmentDmsStockBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageButton btnMenu, @NonNull Button btnUpdateStock,
      @NonNull LinearLayout distributorSpinnerHolder, @NonNull RecyclerView dmStockRv,
      @NonNull LinearLayout holderSearch, @NonNull LinearLayout laySwitches,
      @NonNull EditText search, @NonNull CardView searchItem, @NonNull Spinner spinner,
      @NonNull TextView spinnerDistributor, @NonNull LinearLayout spinnerLayout,
      @NonNull Spinner statusSpinner, @NonNull LinearLayout stockdetails,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout toolbar,
      @NonNull TextView tvLowStock, @NonNull TextView tvOutofStock, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalItem, @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnUpdateStock = btnUpdateStock;
    this.distributorSpinnerHolder = distributorSpinnerHolder;
    this.dmStockRv = dmStockRv;
    this.holderSearch = holderSearch;
    this.laySwitches = laySwitches;
    this.search = search;
    this.searchItem = searchItem;
    this.spinner = spinner;
    this.spinnerDistributor = spinnerDistributor;
    this.spinnerLayout = spinnerLayout;
    this.statusSpinner = statusSpinner;
    this.stockdetails = stockdetails;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvLowStock = tvLowStock;
    this.tvOutofStock = tvOutofStock;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalItem = tvTotalItem;
    this.tvTotalStock = tvTotalStock;
  }

  /**
   * Returns the view that callers attach, such as the value a fragment returns from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static FragmentDmsStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentDmsStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the layout's own root rather than the parent.
    // The parent is still used to build the root's layout params, which is why it is passed at
    // all.
    View root = inflater.inflate(R.layout.fragment_dms_stock, parent, false);
    // Attaching by hand after inflating gives the same result as inflating attached, while keeping
    // root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here on, the same checks apply as when a caller binds an already inflated view.
    return bind(root);
  }

  /**
   * Works on a view inflated anywhere, for example by a fragment or adapter. It throws rather than
   * returning null when the layout lacks any listed id.
   */
  @NonNull
  public static FragmentDmsStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every successful lookup falls through to the return inside the block, so control reaches the
    // code after the block only by a break. At that point id names the missing view.
    missingId: {
      // Lookups run in this order, so when several ids are missing, the error reports the earliest
      // one. If only btnMenu and toolbar are absent, the message names btnMenu.
      id = R.id.btnBack;
      // findChildViewById searches the views under rootView, so the root's own id does not satisfy
      // a lookup.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnUpdateStock;
      Button btnUpdateStock = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStock == null) {
        break missingId;
      }

      id = R.id.distributorSpinnerHolder;
      LinearLayout distributorSpinnerHolder = ViewBindings.findChildViewById(rootView, id);
      if (distributorSpinnerHolder == null) {
        break missingId;
      }

      id = R.id.dmStockRv;
      RecyclerView dmStockRv = ViewBindings.findChildViewById(rootView, id);
      if (dmStockRv == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.laySwitches;
      LinearLayout laySwitches = ViewBindings.findChildViewById(rootView, id);
      if (laySwitches == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The resource id is search_item, but the field is searchItem; renaming the id in the layout
      // changes both this constant and the field.
      id = R.id.search_item;
      CardView searchItem = ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerDistributor;
      TextView spinnerDistributor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistributor == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.statusSpinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.stockdetails;
      LinearLayout stockdetails = ViewBindings.findChildViewById(rootView, id);
      if (stockdetails == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLowStock;
      TextView tvLowStock = ViewBindings.findChildViewById(rootView, id);
      if (tvLowStock == null) {
        break missingId;
      }

      id = R.id.tvOutofStock;
      TextView tvOutofStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutofStock == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalItem;
      TextView tvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItem == null) {
        break missingId;
      }

      id = R.id.tvTotalStock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all the lookups have passed.
      return new FragmentDmsStockBinding((ConstraintLayout) rootView, btnBack, btnMenu,
          btnUpdateStock, distributorSpinnerHolder, dmStockRv, holderSearch, laySwitches, search,
          searchItem, spinner, spinnerDistributor, spinnerLayout, statusSpinner, stockdetails,
          swipeRefreshLayout, toolbar, tvLowStock, tvOutofStock, tvTotalCount, tvTotalItem,
          tvTotalStock);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as one
    // ending in id/tvTotalStock, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind
    // time, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
