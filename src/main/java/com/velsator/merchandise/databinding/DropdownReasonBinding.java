/*
 * Binds the dropdown_reason layout, whose root is a TextInputLayout holding an
 * AutoCompleteTextView, into typed fields. inflate builds the view tree and hands it to bind,
 * which looks up the child by id and either wraps the root and child or throws an exception naming
 * the missing id.
 */
package com.velsator.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velsator.merchandise.R;

public final class DropdownReasonBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoComTv;

  @NonNull
  public final TextInputLayout til;

  private DropdownReasonBinding(@NonNull TextInputLayout rootView,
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
  public static DropdownReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so the parent only supplies layout params;
    // attaching is done by hand below, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dropdown_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownReasonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.autoComTv;
      AutoCompleteTextView autoComTv = ViewBindings.findChildViewById(rootView, id);
      if (autoComTv == null) {
        break missingId;
      }

      // til and rootView are the same object cast from the root, so a root of any other type
      // throws ClassCastException.
      TextInputLayout til = (TextInputLayout) rootView;

      return new DropdownReasonBinding((TextInputLayout) rootView, autoComTv, til);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
