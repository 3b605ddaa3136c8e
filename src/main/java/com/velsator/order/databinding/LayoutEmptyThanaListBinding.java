/*
 * Wraps the layout_empty_thana_list view, which exposes no child views, so the binding carries
 * only its LinearLayout root. inflate builds the view, and bind just checks the root for null and
 * casts it.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velsator.order.R;

public final class LayoutEmptyThanaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyThanaListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyThanaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyThanaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.layout_empty_thana_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyThanaListBinding bind(@NonNull View rootView) {
    // The only check bind makes, since this layout has no required children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutEmptyThanaListBinding((LinearLayout) rootView);
  }
}
