/*
 * Binds the list_item_note_comment layout to typed fields: a LinearLayout root, a second
 * LinearLayout named llbg below it, and the txtComment, txtDateTime and txtEmpName TextViews.
 * Either inflate overload builds the views and passes the root to bind. bind resolves the four
 * children in a fixed order and constructs the binding only when all of them exist. Any missing
 * child ends the call with a NullPointerException that names its resource, so no partly bound
 * instance is ever returned.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.search.R;

public final class ListItemNoteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtEmpName;

  private ListItemNoteCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llbg,
      @NonNull TextView txtComment, @NonNull TextView txtDateTime, @NonNull TextView txtEmpName) {
    this.rootView = rootView;
    this.llbg = llbg;
    this.txtComment = txtComment;
    this.txtDateTime = txtDateTime;
    this.txtEmpName = txtEmpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that only this method decides on attaching; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_note_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoteCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.llbg;
      // The lookup result is assigned to a LinearLayout, so a view with this ID of another type
      // throws ClassCastException here instead of producing a missing-view error.
      LinearLayout llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      // Lookups run llbg, txtComment, txtDateTime, txtEmpName, so if the last two are missing the
      // error names txtDateTime; the root cast to LinearLayout is the final check.
      return new ListItemNoteCommentBinding((LinearLayout) rootView, llbg, txtComment, txtDateTime,
          txtEmpName);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
