/*
 * Gives typed access to the views of the activity_updated_sr_details layout. bind, reached
 * directly or through either inflate, looks each one up and throws, naming its id, when one is
 * absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Instances exist only after bind has found all nine views: the toolbar include, seven TextViews
 * and btnEdit.
 */
public final class ActivityUpdatedSrDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a ToolbarBinding built from the included view, not as the bare view.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final TextView tvThana;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvDealer;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvSrName;

  @NonNull
  public final TextView tvSrId;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final Button btnEdit;

  /**
   * Private. The only caller is bind, once every lookup has passed.
   */
  private ActivityUpdatedSrDetailsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull TextView tvThana, @NonNull TextView tvBase, @NonNull TextView tvDealer,
      @NonNull TextView tvRoute, @NonNull TextView tvSrName, @NonNull TextView tvSrId, @NonNull
      TextView tvZone, @NonNull Button btnEdit) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.tvThana = tvThana;
    this.tvBase = tvBase;
    this.tvDealer = tvDealer;
    this.tvRoute = tvRoute;
    this.tvSrName = tvSrName;
    this.tvSrId = tvSrId;
    this.tvZone = tvZone;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatedSrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatedSrDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. Attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_updated_sr_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatedSrDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing. With both tvRoute and
    // btnEdit absent, tvRoute is named because it is checked first.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Runs only after the include is found, before any TextView lookup.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.tvThana;
      TextView tvThana = ViewBindings.findChildViewById(rootView, id);
      if (tvThana == null) {
        break missingId;
      }

      id = R.id.tvBase;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tvDealer;
      TextView tvDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvDealer == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvSrName;
      TextView tvSrName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrName == null) {
        break missingId;
      }

      id = R.id.tvSrId;
      TextView tvSrId = ViewBindings.findChildViewById(rootView, id);
      if (tvSrId == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      // The found view must be a Button, or this assignment throws ClassCastException.
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Reached only if none of the nine lookups broke out of the block.
      return new ActivityUpdatedSrDetailsBinding((LinearLayout) rootView, binding_layToolbar, tvThana, tvBase, tvDealer, tvRoute, tvSrName, tvSrId, tvZone, btnEdit);
    }
    // For example, a layout without tvZone yields a name ending in id/tvZone in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
