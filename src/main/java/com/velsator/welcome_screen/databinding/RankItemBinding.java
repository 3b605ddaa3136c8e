/*
 * Gives typed access to the rank_item layout: a ConstraintLayout root with an image container, a
 * profile image and three text views. The name view here is textName2, not textName as in
 * RankItem1Binding and RankItem2Binding, so code written against those fields does not compile
 * against this class. inflate builds the tree and bind looks up all five children before the
 * private constructor runs.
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

public final class RankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageProfile;

  /**
   * Bound from R.id.textName2; a layout that uses R.id.textName instead fails in bind.
   */
  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textScore;

  private RankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView imageProfile,
      @NonNull TextView textName2, @NonNull TextView textRank, @NonNull TextView textScore) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.imageProfile = imageProfile;
    this.textName2 = textName2;
    this.textRank = textRank;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the actual attach is the addView call below.
    View root = inflater.inflate(R.layout.rank_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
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

      // If this lookup fails, the exception names textName2, and textRank and textScore are not
      // searched.
      id = R.id.textName2;
      TextView textName2 = ViewBindings.findChildViewById(rootView, id);
      if (textName2 == null) {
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

      // Every child was found once this line runs; the root cast still needs a ConstraintLayout.
      return new RankItemBinding((ConstraintLayout) rootView, imageContainer, imageProfile,
          textName2, textRank, textScore);
    }
    // Runs only after a break from the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
