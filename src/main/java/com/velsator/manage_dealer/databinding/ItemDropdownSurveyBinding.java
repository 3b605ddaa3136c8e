/*
 * Binds a dropdown survey row: a question label and a Spinner for the answer, inside a
 * LinearLayout root. Creation goes through inflate, which delegates to bind. bind requires both
 * children and throws an exception naming the first absent id, so a returned binding is always
 * complete.
 */
package com.velsator.manage_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.manage_dealer.R;

public final class ItemDropdownSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final Spinner spinner;

  private ItemDropdownSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionName, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.questionName = questionName;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root itself, so bind receives the LinearLayout it casts.
    // Attaching is left to the caller's flag.
    View root = inflater.inflate(R.layout.item_dropdown_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownSurveyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // questionName is checked first, then spinner. A break leaves id holding whichever lookup
    // failed.
    missingId: {
      id = R.id.questionName;
      TextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ItemDropdownSurveyBinding((LinearLayout) rootView, questionName, spinner);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
