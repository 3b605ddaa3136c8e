/*
 * Binds one row of the item_checkbox_survey layout: a question label and a LinearLayout named
 * checkboxGroup, under a LinearLayout root. inflate creates the row and hands it to bind. bind
 * requires both children and throws, naming the first one missing.
 */
package com.velsator.manage_outlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.manage_outlet.R;

public final class ItemCheckboxSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkboxGroup;

  @NonNull
  public final TextView questionName;

  private ItemCheckboxSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxGroup, @NonNull TextView questionName) {
    this.rootView = rootView;
    this.checkboxGroup = checkboxGroup;
    this.questionName = questionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent with attachToParent false gives the row that parent's layout params without adding
   * it. true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemCheckboxSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkbox_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If checkboxGroup is missing, id still holds its resource id and questionName is never
    // searched for.
    missingId: {
      id = R.id.checkboxGroup;
      LinearLayout checkboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGroup == null) {
        break missingId;
      }

      id = R.id.questionName;
      TextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new ItemCheckboxSurveyBinding((LinearLayout) rootView, checkboxGroup, questionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
