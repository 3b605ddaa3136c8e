/*
 * Wraps the inflated dialog_success layout, whose root is a MaterialCardView. It exposes a close
 * button, two clickable card views, a LinearLayout and two MaterialTextViews for the message and
 * the one-time code. inflate creates the views and passes the root to bind. bind finds each child
 * by id, building the object only if all six exist and throwing for the first one that does not.
 * Callers fill in the text fields and attach click listeners after binding; this class does not
 * touch the views' content.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velsator.visitor_request.R;

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonClose;

  /**
   * buttonCopyOtp and buttonShareOtp are MaterialCardViews rather than buttons, so click listeners
   * go on the card itself.
   */
  @NonNull
  public final MaterialCardView buttonCopyOtp;

  @NonNull
  public final MaterialCardView buttonShareOtp;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final MaterialTextView textMessage;

  @NonNull
  public final MaterialTextView textOtp;

  /**
   * Both card-view parameters have the same type, so their order must match the call in bind, or
   * copy and share would be swapped without any error.
   */
  private DialogSuccessBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialCardView buttonCopyOtp,
      @NonNull MaterialCardView buttonShareOtp, @NonNull LinearLayout layoutOtp,
      @NonNull MaterialTextView textMessage, @NonNull MaterialTextView textOtp) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCopyOtp = buttonCopyOtp;
    this.buttonShareOtp = buttonShareOtp;
    this.layoutOtp = layoutOtp;
    this.textMessage = textMessage;
    this.textOtp = textOtp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned root as the MaterialCardView
    // that bind casts to. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Here the resource ids use underscore names while the fields are camelCase. A failed lookup
    // therefore reports, for example, button_close rather than buttonClose.
    missingId: {
      id = R.id.button_close;
      // The assignment casts the result of findChildViewById to MaterialButton; a view of another
      // class under this id throws ClassCastException here.
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_copy_otp;
      MaterialCardView buttonCopyOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyOtp == null) {
        break missingId;
      }

      id = R.id.button_share_otp;
      MaterialCardView buttonShareOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareOtp == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.text_message;
      MaterialTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_otp;
      MaterialTextView textOtp = ViewBindings.findChildViewById(rootView, id);
      if (textOtp == null) {
        break missingId;
      }

      // The cast requires rootView to be a MaterialCardView; binding a different root view throws
      // ClassCastException.
      return new DialogSuccessBinding((MaterialCardView) rootView, buttonClose, buttonCopyOtp,
          buttonShareOtp, layoutOtp, textMessage, textOtp);
    }
    // Reached only by a break, with id holding the lookup that failed; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
