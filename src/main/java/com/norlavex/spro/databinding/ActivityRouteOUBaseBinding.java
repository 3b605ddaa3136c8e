/*
 * Gives typed access to the views of the activity_route_o_u_base layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Has no toolbar field; its views are five dropdown includes, two text views and a button, all set
 * by bind through the private constructor.
 */
public final class ActivityRouteOUBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each DropdownBinding field wraps the include with the same id, so the dropdown's inner views
   * are reached through that object.
   */
  @NonNull
  public final DropdownBinding spnDay;

  @NonNull
  public final DropdownBinding spnRoute;

  @NonNull
  public final DropdownBinding spnDepo;

  @NonNull
  public final DropdownBinding spnSubDepo;

  @NonNull
  public final DropdownBinding spnSalesGroup;

  /**
   * tvOnlineStatus and tvDay are plain TextViews found directly under the root, not inside any
   * dropdown include.
   */
  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvDay;

  private ActivityRouteOUBaseBinding(@NonNull LinearLayout rootView, @NonNull DropdownBinding
      spnDay, @NonNull DropdownBinding spnRoute, @NonNull DropdownBinding spnDepo, @NonNull
      DropdownBinding spnSubDepo, @NonNull DropdownBinding spnSalesGroup, @NonNull TextView
      tvOnlineStatus, @NonNull Button btnNext, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.spnDay = spnDay;
    this.spnRoute = spnRoute;
    this.spnDepo = spnDepo;
    this.spnSubDepo = spnSubDepo;
    this.spnSalesGroup = spnSalesGroup;
    this.tvOnlineStatus = tvOnlineStatus;
    this.btnNext = btnNext;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteOUBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteOUBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_route_o_u_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteOUBaseBinding bind(@NonNull View rootView) {
    int id;
    // The five dropdowns are looked up first, then tvOnlineStatus, btnNext and tvDay; the first
    // missing one ends the block, so with spnDepo absent the error names spnDepo and nothing after
    // it is checked.
    missingId: {
      id = R.id.spnDay;
      View spnDay = ViewBindings.findChildViewById(rootView, id);
      if (spnDay == null) {
        break missingId;
      }
      // Each include is wrapped as soon as it is found; a later miss discards the bindings made so
      // far.
      DropdownBinding binding_spnDay = DropdownBinding.bind(spnDay);

      id = R.id.spnRoute;
      View spnRoute = ViewBindings.findChildViewById(rootView, id);
      if (spnRoute == null) {
        break missingId;
      }
      DropdownBinding binding_spnRoute = DropdownBinding.bind(spnRoute);

      id = R.id.spnDepo;
      View spnDepo = ViewBindings.findChildViewById(rootView, id);
      if (spnDepo == null) {
        break missingId;
      }
      DropdownBinding binding_spnDepo = DropdownBinding.bind(spnDepo);

      id = R.id.spnSubDepo;
      View spnSubDepo = ViewBindings.findChildViewById(rootView, id);
      if (spnSubDepo == null) {
        break missingId;
      }
      DropdownBinding binding_spnSubDepo = DropdownBinding.bind(spnSubDepo);

      id = R.id.spnSalesGroup;
      View spnSalesGroup = ViewBindings.findChildViewById(rootView, id);
      if (spnSalesGroup == null) {
        break missingId;
      }
      DropdownBinding binding_spnSalesGroup = DropdownBinding.bind(spnSalesGroup);

      id = R.id.tvOnlineStatus;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // findChildViewById casts to the assigned type, so a view of another type under this id
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast requires the root to be a LinearLayout.
      return new ActivityRouteOUBaseBinding((LinearLayout) rootView, binding_spnDay, binding_spnRoute, binding_spnDepo, binding_spnSubDepo, binding_spnSalesGroup, tvOnlineStatus, btnNext, tvDay);
    }
    // Only a break reaches here, so id names the first missing view; getResourceName gives its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
