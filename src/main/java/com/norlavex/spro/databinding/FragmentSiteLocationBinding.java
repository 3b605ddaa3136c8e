/*
 * Wraps the fragment_site_location layout, whose root is a FrameLayout, and exposes no child
 * views, so getRoot is the only accessor. The inflate overloads build the tree, and bind only
 * checks the root for null and casts it.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlavex.spro.R;

public final class FragmentSiteLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSiteLocationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_site_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteLocationBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null argument is rejected here
    // explicitly; without this check the cast would let null through into the binding and getRoot
    // would return it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSiteLocationBinding((FrameLayout) rootView);
  }
}
