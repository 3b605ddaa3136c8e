/*
 * Binds the views of the dialog_error layout, whose MaterialCardView root holds a title, a message
 * and close and retry buttons. inflate loads the layout and hands its root to bind. bind resolves
 * each child by id and throws, naming the first one it cannot find. The binding sets no text or
 * listeners itself.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velsator.visitor_request.R;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final MaterialTextView textErrorMessage;

  @NonNull
  public final MaterialTextView textErrorTitle;

  /**
   * Private, so the only instances come from bind with all four views found.
   */
  private DialogErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonRetry,
      @NonNull MaterialTextView textErrorMessage, @NonNull MaterialTextView textErrorTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonRetry = buttonRetry;
    this.textErrorMessage = textErrorMessage;
    this.textErrorTitle = textErrorTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated card as the returned view; it is added to parent only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, checked in the order close, retry, message, title; after a
    // break it is the id of the first missing view.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_retry;
      MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.textErrorMessage;
      MaterialTextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.textErrorTitle;
      MaterialTextView textErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textErrorTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; otherwise it throws
      // ClassCastException.
      return new DialogErrorBinding((MaterialCardView) rootView, buttonClose, buttonRetry,
          textErrorMessage, textErrorTitle);
    }
    // The message carries the resource name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
