/*
 * Binds the list_item_manager_activity layout, whose root is a FrameLayout, to typed fields: the
 * ivArrow image, tvDate, and the tvAssignForm, tvAssignTo and tvNote views alongside
 * tvTitleAssignForm, tvTitleAssignTo and tvTitleNote. Callers inflate through either overload or
 * call bind on a view tree they already have. bind checks all eight children in a fixed order
 * before it constructs anything, so a half-filled binding never exists. A missing child stops the
 * process with a NullPointerException naming its resource, which points straight at the layout
 * that no longer matches the fields here.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.search.R;

public final class ListItemManagerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAssignForm;

  @NonNull
  public final TextView tvAssignTo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitleAssignForm;

  @NonNull
  public final TextView tvTitleAssignTo;

  @NonNull
  public final TextView tvTitleNote;

  private ListItemManagerActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvAssignForm, @NonNull TextView tvAssignTo, @NonNull TextView tvDate,
      @NonNull TextView tvNote, @NonNull TextView tvTitleAssignForm,
      @NonNull TextView tvTitleAssignTo, @NonNull TextView tvTitleNote) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAssignForm = tvAssignForm;
    this.tvAssignTo = tvAssignTo;
    this.tvDate = tvDate;
    this.tvNote = tvNote;
    this.tvTitleAssignForm = tvTitleAssignForm;
    this.tvTitleAssignTo = tvTitleAssignTo;
    this.tvTitleNote = tvTitleNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root then lacks parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand below instead,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManagerActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // The id variable is updated before each lookup so that, after a break, it holds the ID that
      // failed; for example if only tvNote is missing, ivArrow through tvDate pass and the message
      // names tvNote.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvAssignForm;
      TextView tvAssignForm = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignForm == null) {
        break missingId;
      }

      id = R.id.tvAssignTo;
      TextView tvAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitleAssignForm;
      TextView tvTitleAssignForm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAssignForm == null) {
        break missingId;
      }

      id = R.id.tvTitleAssignTo;
      TextView tvTitleAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAssignTo == null) {
        break missingId;
      }

      id = R.id.tvTitleNote;
      TextView tvTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNote == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the FrameLayout cast is the last check and
      // throws ClassCastException if the root is another type.
      return new ListItemManagerActivityBinding((FrameLayout) rootView, ivArrow, tvAssignForm,
          tvAssignTo, tvDate, tvNote, tvTitleAssignForm, tvTitleAssignTo, tvTitleNote);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
