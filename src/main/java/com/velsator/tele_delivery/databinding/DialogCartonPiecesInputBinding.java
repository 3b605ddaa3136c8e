/*
 * Wraps the inflated dialog_carton_pieces_input layout and exposes its two TextInputEditText
 * children. inflate builds the view tree and hands it to bind, which finds both children by id and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.velsator.tele_delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.velsator.tele_delivery.R;

public final class DialogCartonPiecesInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextCarton;

  @NonNull
  public final TextInputEditText editTextPieces;

  /**
   * Private, so instances come only from bind, after both fields have passed their null checks.
   */
  private DialogCartonPiecesInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextCarton, @NonNull TextInputEditText editTextPieces) {
    this.rootView = rootView;
    this.editTextCarton = editTextCarton;
    this.editTextPieces = editTextPieces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartonPiecesInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartonPiecesInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_carton_pieces_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartonPiecesInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.editTextCarton;
      TextInputEditText editTextCarton = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarton == null) {
        break missingId;
      }

      id = R.id.editTextPieces;
      TextInputEditText editTextPieces = ViewBindings.findChildViewById(rootView, id);
      if (editTextPieces == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view error.
      return new DialogCartonPiecesInputBinding((LinearLayout) rootView, editTextCarton,
          editTextPieces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
