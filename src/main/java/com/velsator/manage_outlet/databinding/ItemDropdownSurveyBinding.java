/*
 * Binds the item_dropdown_survey layout to a question label and a Spinner under a LinearLayout
 * root. inflate creates the tree and hands it to bind. bind looks up questionName and then
 * spinner, and throws naming the first one absent, so a returned binding always has both.
 */
package com.velsator.manage_outlet.databinding;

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

import com.velsator.manage_outlet.R;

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

  /**
   * With a non-null parent and attachToParent false, the row gets the parent's layout params but
   * is not added. With true, parent must be non-null.
   */
  @NonNull
  public static ItemDropdownSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dropdown_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the error path after the block reports whichever of the two
    // views was not found first.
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

      // The root cast to LinearLayout happens after both children were found, and it fails with
      // ClassCastException for any other root type.
      return new ItemDropdownSurveyBinding((LinearLayout) rootView, questionName, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
