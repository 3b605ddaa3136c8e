/*
 * Binds one comment row layout to typed references for its container and three text views. The
 * inflate overloads build the row and pass its root to bind, which finds each child by id. bind
 * stops at the first missing child and throws with that id's name. Only a fully resolved binding
 * reaches the private constructor.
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

/**
 * Holds one row's views, with no other state. It follows the same inflate, bind and construct path
 * as the other binding.
 */
public final class ListItemNoteCommentWnBinding implements ViewBinding {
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

  private ListItemNoteCommentWnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llbg, @NonNull TextView txtComment, @NonNull TextView txtDateTime,
      @NonNull TextView txtEmpName) {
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
  public static ListItemNoteCommentWnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoteCommentWnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attaching is left to the flag check
    // below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_note_comment_wn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks llbg, txtComment, txtDateTime and txtEmpName in that order. If txtComment is absent,
   * llbg is found first, then the block exits with id set to R.id.txtComment.
   */
  @NonNull
  public static ListItemNoteCommentWnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llbg;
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

      // The LinearLayout cast runs only after all four children are found. A root of another type
      // then throws ClassCastException.
      return new ListItemNoteCommentWnBinding((LinearLayout) rootView, llbg, txtComment, txtDateTime,
          txtEmpName);
    }
    // Names the first missing id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
