/*
 * Binds a single-choice survey row: a question label and a RadioGroup for the answer, with a
 * MaterialCardView as the root rather than a layout container. inflate creates the row and
 * delegates to bind. bind finds both children by id and throws, naming the first absent id, before
 * any instance is built.
 */
package com.velsator.manage_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.manage_dealer.R;

public final class ItemRadioQuestionSurveyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final RadioGroup radioGroup;

  private ItemRadioQuestionSurveyBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView questionName, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.questionName = questionName;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioQuestionSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioQuestionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card itself as the returned view, which bind casts to
    // MaterialCardView. It is attached to parent only on request.
    View root = inflater.inflate(R.layout.item_radio_question_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioQuestionSurveyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // questionName is checked first, then radioGroup. id always names the lookup that failed when
    // the block is left by break.
    missingId: {
      id = R.id.questionName;
      TextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemRadioQuestionSurveyBinding((MaterialCardView) rootView, questionName,
          radioGroup);
    }
    // Turns the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
