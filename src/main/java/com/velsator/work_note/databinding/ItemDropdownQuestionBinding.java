/*
 * Binds the item_dropdown_question layout, giving typed access to a question TextView and a
 * Spinner under a LinearLayout root. inflate creates the views and calls bind. bind looks up both
 * children by id, throws naming the first one absent, and casts the root only when it builds the
 * binding.
 */
package com.velsator.work_note.databinding;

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

import com.velsator.work_note.R;

public final class ItemDropdownQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionName;

  /**
   * spinner must be a Spinner in the layout. A view of another type with this id fails the typed
   * assignment with ClassCastException.
   */
  @NonNull
  public final Spinner spinner;

  private ItemDropdownQuestionBinding(@NonNull LinearLayout rootView,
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
  public static ItemDropdownQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. attachToParent true makes this method add the root
    // itself, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_dropdown_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The label gives one exit for both lookups. id records which child was absent when a break
    // fires.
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

      // The root cast comes last, so a non-LinearLayout root is only caught once both children
      // were found.
      return new ItemDropdownQuestionBinding((LinearLayout) rootView, questionName, spinner);
    }
    // Reached only by break. The message names questionName if it was absent, otherwise spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
