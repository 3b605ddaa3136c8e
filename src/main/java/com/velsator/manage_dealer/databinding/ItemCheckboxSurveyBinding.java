/*
 * Binds one checkbox-style survey row: a question label and a LinearLayout meant to hold the
 * answer options. inflate creates the row layout and delegates to bind. bind finds both children
 * by id and throws if either is missing, so a returned instance always has both.
 */
package com.velsator.manage_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.manage_dealer.R;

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

  @NonNull
  public static ItemCheckboxSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row's own root, which bind casts to
    // LinearLayout. This lets a list adapter inflate against its parent without attaching the row.
    View root = inflater.inflate(R.layout.item_checkbox_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxSurveyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // A break leaves id set to the child that was not found, in the order checkboxGroup, then
    // questionName.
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemCheckboxSurveyBinding((LinearLayout) rootView, checkboxGroup, questionName);
    }
    // Converts the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
