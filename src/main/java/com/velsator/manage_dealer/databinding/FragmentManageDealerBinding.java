/*
 * Binds the fragment_manage_dealer screen, rooted at a CoordinatorLayout, to typed fields. These
 * cover the back and menu buttons, the search field with its clear button, the radio group, the
 * swipe-to-refresh list, the loading bar, the add button and an included error section. inflate
 * creates the layout and passes its root to bind. bind checks every child by id in a fixed order
 * and either returns a complete binding or throws for the first missing id. The error section is
 * held as its own LayoutErrorBinding, built by handing the included view to that class's bind.
 */
package com.velsator.manage_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.velsator.manage_dealer.R;

public final class FragmentManageDealerBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout btnBack;

  public final CardView btnClearText;

  public final ImageButton btnMenu;

  public final ExtendedFloatingActionButton fabAddStore;

  public final LinearLayout holderPreference;

  /**
   * Unlike the other fields, this is a nested binding rather than a View, so the error section's
   * views are reached through it.
   */
  public final LayoutErrorBinding layoutError;

  public final ProgressBar layoutLoading;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerView;

  public final EditText search;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so that every instance comes from bind, with all views already verified non-null.
   */
  private FragmentManageDealerBinding(CoordinatorLayout rootView,
      LinearLayout btnBack, CardView btnClearText, ImageButton btnMenu,
      ExtendedFloatingActionButton fabAddStore, LinearLayout holderPreference,
      LayoutErrorBinding layoutError, ProgressBar layoutLoading,
      RadioGroup radioGroup, RecyclerView recyclerView, EditText search,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearText = btnClearText;
    this.btnMenu = btnMenu;
    this.fabAddStore = fabAddStore;
    this.holderPreference = holderPreference;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentManageDealerBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentManageDealerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating rather than letting the inflater do it, so bind receives
    // the layout root. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_manage_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id ends the search. The final cast requires
   * rootView to be a CoordinatorLayout, or it throws ClassCastException.
   */
  public static FragmentManageDealerBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnBack;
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

      id = R.id.fabAddStore;
      ExtendedFloatingActionButton fabAddStore = ViewBindings.findChildViewById(rootView, id);
      if (fabAddStore == null) {
        break missingId;
      }

      id = R.id.holderPreference;
      LinearLayout holderPreference = ViewBindings.findChildViewById(rootView, id);
      if (holderPreference == null) {
        break missingId;
      }

      id = R.id.layoutError;
      // Looked up as a plain View because only its presence is checked here. Its inner views are
      // resolved by LayoutErrorBinding.bind on the next line.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from LayoutErrorBinding.bind escapes
      // directly, before later ids such as layoutLoading or recyclerView are checked.
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.layoutLoading;
      ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded and the error section's binding was built.
      return new FragmentManageDealerBinding((CoordinatorLayout) rootView, btnBack, btnClearText,
          btnMenu, fabAddStore, holderPreference, binding_layoutError, layoutLoading, radioGroup,
          recyclerView, search, swipeRefreshLayout);
    }
    // id still holds the last id assigned before the break, for example R.id.search if the
    // EditText is missing, so getResourceName reports that entry. The unchecked
    // NullPointerException means callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
