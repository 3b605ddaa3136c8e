/*
 * Binds the dropdown layout, whose root is itself the TextInputLayout wrapping an
 * AutoCompleteTextView. Only the inner text view needs a lookup, so bind either returns both views
 * or throws naming the missing id.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velsator.dms.R;

public final class DropdownBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoComTv;

  @NonNull
  public final TextInputLayout til;

  private DropdownBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView autoComTv, @NonNull TextInputLayout til) {
    this.rootView = rootView;
    this.autoComTv = autoComTv;
    this.til = til;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a parent only supplies layout params, and attaching happens through
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.autoComTv;
      AutoCompleteTextView autoComTv = ViewBindings.findChildViewById(rootView, id);
      if (autoComTv == null) {
        break missingId;
      }

      // til is the root view itself rather than a child found by id, because the child lookup
      // searches only below the root. So til and getRoot return the same object, and a root that
      // is not a TextInputLayout fails here with a ClassCastException.
      TextInputLayout til = (TextInputLayout) rootView;

      return new DropdownBinding((TextInputLayout) rootView, autoComTv, til);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
