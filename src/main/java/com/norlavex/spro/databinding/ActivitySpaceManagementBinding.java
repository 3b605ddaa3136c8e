/*
 * Binds the space management activity's toolbar; the layout also holds the navigation host.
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
 * Only the toolbar include is bound; no other view in the layout gets a field.
 */
public final class ActivitySpaceManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  private ActivitySpaceManagementBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_space_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceManagementBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only leave id as R.id.layToolbar, so that is the only
    // id the error can name.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivitySpaceManagementBinding((LinearLayout) rootView, binding_layToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
