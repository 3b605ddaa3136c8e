/*
 * Ties the support type dialog layout, a title, a content text and an okay button under a
 * ScrollView root, to typed fields. inflate reads R.layout.dialog_support_type_item and passes its
 * root to bind. bind finds the three views by id and either returns a binding or throws for the
 * first one missing.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.support_ticket.R;

/**
 * The root is a ScrollView, so getRoot() returns the scrolling container rather than the text
 * views it holds.
 */
public final class DialogSupportTypeItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDialogOkay;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSupportTypeItemBinding(@NonNull ScrollView rootView, @NonNull Button btnDialogOkay,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogOkay = btnDialogOkay;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_support_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportTypeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // btnDialogOkay is checked first, so a layout missing all three views reports btnDialogOkay.
    missingId: {
      id = R.id.btnDialogOkay;
      Button btnDialogOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOkay == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ScrollView.
      return new DialogSupportTypeItemBinding((ScrollView) rootView, btnDialogOkay, tvDialogContent,
          tvDialogTitle);
    }
    // The id left from the failed step becomes a resource name; when tvDialogContent is the lookup
    // that failed, the name takes the form package:id/tvDialogContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
