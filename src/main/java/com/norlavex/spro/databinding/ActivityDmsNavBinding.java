// Generated-style ViewBinding for the activity_dms_nav layout, written like the committed bindings.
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

import com.norlavex.spro.R;

/**
 * Binds the toolbar include and the FragmentContainerView that hosts the fragments, under a
 * LinearLayout root.
 */
public final class ActivityDmsNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * The field name is camel case for the layout id nav_host_fragment.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Private; only bind constructs it, after both views have been found.
   */
  private ActivityDmsNavBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityDmsNavBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is inflated detached and without the parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmsNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's top view; with attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_dms_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmsNavBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so that a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The toolbar's own views are looked up by ToolbarBinding.bind inside the include.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.nav_host_fragment;
      // The container is found among rootView's descendants and cast on assignment, so a view with
      // this id that is not a FragmentContainerView raises ClassCastException.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityDmsNavBinding((LinearLayout) rootView, binding_layToolbar, navHostFragment);
    }
    // A missing container is reported as com.norlavex.spro:id/nav_host_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

