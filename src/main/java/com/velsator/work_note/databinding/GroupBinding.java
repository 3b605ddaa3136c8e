/*
 * Gives typed access to the views of the group layout so callers skip repeated id lookups. Either
 * inflate overload builds the tree from R.layout.group and passes its root to bind. bind looks up
 * each required child by id, stops at the first one missing with an exception that names it, and
 * otherwise hands every view to the private constructor. All fields are final and set once, so a
 * binding always reflects the tree it was bound to.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.work_note.R;

public final class GroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView expandButton;

  /**
   * groupLayout is not a separate child: bind assigns the root itself here, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final View line;

  private GroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView cameraButton,
      @NonNull ImageView expandButton, @NonNull LinearLayout groupLayout,
      @NonNull TextView groupTitle, @NonNull View line) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.expandButton = expandButton;
    this.groupLayout = groupLayout;
    this.groupTitle = groupTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block lets any failed lookup break to one shared error path. At that point id
    // still holds the id that was not found.
    missingId: {
      id = R.id.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout groupLayout = (LinearLayout) rootView;

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new GroupBinding((LinearLayout) rootView, cameraButton, expandButton, groupLayout,
          groupTitle, line);
    }
    // Turns the numeric id into its resource name for the message. Lookups run in the order
    // written, so if camera_button and line are both absent, the message names camera_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
