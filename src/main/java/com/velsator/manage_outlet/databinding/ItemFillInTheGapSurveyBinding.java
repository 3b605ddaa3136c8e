/*
 * Binds the item_fill_in_the_gap_survey layout to a TextInputEditText and a question label under a
 * LinearLayout root. inflate builds the tree and calls bind. bind looks up etFillInTheGap first,
 * then questionName, and returns a binding only when both exist. Otherwise it throws an exception
 * that names the missing resource.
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

import com.google.android.material.textfield.TextInputEditText;
import com.velsator.manage_outlet.R;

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

  /**
   * attachToParent true needs a non-null parent, because addView is called on it after inflation.
   * false only borrows the parent's layout params.
   */
  @NonNull
  public static ItemFillInTheGapSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view, so bind searches the layout's own tree
    // and not the parent's.
    View root = inflater.inflate(R.layout.item_fill_in_the_gap_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillInTheGapSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported: if both views are absent, the message names
    // etFillInTheGap.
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

      return new ItemFillInTheGapSurveyBinding((LinearLayout) rootView, etFillInTheGap,
          questionName);
    }
    // getResourceName turns the numeric id left in id into a readable package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
