/*
 * Wraps the item_nested_checkbox layout, whose root LinearLayout is exposed both through getRoot
 * and as nestedCheckboxGroup, together with a questionName text view. inflate builds the tree and
 * passes it to bind. bind takes the group from the root and requires questionName to be present,
 * throwing when it is missing.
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

public final class ItemNestedCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root rather than looking up a child ID.
   */
  @NonNull
  public final LinearLayout nestedCheckboxGroup;

  @NonNull
  public final TextView questionName;

  private ItemNestedCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nestedCheckboxGroup, @NonNull TextView questionName) {
    this.rootView = rootView;
    this.nestedCheckboxGroup = nestedCheckboxGroup;
    this.questionName = questionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNestedCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the returned root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNestedCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_nested_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNestedCheckboxBinding bind(@NonNull View rootView) {
    // Each looked-up ID is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any ID is set, so a non-LinearLayout root throws ClassCastException.
      // The only ID the missing-view message can ever name is questionName.
      LinearLayout nestedCheckboxGroup = (LinearLayout) rootView;

      id = R.id.questionName;
      TextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      return new ItemNestedCheckboxBinding((LinearLayout) rootView, nestedCheckboxGroup,
          questionName);
    }
    // Produces the full resource name, for example com.velsator.work_note:id/questionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
