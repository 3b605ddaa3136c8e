/*
 * Wraps the test_material3_components layout, whose root is a LinearLayout, and exposes no child
 * views, so bind does no id lookups and only checks and casts the root.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velsator.visitor_request.R;

public final class TestMaterial3ComponentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TestMaterial3ComponentsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestMaterial3ComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestMaterial3ComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_material3_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestMaterial3ComponentsBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would reject a null root, so this check fails
    // early, using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException at this cast.
    return new TestMaterial3ComponentsBinding((LinearLayout) rootView);
  }
}
