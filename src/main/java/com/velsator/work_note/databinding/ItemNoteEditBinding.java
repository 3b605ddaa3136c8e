/*
 * Wraps the item_note_edit layout, whose root LinearLayout holds one required TextInputEditText.
 * inflate builds the tree and passes it to bind. bind finds the edit field by ID and returns the
 * binding, or throws naming the field when it is absent.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.velsator.work_note.R;

public final class ItemNoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference. bind guarantees it is non-null before the constructor runs.
   */
  @NonNull
  public final TextInputEditText editTextMeetingPoints;

  private ItemNoteEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextMeetingPoints) {
    this.rootView = rootView;
    this.editTextMeetingPoints = editTextMeetingPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteEditBinding bind(@NonNull View rootView) {
    // Each looked-up ID is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The single lookup. If it fails, id already holds this ID, so the exception names
      // editTextMeetingPoints.
      id = R.id.editTextMeetingPoints;
      TextInputEditText editTextMeetingPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextMeetingPoints == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after the edit
      // field was found.
      return new ItemNoteEditBinding((LinearLayout) rootView, editTextMeetingPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
