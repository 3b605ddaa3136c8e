/*
 * Binds the dialog_thana_selection layout, a LinearLayout root with a progress bar, a refresh
 * button and a status text. Inflation through either overload ends in bind, which checks the three
 * children in that order and fails with the name of the first one missing.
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

import com.velsator.order.R;

public final class DialogThanaSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final TextView statusText;

  private DialogThanaSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ImageButton refreshButton,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThanaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThanaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. attachToParent is honored by addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_thana_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThanaSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path after the block can name the view that
    // was not found.
    missingId: {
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

      // The root must be a LinearLayout for this cast, and this line is reached only when all
      // three views exist.
      return new DialogThanaSelectionBinding((LinearLayout) rootView, progressBar, refreshButton,
          statusText);
    }
    // getResourceName turns the int id back into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
