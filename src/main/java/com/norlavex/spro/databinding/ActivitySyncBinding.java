/*
 * Binds the activity_sync layout: the toolbar include, the unsynced list, its empty text and the two buttons.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the required views of one inflated activity_sync tree. The constructor is private, so
 * instances come only from bind, which finds every view first.
 */
public final class ActivitySyncBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackup;

  @NonNull
  public final Button btnClearDataCache;

  /**
   * The toolbar include is held as its own ToolbarBinding, not as a bare view.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final ListView lvDataList;

  @NonNull
  public final TextView tvNoData;

  private ActivitySyncBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackup, @NonNull Button btnClearDataCache, @NonNull ToolbarBinding layToolbar, @NonNull ListView lvDataList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.btnClearDataCache = btnClearDataCache;
    this.layToolbar = layToolbar;
    this.lvDataList = lvDataList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // expects. A given parent only supplies layout parameters, and any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true ends in NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found. Lookups
    // run in the order below, and only the first gap is reported.
    int id;
    missingId: {
      id = R.id.btnBackup;
      Button btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btnClearDataCache;
      Button btnClearDataCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDataCache == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Reached only once the include view exists; it is wrapped before the next lookup.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.lvDataList;
      ListView lvDataList = ViewBindings.findChildViewById(rootView, id);
      if (lvDataList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivitySyncBinding((LinearLayout) rootView, btnBackup, btnClearDataCache, binding_layToolbar, lvDataList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in id/tvNoData when the
    // empty text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
