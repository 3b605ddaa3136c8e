/*
 * Gives typed access to the views of the dialog_dashboard_back layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Wraps the dialog root, an included toolbar, a ListView and a close button. The toolbar field is
 * a ToolbarBinding of its own rather than a plain view, so its children are reached through it.
 */
public final class DialogDashboardBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final ListView lvDashboardBackEmpList;

  @NonNull
  public final Button btnClose;

  private DialogDashboardBackBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull ListView lvDashboardBackEmpList, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.lvDashboardBackEmpList = lvDashboardBackEmpList;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDashboardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDashboardBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards only on request. A true flag with a
    // null parent cannot be honoured.
    View root = inflater.inflate(R.layout.dialog_dashboard_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDashboardBackBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the thrown message names the first absent view in the
    // order layToolbar, lvDashboardBackEmpList, btnClose.
    int id;
    missingId: {
      id = R.id.layToolbar;
      // Found as a bare View, because only the include's root is needed here and typing its
      // contents is left to ToolbarBinding.
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the later lookups, so it has already run on the toolbar
      // even when a later view turns out to be missing and this method throws.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.lvDashboardBackEmpList;
      ListView lvDashboardBackEmpList = ViewBindings.findChildViewById(rootView, id);
      if (lvDashboardBackEmpList == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDashboardBackBinding((LinearLayout) rootView, binding_layToolbar, lvDashboardBackEmpList, btnClose);
    }
    // The message carries the resource name, for example one ending in id/btnClose, instead of the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
