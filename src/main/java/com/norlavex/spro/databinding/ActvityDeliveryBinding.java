// Generated-style ViewBinding for the actvity_delivery layout, written like the committed bindings.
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
 * Binds the actvity_delivery layout: a FragmentContainerView and the toolbar include under a
 * LinearLayout root.
 */
public final class ActvityDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Toolbar views come through this ToolbarBinding, built during bind.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * Only bind calls this, after both views are found.
   */
  private ActvityDeliveryBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentContainerView, @NonNull ToolbarBinding layToolbar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.layToolbar = layToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, since attachToRoot is false. The parent, if any, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.actvity_delivery, parent, false);
    // A null parent here would throw NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other activities, the container is checked before the toolbar, so a layout
    // lacking both reports fragmentContainerView.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Runs only once the include exists.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      return new ActvityDeliveryBinding((LinearLayout) rootView, fragmentContainerView, binding_layToolbar);
    }
    // For example, a missing toolbar gives a name ending in id/layToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

