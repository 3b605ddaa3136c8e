/*
 * Wraps the search map layout, whose root FrameLayout is the only view it references; bind looks
 * up no children, so it cannot fail on a missing ID.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velsator.search.R;

public final class FragmentSearchMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSearchMapBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMapBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation, since there are no child IDs to verify; a
    // non-null root of another type fails at the FrameLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSearchMapBinding((FrameLayout) rootView);
  }
}
