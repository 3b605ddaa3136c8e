/*
 * Binds the route-selection dialog layout, whose root is a CoordinatorLayout, to seventeen
 * required views. These are a save button, five AutoCompleteTextView menus each paired with its
 * own TextInputLayout, a divider, two ImageViews and three TextViews. inflate builds the tree from
 * R.layout.route_selection_dialog and passes its root to bind. bind resolves each view by id in a
 * fixed order and either builds the binding or throws at the first id it cannot find. The menu and
 * its TextInputLayout are separate fields, so text is read from the menu and field-level state is
 * set on the layout.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velsator.order.R;

/**
 * Each menu and text-field pair is stored as two independent references; nothing in the binding
 * links a menu to its field except the shared name stem.
 */
public final class RouteSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AutoCompleteTextView dayMenu;

  @NonNull
  public final TextInputLayout dayTextField;

  @NonNull
  public final AutoCompleteTextView depoMenu;

  @NonNull
  public final TextInputLayout depoTextField;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final AutoCompleteTextView routeMenu;

  @NonNull
  public final TextInputLayout routeTextField;

  @NonNull
  public final AutoCompleteTextView salesGroupMenu;

  @NonNull
  public final TextInputLayout salesGroupTextField;

  /**
   * The spelling follows the ids sub_depMenu and sub_depoTextField, so this pair does not share
   * exactly one stem the way the other menu pairs do.
   */
  @NonNull
  public final AutoCompleteTextView subDepMenu;

  @NonNull
  public final TextInputLayout subDepoTextField;

  /**
   * The generic id R.id.title is resolved only among rootView's descendants, so a view with the
   * same id elsewhere in the window is never matched.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvToday;

  private RouteSelectionDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSave,
      @NonNull AutoCompleteTextView dayMenu, @NonNull TextInputLayout dayTextField,
      @NonNull AutoCompleteTextView depoMenu, @NonNull TextInputLayout depoTextField,
      @NonNull View divider, @NonNull ImageView ivDropDown, @NonNull ImageView ivStatus,
      @NonNull AutoCompleteTextView routeMenu, @NonNull TextInputLayout routeTextField,
      @NonNull AutoCompleteTextView salesGroupMenu, @NonNull TextInputLayout salesGroupTextField,
      @NonNull AutoCompleteTextView subDepMenu, @NonNull TextInputLayout subDepoTextField,
      @NonNull TextView title, @NonNull TextView tvOnline, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.dayMenu = dayMenu;
    this.dayTextField = dayTextField;
    this.depoMenu = depoMenu;
    this.depoTextField = depoTextField;
    this.divider = divider;
    this.ivDropDown = ivDropDown;
    this.ivStatus = ivStatus;
    this.routeMenu = routeMenu;
    this.routeTextField = routeTextField;
    this.salesGroupMenu = salesGroupMenu;
    this.salesGroupTextField = salesGroupTextField;
    this.subDepMenu = subDepMenu;
    this.subDepoTextField = subDepoTextField;
    this.title = title;
    this.tvOnline = tvOnline;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build LayoutParams from, so the root's layout_ attributes
    // are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CoordinatorLayout itself, the object
    // bind casts; a parent returned in its place would not cast.
    View root = inflater.inflate(R.layout.route_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteSelectionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block lets a failed lookup leave with id intact, and a full run returns from
    // inside it, so the lines after the block handle only failure.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dayMenu;
      AutoCompleteTextView dayMenu = ViewBindings.findChildViewById(rootView, id);
      if (dayMenu == null) {
        break missingId;
      }

      id = R.id.dayTextField;
      TextInputLayout dayTextField = ViewBindings.findChildViewById(rootView, id);
      if (dayTextField == null) {
        break missingId;
      }

      id = R.id.depoMenu;
      AutoCompleteTextView depoMenu = ViewBindings.findChildViewById(rootView, id);
      if (depoMenu == null) {
        break missingId;
      }

      id = R.id.depoTextField;
      TextInputLayout depoTextField = ViewBindings.findChildViewById(rootView, id);
      if (depoTextField == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // From here the ids switch to snake_case while the fields stay camelCase. The layout must
      // define the id constant shown, whatever the field is called.
      id = R.id.iv_drop_down;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.routeMenu;
      AutoCompleteTextView routeMenu = ViewBindings.findChildViewById(rootView, id);
      if (routeMenu == null) {
        break missingId;
      }

      id = R.id.routeTextField;
      TextInputLayout routeTextField = ViewBindings.findChildViewById(rootView, id);
      if (routeTextField == null) {
        break missingId;
      }

      // Example: if sales_groupMenu is absent, the ten lookups above succeed and id is left as
      // R.id.sales_groupMenu. The break skips the last six, and the message names sales_groupMenu,
      // not the field salesGroupMenu.
      id = R.id.sales_groupMenu;
      AutoCompleteTextView salesGroupMenu = ViewBindings.findChildViewById(rootView, id);
      if (salesGroupMenu == null) {
        break missingId;
      }

      id = R.id.sales_groupTextField;
      TextInputLayout salesGroupTextField = ViewBindings.findChildViewById(rootView, id);
      if (salesGroupTextField == null) {
        break missingId;
      }

      id = R.id.sub_depMenu;
      AutoCompleteTextView subDepMenu = ViewBindings.findChildViewById(rootView, id);
      if (subDepMenu == null) {
        break missingId;
      }

      id = R.id.sub_depoTextField;
      TextInputLayout subDepoTextField = ViewBindings.findChildViewById(rootView, id);
      if (subDepoTextField == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five parameters are
      // AutoCompleteTextView and five are TextInputLayout, so swapping two of the same type would
      // still compile but bind the wrong views.
      return new RouteSelectionDialogBinding((CoordinatorLayout) rootView, btnSave, dayMenu,
          dayTextField, depoMenu, depoTextField, divider, ivDropDown, ivStatus, routeMenu,
          routeTextField, salesGroupMenu, salesGroupTextField, subDepMenu, subDepoTextField, title,
          tvOnline, tvToday);
    }
    // The numeric id is converted to its resource name only on this failure path, after the
    // labelled block has been left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later ids that are also missing are never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
