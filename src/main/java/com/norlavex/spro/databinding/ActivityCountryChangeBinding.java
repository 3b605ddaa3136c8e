/*
 * Binds the activity_country_change layout: the toolbar include and the country drop-down include.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Both children are include layouts, so each is kept as its own nested binding (ToolbarBinding and
 * DropdownBinding) and not as a plain view.
 */
public final class ActivityCountryChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * The drop-down's inner views are reached through spCountryList, not through fields of this
   * class.
   */
  @NonNull
  public final DropdownBinding spCountryList;

  /**
   * Private; only bind builds one, after both includes have been found and bound.
   */
  private ActivityCountryChangeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar, @NonNull DropdownBinding spCountryList) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.spCountryList = spCountryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is cast to LinearLayout in bind, so a layout with another root type fails there.
    return rootView;
  }

  @NonNull
  public static ActivityCountryChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view; a true attachToParent with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_country_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryChangeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after a break names the include that was not
    // found.
    int id;
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View first, then handed to ToolbarBinding.bind, which
      // looks up the toolbar's own views inside it.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.spCountryList;
      View spCountryList = ViewBindings.findChildViewById(rootView, id);
      if (spCountryList == null) {
        break missingId;
      }
      // The same two steps for the drop-down include, handled by DropdownBinding.bind.
      DropdownBinding binding_spCountryList = DropdownBinding.bind(spCountryList);

      return new ActivityCountryChangeBinding((LinearLayout) rootView, binding_layToolbar, binding_spCountryList);
    }
    // getResourceName gives a name such as com.norlavex.spro:id/spCountryList when the drop-down
    // include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
