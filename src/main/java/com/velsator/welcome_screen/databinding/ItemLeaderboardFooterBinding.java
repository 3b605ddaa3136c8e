/*
 * Wraps item_leaderboard_footer, a LinearLayout with no children bound by ID, so binding amounts
 * to checking the root and casting it.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velsator.welcome_screen.R;

public final class ItemLeaderboardFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLeaderboardFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the footer root itself; addView below attaches it only when
    // asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_leaderboard_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard; it throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemLeaderboardFooterBinding((LinearLayout) rootView);
  }
}
