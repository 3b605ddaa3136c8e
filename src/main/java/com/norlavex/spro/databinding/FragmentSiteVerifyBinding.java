/*
 * Wraps the fragment_site_verify layout, whose FrameLayout root is the only view kept, so callers
 * reach anything inside it through getRoot. Inflation goes through inflate, which hands the tree
 * to bind for a null check and a cast.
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

public final class FragmentSiteVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSiteVerifyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_site_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteVerifyBinding bind(@NonNull View rootView) {
    // Needed because @NonNull is only an annotation; a null root is turned away here instead of
    // being stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSiteVerifyBinding((FrameLayout) rootView);
  }
}
