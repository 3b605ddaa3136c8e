/*
 * Binds item_leaderboard_normal, a LinearLayout row whose children are two ImageViews, a plain
 * View named redview and five TextViews (tvMove, tvName, tvPercentage, tvPoints, tvRank). bind
 * resolves all eight by ID in a fixed order, profile image first and rank last, and stops at the
 * first absent one. The exception therefore names only the earliest missing view in that order,
 * and a successful bind returns a holder whose eight child fields are never null. This class and
 * ItemLeaderboardSpecialBinding expose identically named fields and differ only in which layout
 * they inflate.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.welcome_screen.R;

public final class ItemLeaderboardNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgUpDown;

  @NonNull
  public final View redview;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRank;

  private ItemLeaderboardNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProfile, @NonNull ImageView imgUpDown, @NonNull View redview,
      @NonNull TextView tvMove, @NonNull TextView tvName, @NonNull TextView tvPercentage,
      @NonNull TextView tvPoints, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.imgUpDown = imgUpDown;
    this.redview = redview;
    this.tvMove = tvMove;
    this.tvName = tvName;
    this.tvPercentage = tvPercentage;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root rather than a parent, which bind needs; addView
    // then attaches it only when requested and throws if parent is null.
    View root = inflater.inflate(R.layout.item_leaderboard_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, reporting the last looked-up ID.
    int id;
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgUpDown;
      ImageView imgUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imgUpDown == null) {
        break missingId;
      }

      // redview is typed as a plain View, so any view with this ID satisfies the lookup.
      id = R.id.redview;
      View redview = ViewBindings.findChildViewById(rootView, id);
      if (redview == null) {
        break missingId;
      }

      id = R.id.tvMove;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // tvRank is checked last, so its ID appears in the message only when the other seven were
      // all found.
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments are
      // TextViews, so a swap would still compile yet wire fields to the wrong views.
      return new ItemLeaderboardNormalBinding((LinearLayout) rootView, imgProfile, imgUpDown,
          redview, tvMove, tvName, tvPercentage, tvPoints, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
