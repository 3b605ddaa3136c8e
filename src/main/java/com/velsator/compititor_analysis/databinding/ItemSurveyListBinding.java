/*
 * Binds the item_survey_list layout, which has a ConstraintLayout root, to five typed view fields.
 * The inflate overloads create the root, and bind looks up the children by id before calling the
 * private constructor. No state is kept beyond the final view references.
 */
package com.velsator.compititor_analysis.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.velsator.compititor_analysis.R;

/**
 * Only bind creates instances, so every field refers to a view that was found.
 */
public final class ItemSurveyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitleSurvey;

  private ItemSurveyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull MaterialCardView materialCardView,
      @NonNull TextView tvDesc, @NonNull TextView tvTitleSurvey) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.materialCardView = materialCardView;
    this.tvDesc = tvDesc;
    this.tvTitleSurvey = tvTitleSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When requested, the root is added to the parent afterwards, so
    // bind gets the item root rather than the container.
    View root = inflater.inflate(R.layout.item_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id naming the missing view. For example, if ivIcon is
    // absent, ivArrow is found, id stays at R.id.ivIcon, and the thrown message names that entry.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitleSurvey;
      TextView tvTitleSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSurvey == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemSurveyListBinding((ConstraintLayout) rootView, ivArrow, ivIcon,
          materialCardView, tvDesc, tvTitleSurvey);
    }
    // Only runs after a break; converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
