/*
 * Binds the item_checkbox_question layout, exposing a question TextView and a LinearLayout named
 * checkboxGroup. inflate builds the tree and calls bind. bind resolves both children by id and
 * throws naming the first one missing. The root is cast only when the binding is constructed.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.work_note.R;

public final class ItemCheckboxQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * checkboxGroup is a child LinearLayout found by id, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout checkboxGroup;

  @NonNull
  public final TextView questionName;

  private ItemCheckboxQuestionBinding(@NonNull LinearLayout rootView,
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
  public static ItemCheckboxQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Adding it to the parent is done below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkbox_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The block exits by break on a missing child, and id then holds that child's id for the error
    // below.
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

      // The root cast happens only after both lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException after both children were found.
      return new ItemCheckboxQuestionBinding((LinearLayout) rootView, checkboxGroup, questionName);
    }
    // Builds a NullPointerException message from the resource name. A missing checkboxGroup is
    // reported before questionName is even checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
