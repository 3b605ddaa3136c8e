/*
 * Binds the item_radio_question_survey layout to a question label and a RadioGroup under a
 * MaterialCardView root. inflate builds the tree and hands it to bind. bind looks up both children
 * in order and constructs the binding only when both are present. Otherwise it throws, naming the
 * first missing resource.
 */
package com.velsator.manage_outlet.databinding;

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
import com.velsator.manage_outlet.R;

public final class ItemRadioQuestionSurveyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so bind is the only way to build an instance, and it has already checked both
   * children for null.
   */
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

  /**
   * attachToParent true requires a non-null parent for addView. false with a parent still gives
   * the card that parent's layout params.
   */
  @NonNull
  public static ItemRadioQuestionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_question_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioQuestionSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the view that was
    // absent.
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

      // The cast to MaterialCardView runs only after both children were found, and it throws
      // ClassCastException for a tree with any other root type.
      return new ItemRadioQuestionSurveyBinding((MaterialCardView) rootView, questionName,
          radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
