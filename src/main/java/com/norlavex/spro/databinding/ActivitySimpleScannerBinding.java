/*
 * Binds activity_simple_scanner, whose binding holds only the ConstraintLayout root. The inflate
 * overloads create it and bind wraps it without any child lookups.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlavex.spro.R;

public final class ActivitySimpleScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySimpleScannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleScannerBinding bind(@NonNull View rootView) {
    // This null check is the only validation, because the layout has no named children to verify.
    // A root that is not a ConstraintLayout fails the cast on the next statement.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySimpleScannerBinding((ConstraintLayout) rootView);
  }
}
