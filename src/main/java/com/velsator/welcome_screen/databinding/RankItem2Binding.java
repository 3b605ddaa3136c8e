/*
 * Binds the rank_item_2 layout, whose root ConstraintLayout holds an image container, a profile
 * image and name, rank and score text views, to final typed fields. Its fields and ids match those
 * of RankItem1Binding, so code filling one row type can fill the other, but each inflates its own
 * layout resource. Creation always runs through bind, which either finds all five children or
 * throws.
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

public final class RankItem2Binding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, ready for adding the row to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private RankItem2Binding(@NonNull ConstraintLayout rootView,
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
  public static RankItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row as the return value; addView below performs the
    // attach when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.rank_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItem2Binding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    // break exits this block to the throw with id still holding the view that failed, for example
    // R.id.textName if the name view is absent.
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

      return new RankItem2Binding((ConstraintLayout) rootView, imageContainer, imageProfile,
          textName, textRank, textScore);
    }
    // The message reports one missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
