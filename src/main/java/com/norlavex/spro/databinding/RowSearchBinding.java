/*
 * Holds typed references to the views of the row_search layout: one ImageView and four TextViews
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds each
 * child by id and throws, naming the first absent id; otherwise it returns a binding whose fields
 * stay fixed.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowSearchBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind supplies it by casting the bound view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtTrnCode;

  @NonNull
  public final TextView txtTrnName;

  @NonNull
  public final TextView txtTypeName;

  private RowSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall,
      @NonNull TextView txtOwnerName, @NonNull TextView txtTrnCode, @NonNull TextView txtTrnName,
      @NonNull TextView txtTypeName) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.txtOwnerName = txtOwnerName;
    this.txtTrnCode = txtTrnCode;
    this.txtTrnName = txtTrnName;
    this.txtTypeName = txtTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the row's own root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.row_search, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivCall first, then the four text views in field order; the first absent view is the one
   * reported, and a child of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static RowSearchBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.txtOwnerName;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txtTrnCode;
      TextView txtTrnCode = ViewBindings.findChildViewById(rootView, id);
      if (txtTrnCode == null) {
        break missingId;
      }

      id = R.id.txtTrnName;
      TextView txtTrnName = ViewBindings.findChildViewById(rootView, id);
      if (txtTrnName == null) {
        break missingId;
      }

      id = R.id.txtTypeName;
      TextView txtTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeName == null) {
        break missingId;
      }

      // The four TextView arguments share a type, so reordering them here would still compile but
      // mix up the fields.
      return new RowSearchBinding((ConstraintLayout) rootView, ivCall, txtOwnerName, txtTrnCode,
          txtTrnName, txtTypeName);
    }
    // Turns the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
