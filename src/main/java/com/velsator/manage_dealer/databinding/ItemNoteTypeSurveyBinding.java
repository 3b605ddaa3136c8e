/*
 * Binds one note-type list row: an arrow icon, a card, a title and a description inside a
 * LinearLayout root. inflate builds the row and hands it to bind. bind looks up the four children
 * by id and throws, naming the first absent one. The public parent field is the row's root itself,
 * so it and getRoot return the same view.
 */
package com.velsator.manage_dealer.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.velsator.manage_dealer.R;

public final class ItemNoteTypeSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private ItemNoteTypeSurveyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull MaterialCardView materialCardView, @NonNull LinearLayout parent,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.materialCardView = materialCardView;
    this.parent = parent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteTypeSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteTypeSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root, which bind both casts for the root and stores as parent.
    View root = inflater.inflate(R.layout.item_note_type_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteTypeSurveyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The lookup order is ivArrow, materialCardView, tvDesc, tvTitle, and a break leaves id on the
    // first one not found.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // parent has no id check because it is the root itself. If the root is not a LinearLayout,
      // the cast throws here before tvDesc and tvTitle are searched.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root view is passed both as rootView and as parent.
      return new ItemNoteTypeSurveyBinding((LinearLayout) rootView, ivArrow, materialCardView,
          parent, tvDesc, tvTitle);
    }
    // Names the missing child by its full resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
