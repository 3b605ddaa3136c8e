// Generated-style ViewBinding for the activity_delivery_module layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds one GridView and the toolbar include under a LinearLayout root, each kept in a final field
 * set once by the private constructor.
 */
public final class ActivityDeliveryModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is camel case while the layout id is grid_view_image_text; code that looks the view
   * up itself must use R.id.grid_view_image_text.
   */
  @NonNull
  public final GridView gridViewImageText;

  /**
   * A nested ToolbarBinding, so the toolbar's views are reached through it.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * Private; bind calls it only once both lookups have succeeded.
   */
  private ActivityDeliveryModuleBinding(@NonNull LinearLayout rootView, @NonNull GridView gridViewImageText, @NonNull ToolbarBinding layToolbar) {
    this.rootView = rootView;
    this.gridViewImageText = gridViewImageText;
    this.layToolbar = layToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root view, cast to LinearLayout in bind.
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and the root's layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so bind gets the layout's own root; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_delivery_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryModuleBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.grid_view_image_text;
      // Cast to GridView on assignment, so a view with this id but of another class raises
      // ClassCastException instead of the missing-id error.
      GridView gridViewImageText = ViewBindings.findChildViewById(rootView, id);
      if (gridViewImageText == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      return new ActivityDeliveryModuleBinding((LinearLayout) rootView, gridViewImageText, binding_layToolbar);
    }
    // For a missing grid this gives a name such as com.norlavex.spro:id/grid_view_image_text, with
    // the underscores of the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

