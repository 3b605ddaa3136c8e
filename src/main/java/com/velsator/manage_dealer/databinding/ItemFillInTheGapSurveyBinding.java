/*
 * Binds a fill-in-the-gap survey row: a question label and a text input for the typed answer,
 * inside a LinearLayout root. inflate creates the row and passes it to bind. bind finds both
 * children by id and throws an exception naming whichever is absent. A returned instance therefore
 * always has usable references to both fields.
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

import com.google.android.material.textfield.TextInputEditText;
import com.velsator.manage_dealer.R;

public final class ItemFillInTheGapSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etFillInTheGap;

  @NonNull
  public final TextView questionName;

  private ItemFillInTheGapSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etFillInTheGap, @NonNull TextView questionName) {
    this.rootView = rootView;
    this.etFillInTheGap = etFillInTheGap;
    this.questionName = questionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillInTheGapSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillInTheGapSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root rather than parent. The root is added to
    // parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_fill_in_the_gap_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillInTheGapSurveyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // etFillInTheGap is looked up first, then questionName. id records the current lookup so the
    // error can name it.
    missingId: {
      id = R.id.etFillInTheGap;
      TextInputEditText etFillInTheGap = ViewBindings.findChildViewById(rootView, id);
      if (etFillInTheGap == null) {
        break missingId;
      }

      id = R.id.questionName;
      TextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before the binding
      // is returned.
      return new ItemFillInTheGapSurveyBinding((LinearLayout) rootView, etFillInTheGap,
          questionName);
    }
    // Only reached through a break; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
