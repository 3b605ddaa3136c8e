/*
 * Holds typed references to the views of the dialog_video_player_exo layout: a close ImageView and
 * a media3 PlayerView under a ConstraintLayout root. inflate builds the layout and passes its root
 * to bind, which resolves both children and throws a NullPointerException if either is absent.
 * bind can also be called directly on a view that was inflated elsewhere.
 */
package com.velsator.product_problem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.product_problem.R;

public final class DialogVideoPlayerExoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final PlayerView playerView;

  private DialogVideoPlayerExoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayerExoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayerExoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root, which bind expects, instead of parent;
    // parent still supplies layout parameters, and the attaching happens separately below. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_video_player_exo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayerExoBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogVideoPlayerExoBinding((ConstraintLayout) rootView, btnClose, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
