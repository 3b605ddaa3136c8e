/*
 * Gives typed access to the views of the group_india layout: the same buttons, title and divider
 * as the plain group layout, plus a MaterialCardView holder. Either inflate overload creates the
 * tree and delegates to bind. bind resolves each child by id in a fixed order and throws on the
 * first one absent, so no binding is ever built with missing views. The constructor only stores
 * references; the binding holds no other state, and each field points into the one inflated tree.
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

import com.google.android.material.card.MaterialCardView;
import com.velsator.work_note.R;

public final class GroupIndiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupTitle;

  /**
   * holderGroup is looked up by id, so it is a descendant of the root, not the root itself. The
   * view with this id must really be a MaterialCardView, or the typed assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final MaterialCardView holderGroup;

  @NonNull
  public final View line;

  private GroupIndiaBinding(@NonNull LinearLayout rootView, @NonNull ImageView cameraButton,
      @NonNull ImageView expandButton, @NonNull LinearLayout groupLayout,
      @NonNull TextView groupTitle, @NonNull MaterialCardView holderGroup, @NonNull View line) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.expandButton = expandButton;
    this.groupLayout = groupLayout;
    this.groupTitle = groupTitle;
    this.holderGroup = holderGroup;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root then takes no layout params from a
    // container, and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false inside the inflater and done below with addView instead.
    // attachToParent true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.group_india, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupIndiaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Any break skips the return and falls through to the throw below, carrying the last id
    // assigned.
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

      // groupLayout and the root are one object, cast from rootView. The cast throws if the
      // layout's root is not a LinearLayout.
      LinearLayout groupLayout = (LinearLayout) rootView;

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // This lookup comes after group_title, so it is reported only when camera_button,
      // expand_button and group_title were all found.
      id = R.id.holder_group;
      MaterialCardView holderGroup = ViewBindings.findChildViewById(rootView, id);
      if (holderGroup == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new GroupIndiaBinding((LinearLayout) rootView, cameraButton, expandButton, groupLayout,
          groupTitle, holderGroup, line);
    }
    // getResourceName gives a readable id name for the NullPointerException message rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
