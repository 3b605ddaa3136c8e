/*
 * Wraps the dialog buttons layout, a CardView root holding a negative and a positive Button. The
 * inflate methods build the tree and hand it to bind. bind resolves both buttons by id and only
 * then constructs the binding, so neither field is ever null.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class CustomAlertDialogButtonsBinding implements ViewBinding {
  /**
   * bind casts the passed view to CardView, so the layout root must be a CardView or a subclass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  private CustomAlertDialogButtonsBinding(@NonNull CardView rootView,
      @NonNull Button buttonNegative, @NonNull Button buttonPositive) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the card itself is returned; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.custom_alert_dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogButtonsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // button_negative is looked up first, so when both buttons are missing the error names
      // button_negative.
      id = R.id.button_negative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      return new CustomAlertDialogButtonsBinding((CardView) rootView, buttonNegative, buttonPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Exits with a NullPointerException carrying the missing id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
