/*
 * Binds the checkbox_layout layout, a LinearLayout root wrapping one CheckBox, to typed fields.
 * inflate builds the layout and passes its root to bind. bind throws a NullPointerException naming
 * checkbox_id if that child is absent.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.work_note.R;

public final class CheckboxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout checkboxHolder;

  @NonNull
  public final CheckBox checkboxId;

  private CheckboxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxHolder, @NonNull CheckBox checkboxId) {
    this.rootView = rootView;
    this.checkboxHolder = checkboxHolder;
    this.checkboxId = checkboxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is what bind receives; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.checkbox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with a
      // ClassCastException before the checkbox is checked.
      LinearLayout checkboxHolder = (LinearLayout) rootView;

      id = R.id.checkbox_id;
      CheckBox checkboxId = ViewBindings.findChildViewById(rootView, id);
      if (checkboxId == null) {
        break missingId;
      }

      return new CheckboxLayoutBinding((LinearLayout) rootView, checkboxHolder, checkboxId);
    }
    // Only reachable when the checkbox lookup failed, so id always holds R.id.checkbox_id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
