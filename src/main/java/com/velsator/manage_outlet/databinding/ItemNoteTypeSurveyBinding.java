/*
 * Binds one item_note_type_survey row, exposing its arrow image, card, title and description text,
 * plus the row's own LinearLayout root. inflate builds the row and passes it to bind. bind finds
 * the four children by id, reuses the root itself for the parent field, and only then constructs
 * the binding. If any child is absent, bind throws naming it, so every field of a returned binding
 * is non-null.
 */
package com.velsator.manage_outlet.databinding;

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
import com.velsator.manage_outlet.R;

public final class ItemNoteTypeSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * The same object as rootView, because bind assigns the root itself here rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after checking every looked-up argument for null.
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

  /**
   * The parameter named parent here is the container the row may go into; it is unrelated to the
   * parent field, which is this layout's own root.
   */
  @NonNull
  public static ItemNoteTypeSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row's root, so bind and the parent field refer to the
    // row rather than the container.
    View root = inflater.inflate(R.layout.item_note_type_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteTypeSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view in this order that was
    // not found.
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

      // Taken from the root without a lookup, so it can never cause the missing-view exception.
      // The cast throws ClassCastException if the root is not a LinearLayout.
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

      return new ItemNoteTypeSurveyBinding((LinearLayout) rootView, ivArrow, materialCardView,
          parent, tvDesc, tvTitle);
    }
    // Resolves the failing id to its resource name, so the exception message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
