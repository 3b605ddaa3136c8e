/*
 * Holds typed references to the views of the rank_item_1 layout: a ConstraintLayout root
 * containing an image container, a profile image and three text views for name, rank and score.
 * The inflate overloads create the tree and delegate to bind, which fills all five fields or
 * throws, so a returned binding never has an absent view.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.welcome_screen.R;

public final class RankItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout looked up separately from the root, so it needs its own id in the
   * layout.
   */
  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textScore;

  private RankItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView imageProfile,
      @NonNull TextView textName, @NonNull TextView textRank, @NonNull TextView textScore) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.imageProfile = imageProfile;
    this.textName = textName;
    this.textRank = textRank;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, happens through addView below so
    // the row itself is returned.
    View root = inflater.inflate(R.layout.rank_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItem1Binding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides which view is reported when several are missing: without both
    // imageContainer and textScore, only imageContainer is named.
    missingId: {
      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textRank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.textScore;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RankItem1Binding((ConstraintLayout) rootView, imageContainer, imageProfile,
          textName, textRank, textScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
