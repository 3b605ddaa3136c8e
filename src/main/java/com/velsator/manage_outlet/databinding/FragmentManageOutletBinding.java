/*
 * Binds the views of the fragment_manage_outlet layout, whose root is a CoordinatorLayout, to
 * typed fields. inflate builds the view tree and hands it to bind. bind looks up eleven required
 * children by id and constructs the binding only if all of them are present. Otherwise it throws
 * with the resource name of the first id it did not find.
 */
package com.velsator.manage_outlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.velsator.manage_outlet.R;

/**
 * Instances are created only through bind, which runs after all required views have been found, so
 * every public field is non-null.
 */
public final class FragmentManageOutletBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, since bind casts the inflated root to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final CardView btnClearText;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ExtendedFloatingActionButton fabAddStore;

  @NonNull
  public final LinearLayout holderPreference;

  /**
   * Holds a nested binding rather than a raw view, because bind wraps the included layoutError
   * view with LayoutErrorBinding.bind.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final ProgressBar layoutLoading;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentManageOutletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull CardView btnClearText, @NonNull ImageButton btnMenu,
      @NonNull ExtendedFloatingActionButton fabAddStore, @NonNull LinearLayout holderPreference,
      @NonNull LayoutErrorBinding layoutError, @NonNull ProgressBar layoutLoading,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView, @NonNull EditText search,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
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
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is always false here and is
    // done by addView below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_manage_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageOutletBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block and is reported with its id below.
    int id;
    // Each lookup sets id before it searches, so on a break id still holds the id that was not
    // found. The block is left either by return or by break, never by falling through.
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
      // The included layout is fetched as a plain View, because its binding is built from it on
      // the next step.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // Any required views missing inside the included layout are reported by
      // LayoutErrorBinding.bind, not by this method.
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

      // The cast requires the root of the bound tree to be a CoordinatorLayout, otherwise it
      // throws ClassCastException.
      return new FragmentManageOutletBinding((CoordinatorLayout) rootView, btnBack, btnClearText,
          btnMenu, fabAddStore, holderPreference, binding_layoutError, layoutLoading, radioGroup,
          recyclerView, search, swipeRefreshLayout);
    }
    // For example, if btnMenu is absent, the earlier checks pass, id is R.id.btnMenu at the break,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
