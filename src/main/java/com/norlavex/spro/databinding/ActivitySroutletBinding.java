/*
 * Gives typed access to the views of the activity_sroutlet layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;

/**
 * Built only by bind via the private constructor; it holds the toolbar include, a floating action
 * button from the Material Components library and a fragment container.
 */
public final class ActivitySroutletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Held as the container view only; any fragment placed inside it is not exposed by this binding.
   */
  @NonNull
  public final FragmentContainerView map;

  private ActivitySroutletBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull FloatingActionButton fab, @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.fab = fab;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySroutletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySroutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // addView does the attaching and throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_sroutlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySroutletBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run layToolbar, fab, map; e.g. if fab is absent, map is never checked and the error
    // names fab.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivitySroutletBinding((LinearLayout) rootView, binding_layToolbar, fab, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
