/*
 * Binds the views of the dealer visit dialog layout to typed fields: the accept button, cancel
 * text, icon, dealer spinner, title and description. Callers reach each view without a lookup.
 * inflate turns the layout resource into a view tree and hands its root to bind. bind finds each
 * child by id and either returns a binding holding all six or throws when one is absent.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.order.R;

public final class DealerVisitDialogFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; the public fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final Spinner spinnerDealer;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogTitle;

  private DealerVisitDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull TextView buttonCancel, @NonNull ImageView ivDialogIcon,
      @NonNull Spinner spinnerDealer, @NonNull TextView tvDialogDescription,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.buttonCancel = buttonCancel;
    this.ivDialogIcon = ivDialogIcon;
    this.spinnerDealer = spinnerDealer;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerVisitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerVisitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated from it. Attaching
    // is left to the next step so that this call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dealer_visit_dialog_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerVisitDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.ivDialogIcon;
      ImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.spinnerDealer;
      Spinner spinnerDealer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDealer == null) {
        break missingId;
      }

      id = R.id.tvDialogDescription;
      TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new DealerVisitDialogFragmentBinding((ConstraintLayout) rootView, btnAccept,
          buttonCancel, ivDialogIcon, spinnerDealer, tvDialogDescription, tvDialogTitle);
    }
    // id still holds the last id tried, which is the one that failed, so its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
