/*
 * Wraps a spinner row layout whose root is a single AppCompatTextView with no children. inflate
 * builds simple_spinner_item and bind wraps the root, exposing it both through getRoot and as
 * spinnerItem.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velsator.work_note.R;

public final class SimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView spinnerItem;

  private SimpleSpinnerItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView spinnerItem) {
    this.rootView = rootView;
    this.spinnerItem = spinnerItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only explicit error path, and its message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the item, so spinnerItem and getRoot return the same object; a root of
    // another class throws ClassCastException here.
    AppCompatTextView spinnerItem = (AppCompatTextView) rootView;

    return new SimpleSpinnerItemBinding((AppCompatTextView) rootView, spinnerItem);
  }
}
