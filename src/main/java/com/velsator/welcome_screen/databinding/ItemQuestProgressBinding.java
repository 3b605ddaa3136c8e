/*
 * Holds typed references to the views of the item_quest_progress layout: a MaterialCardView root
 * with a quest icon, a progress bar and five text views. Both inflate overloads build the view
 * tree and pass it to bind, which finds every required child and constructs the binding only when
 * all seven exist. An instance keeps no state beyond these references and stays tied to the one
 * tree it was built from.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.welcome_screen.R;

public final class ItemQuestProgressBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivQuestIcon;

  @NonNull
  public final ProgressBar progressBarQuest;

  @NonNull
  public final TextView tvCompletedValue;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvProgressPercentage;

  @NonNull
  public final TextView tvQuestSubtitle;

  @NonNull
  public final TextView tvQuestTitle;

  /**
   * Private, so every instance comes from bind and all fields are non-null.
   */
  private ItemQuestProgressBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivQuestIcon, @NonNull ProgressBar progressBarQuest,
      @NonNull TextView tvCompletedValue, @NonNull TextView tvGoalValue,
      @NonNull TextView tvProgressPercentage, @NonNull TextView tvQuestSubtitle,
      @NonNull TextView tvQuestTitle) {
    this.rootView = rootView;
    this.ivQuestIcon = ivQuestIcon;
    this.progressBarQuest = progressBarQuest;
    this.tvCompletedValue = tvCompletedValue;
    this.tvGoalValue = tvGoalValue;
    this.tvProgressPercentage = tvProgressPercentage;
    this.tvQuestSubtitle = tvQuestSubtitle;
    this.tvQuestTitle = tvQuestTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the card itself is returned;
    // parent is still passed so its LayoutParams type applies to the card.
    View root = inflater.inflate(R.layout.item_quest_progress, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestProgressBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view: if tvGoalValue
    // is absent, the message names it and tvQuestSubtitle and tvQuestTitle are never searched.
    missingId: {
      id = R.id.ivQuestIcon;
      ImageView ivQuestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestIcon == null) {
        break missingId;
      }

      id = R.id.progressBarQuest;
      ProgressBar progressBarQuest = ViewBindings.findChildViewById(rootView, id);
      if (progressBarQuest == null) {
        break missingId;
      }

      id = R.id.tvCompletedValue;
      TextView tvCompletedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedValue == null) {
        break missingId;
      }

      id = R.id.tvGoalValue;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tvProgressPercentage;
      TextView tvProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      id = R.id.tvQuestSubtitle;
      TextView tvQuestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestSubtitle == null) {
        break missingId;
      }

      id = R.id.tvQuestTitle;
      TextView tvQuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      return new ItemQuestProgressBinding((MaterialCardView) rootView, ivQuestIcon,
          progressBarQuest, tvCompletedValue, tvGoalValue, tvProgressPercentage, tvQuestSubtitle,
          tvQuestTitle);
    }
    // Reached only by a break; getResourceName turns the int id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
