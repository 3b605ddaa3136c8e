/*
 * Binds the counter-sale screen layout. bind finds eleven views below the root LinearLayout: the
 * toolbar with back and menu controls, a search field and its holder, and the spinnerDistributor,
 * spinnerRoute and spinnerSr labels. It also finds the outlet RecyclerView, a Lottie animation
 * view named noDataFound and a retry button. inflate creates the view tree detached, optionally
 * adds it to a parent, and always hands it to bind, which returns a fully populated object or
 * throws naming the first absent id. The fields are public and final, so views are read directly
 * and never swapped after binding.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.velsator.dms.R;

public final class FragmentCounterSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final LottieAnimationView noDataFound;

  @NonNull
  public final RecyclerView rvOutlet;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView spinnerDistributor;

  /**
   * spinnerRoute is a TextView in this layout, not a SearchableSpinnerDms, so only TextView
   * methods are reachable through it.
   */
  @NonNull
  public final TextView spinnerRoute;

  @NonNull
  public final TextView spinnerSr;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private; instances come only from bind, after all eleven lookups succeed.
   */
  private FragmentCounterSaleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageButton btnMenu, @NonNull MaterialButton buttonRetry,
      @NonNull LinearLayout holderSearch, @NonNull LottieAnimationView noDataFound,
      @NonNull RecyclerView rvOutlet, @NonNull EditText search,
      @NonNull TextView spinnerDistributor, @NonNull TextView spinnerRoute,
      @NonNull TextView spinnerSr, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.buttonRetry = buttonRetry;
    this.holderSearch = holderSearch;
    this.noDataFound = noDataFound;
    this.rvOutlet = rvOutlet;
    this.search = search;
    this.spinnerDistributor = spinnerDistributor;
    this.spinnerRoute = spinnerRoute;
    this.spinnerSr = spinnerSr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done below, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.fragment_counter_sale, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterSaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order and stop at the first missing view. For example, if buttonRetry
    // and noDataFound are both absent, id holds R.id.buttonRetry when the block is left, and only
    // that one is reported.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      // The lookup is generic, so the assignment to LottieAnimationView checks the found view's
      // type and throws a ClassCastException if the id belongs to another kind of view.
      LottieAnimationView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvOutlet;
      RecyclerView rvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlet == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spinnerDistributor;
      TextView spinnerDistributor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistributor == null) {
        break missingId;
      }

      id = R.id.spinnerRoute;
      TextView spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.spinnerSr;
      TextView spinnerSr = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires fragment_counter_sale to be rooted at a LinearLayout.
      return new FragmentCounterSaleBinding((LinearLayout) rootView, btnBack, btnMenu, buttonRetry,
          holderSearch, noDataFound, rvOutlet, search, spinnerDistributor, spinnerRoute, spinnerSr,
          toolbar);
    }
    // A numeric id such as R.id.buttonRetry becomes its full resource name here, so the exception
    // message can say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
