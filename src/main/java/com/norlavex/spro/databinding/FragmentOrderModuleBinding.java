/*
 * Binds the fragment_order_module layout: a ConstraintLayout root with three buttons, three text
 * views and three included sub-layouts, each wrapped in its own DropdownBinding. bind looks
 * children up by id in order. For the three includes it finds the plain View and passes it to
 * DropdownBinding.bind, so each nested binding is built from that subtree before the outer object
 * exists. The outer binding is created only after all nine lookups succeed, and a missing id
 * aborts with a NullPointerException naming it.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentOrderModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSetup;

  /**
   * Holds the DropdownBinding built by DropdownBinding.bind from the view with id spnDay, not that
   * view itself; spnDealer and spnRoute below follow the same pattern.
   */
  @NonNull
  public final DropdownBinding spnDay;

  @NonNull
  public final DropdownBinding spnDealer;

  @NonNull
  public final DropdownBinding spnRoute;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvWorkingDay;

  /**
   * Private; only bind calls it, once all nine lookups and the three nested binds have completed.
   */
  private FragmentOrderModuleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnNext, @NonNull Button btnSetup, @NonNull DropdownBinding spnDay,
      @NonNull DropdownBinding spnDealer, @NonNull DropdownBinding spnRoute,
      @NonNull TextView tvDay, @NonNull TextView tvOnlineStatus, @NonNull TextView tvWorkingDay) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.btnSetup = btnSetup;
    this.spnDay = spnDay;
    this.spnDealer = spnDealer;
    this.spnRoute = spnRoute;
    this.tvDay = tvDay;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvWorkingDay = tvWorkingDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays this layout's own view; parent must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_order_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderModuleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and the first null breaks out, so the error names only the
    // first missing id in this order.
    missingId: {
      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSetup;
      Button btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.spnDay;
      // Fetched as a plain View because only its presence is checked here; what it contains is
      // left to DropdownBinding.bind.
      View spnDay = ViewBindings.findChildViewById(rootView, id);
      if (spnDay == null) {
        break missingId;
      }
      // Runs before any later lookup, so an exception from DropdownBinding.bind for this subtree
      // surfaces before spnDealer, spnRoute or the text views are checked.
      DropdownBinding binding_spnDay = DropdownBinding.bind(spnDay);

      id = R.id.spnDealer;
      View spnDealer = ViewBindings.findChildViewById(rootView, id);
      if (spnDealer == null) {
        break missingId;
      }
      DropdownBinding binding_spnDealer = DropdownBinding.bind(spnDealer);

      id = R.id.spnRoute;
      View spnRoute = ViewBindings.findChildViewById(rootView, id);
      if (spnRoute == null) {
        break missingId;
      }
      DropdownBinding binding_spnRoute = DropdownBinding.bind(spnRoute);

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatus;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tvWorkingDay;
      TextView tvWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingDay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, throwing ClassCastException for any other class, and
      // the three nested bindings are stored as built above.
      return new FragmentOrderModuleBinding((ConstraintLayout) rootView, btnClear, btnNext, btnSetup,
          binding_spnDay, binding_spnDealer, binding_spnRoute, tvDay, tvOnlineStatus, tvWorkingDay);
    }
    // Reached only via break; the id from the failed lookup becomes its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
