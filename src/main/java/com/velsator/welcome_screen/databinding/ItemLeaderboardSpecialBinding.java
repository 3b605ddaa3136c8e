/*
 * Binds item_leaderboard_special, a LinearLayout row with the same eight child IDs as
 * ItemLeaderboardNormalBinding: the imgProfile and imgUpDown images, the redview View, and
 * TextViews for move, name, percentage, points and rank. The two inflate overloads differ only in
 * parent handling, and both end in bind. bind checks each ID in declaration order and throws a
 * NullPointerException naming the first one absent. Because the field sets match, code holding
 * either binding can fill the same eight views, though the two classes share no common type beyond
 * ViewBinding.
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

public final class ItemLeaderboardSpecialBinding implements ViewBinding {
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

  private ItemLeaderboardSpecialBinding(@NonNull LinearLayout rootView,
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
  public static ItemLeaderboardSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters without attaching; attachment is the explicit addView below,
    // which dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardSpecialBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, reporting the last looked-up ID.
    int id;
    // A return from inside this block skips the throw entirely, so the code after the block runs
    // only on a failed lookup.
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

      // If tvName was found but tvPercentage was not, the thrown message names tvPercentage, never
      // tvName.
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

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the row root is not a LinearLayout, even
      // after all eight lookups have succeeded.
      return new ItemLeaderboardSpecialBinding((LinearLayout) rootView, imgProfile, imgUpDown,
          redview, tvMove, tvName, tvPercentage, tvPoints, tvRank);
    }
    // getResourceName returns the package-qualified name for id and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
