/*
 * Binds the dialog_discount layout, whose only required child is editTextPercent inside a
 * LinearLayout root. inflate produces the view tree and bind checks for that one input, returning
 * a binding when it is found and throwing otherwise.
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

public final class DialogDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextPercent;

  private DialogDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextPercent) {
    this.rootView = rootView;
    this.editTextPercent = editTextPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single lookup, any failure reported below always names editTextPercent.
      id = R.id.editTextPercent;
      TextInputEditText editTextPercent = ViewBindings.findChildViewById(rootView, id);
      if (editTextPercent == null) {
        break missingId;
      }

      return new DialogDiscountBinding((LinearLayout) rootView, editTextPercent);
    }
    // getResourceName converts the numeric ID into its package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
