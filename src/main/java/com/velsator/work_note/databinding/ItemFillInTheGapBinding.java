/*
 * Binds the item_fill_in_the_gap layout: a question TextView and a TextInputEditText under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind resolves the edit field
 * first, then the question text, throws naming the first one missing, and only then casts the root
 * for the constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.velsator.work_note.R;

public final class ItemFillInTheGapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etFillInTheGap must be a TextInputEditText in the layout. Any other type with this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final TextInputEditText etFillInTheGap;

  @NonNull
  public final TextView questionName;

  private ItemFillInTheGapBinding(@NonNull LinearLayout rootView,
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
  public static ItemFillInTheGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillInTheGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. The addView below does it on request and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_fill_in_the_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillInTheGapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break from this block jumps straight to the throw, with id naming the view that could not
    // be found.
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

      // The cast to LinearLayout happens only after both lookups succeed, so a wrong root type
      // surfaces last.
      return new ItemFillInTheGapBinding((LinearLayout) rootView, etFillInTheGap, questionName);
    }
    // etFillInTheGap is checked before questionName, so when both are absent the message names
    // etFillInTheGap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
