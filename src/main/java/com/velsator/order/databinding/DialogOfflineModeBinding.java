/*
 * Binds the dialog_offline_mode layout, whose root is a LinearLayout, to typed fields for its two
 * selection buttons, progress bar, refresh button, status text, mode switch and two nested list
 * layouts. Both inflate overloads end in bind, which resolves every child once and builds the
 * holder. bind can also be called on a root inflated elsewhere. A missing child aborts with an
 * exception naming it, so a returned binding never holds a null field.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velsator.order.R;

public final class DialogOfflineModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearAll;

  @NonNull
  public final MaterialButton btnSelectAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SwitchMaterial switchMode;

  @NonNull
  public final LinearLayout thanaListContainer;

  @NonNull
  public final LinearLayout thanaListView;

  private DialogOfflineModeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearAll, @NonNull MaterialButton btnSelectAll,
      @NonNull ProgressBar progressBar, @NonNull ImageButton refreshButton,
      @NonNull TextView statusText, @NonNull SwitchMaterial switchMode,
      @NonNull LinearLayout thanaListContainer, @NonNull LinearLayout thanaListView) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.btnSelectAll = btnSelectAll;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.statusText = statusText;
    this.switchMode = switchMode;
    this.thanaListContainer = thanaListContainer;
    this.thanaListView = thanaListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent only used to build the root's layout params.
    // Attachment happens through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_offline_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineModeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path. id is
    // assigned before each lookup, so it still names the failing view after the break.
    missingId: {
      id = R.id.btnClearAll;
      MaterialButton btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      MaterialButton btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.switchMode;
      SwitchMaterial switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.thanaListContainer;
      LinearLayout thanaListContainer = ViewBindings.findChildViewById(rootView, id);
      if (thanaListContainer == null) {
        break missingId;
      }

      id = R.id.thanaListView;
      LinearLayout thanaListView = ViewBindings.findChildViewById(rootView, id);
      if (thanaListView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new DialogOfflineModeBinding((LinearLayout) rootView, btnClearAll, btnSelectAll,
          progressBar, refreshButton, statusText, switchMode, thanaListContainer, thanaListView);
    }
    // Lookups stop at the first gap. If both btnSelectAll and statusText are absent, only
    // btnSelectAll is reported, as the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
