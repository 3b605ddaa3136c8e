// Generated-style ViewBinding for the activity_inventory layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Typed handles on activity_inventory: a FrameLayout container and the toolbar include, under a
 * LinearLayout root.
 */
public final class ActivityInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only its type is fixed here; what gets placed inside the container is left to the caller.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarBinding layToolbar;

  private ActivityInventoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ToolbarBinding layToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.layToolbar = layToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, lends layout params; attaching waits for addView, which needs parent
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * container is checked before layToolbar, so when both are absent the exception names container.
   */
  @NonNull
  public static ActivityInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include's root view becomes a ToolbarBinding here, so the layToolbar field never holds
      // the bare View.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      return new ActivityInventoryBinding((LinearLayout) rootView, container, binding_layToolbar);
    }
    // A break leaves id at the missing view's id; getResourceName gives a name such as
    // com.norlavex.spro:id/container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

