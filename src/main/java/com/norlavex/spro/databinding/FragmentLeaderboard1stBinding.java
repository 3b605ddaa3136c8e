/*
 * Wraps the R.layout.fragment_leaderboard1st view tree, whose root is a FrameLayout, without
 * exposing any child views. inflate creates the tree and bind only checks and casts the root, so
 * getRoot is the sole way to reach its contents.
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

public final class FragmentLeaderboard1stBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLeaderboard1stBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboard1stBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboard1stBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leaderboard1st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboard1stBinding bind(@NonNull View rootView) {
    // There are no child lookups and so no id to report, so a null root is rejected by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new FragmentLeaderboard1stBinding((FrameLayout) rootView);
  }
}
