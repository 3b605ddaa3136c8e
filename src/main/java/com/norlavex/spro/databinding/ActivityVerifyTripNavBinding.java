/*
 * Gives typed access to the views of the activity_verify_trip_nav layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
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

import com.norlavex.spro.R;

/**
 * Holds the two required children of activity_verify_trip_nav, the toolbar include and the
 * FragmentContainerView, plus the LinearLayout root.
 */
public final class ActivityVerifyTripNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The include wrapped by ToolbarBinding.bind during bind.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * The container view itself. Nothing here chooses which fragment it shows.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityVerifyTripNavBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyTripNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyTripNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. The optional parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_verify_trip_nav, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyTripNavBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is checked first. If both children are missing, the message names the toolbar
    // id.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.fragmentContainerView;
      // The found view must be a FragmentContainerView, or the assignment throws
      // ClassCastException.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      return new ActivityVerifyTripNavBinding((LinearLayout) rootView, binding_layToolbar, fragmentContainerView);
    }
    // The name comes back in full, for example ending in id/fragmentContainerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
