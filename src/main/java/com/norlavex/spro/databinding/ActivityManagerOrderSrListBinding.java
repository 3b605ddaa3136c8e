/*
 * Gives typed access to the views of the activity_manager_order_sr_list layout. bind, reached
 * directly or through either inflate, looks each one up and throws, naming its id, when one is
 * absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the activity_manager_order_sr_list views: the toolbar binding, a RecyclerView and two
 * TextViews. Instances come only from bind, because the constructor is private.
 */
public final class ActivityManagerOrderSrListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvOutletCount;

  @NonNull
  public final TextView tvNoData;

  private ActivityManagerOrderSrListBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull RecyclerView list, @NonNull TextView tvOutletCount, @NonNull TextView
      tvNoData) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.list = list;
    this.tvOutletCount = tvOutletCount;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerOrderSrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerOrderSrListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false, so parent only shapes layout params. Attachment follows by hand,
    // and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manager_order_sr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerOrderSrListBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. After a break, this names exactly the view that was
    // missing.
    int id;
    // Lookups run in the order layToolbar, list, tvOutletCount, tvNoData. If list and tvNoData are
    // both absent, only list is reported, because the block exits at the first miss.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view through ToolbarBinding.bind before the remaining lookups run.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvOutletCount;
      TextView tvOutletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCount == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityManagerOrderSrListBinding((LinearLayout) rootView, binding_layToolbar, list, tvOutletCount, tvNoData);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
