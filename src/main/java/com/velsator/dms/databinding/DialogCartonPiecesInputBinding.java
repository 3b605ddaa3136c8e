/*
 * Binds the dialog_carton_pieces_input layout, giving typed access to its two text inputs under a
 * LinearLayout root. inflate builds the tree, and bind resolves editTextCarton and then
 * editTextPieces. The binding is constructed only when both inputs exist; otherwise bind throws
 * with the name of the first absent ID.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.velsator.dms.R;

public final class DialogCartonPiecesInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextCarton;

  @NonNull
  public final TextInputEditText editTextPieces;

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
    // parent is used only to derive layout params. The view is added to it explicitly below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_carton_pieces_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartonPiecesInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editTextCarton;
      TextInputEditText editTextCarton = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarton == null) {
        break missingId;
      }

      // Reached only after editTextCarton was found. If editTextPieces is absent, id now names it
      // and the break leads to the exception.
      id = R.id.editTextPieces;
      TextInputEditText editTextPieces = ViewBindings.findChildViewById(rootView, id);
      if (editTextPieces == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, the type getRoot
      // returns.
      return new DialogCartonPiecesInputBinding((LinearLayout) rootView, editTextCarton,
          editTextPieces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
