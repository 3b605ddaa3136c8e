/*
 * View binding for reply_list_item.xml: typed references to the views the code uses.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.support_ticket.R;

/**
 * Holds the root of reply_list_item and its views: the comment text, author and time, plus the
 * RecyclerView that lists the reply's photos. All four are required.
 */
public final class ReplyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentBy;

  @NonNull
  public final TextView commentTime;

  /**
   * Only a reference to the RecyclerView is held here. Whoever uses the binding must give it a
   * layout manager and adapter before it shows anything.
   */
  @NonNull
  public final RecyclerView photoListRv;

  private ReplyListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comment, @NonNull TextView commentBy, @NonNull TextView commentTime, @NonNull RecyclerView photoListRv) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentBy = commentBy;
    this.commentTime = commentTime;
    this.photoListRv = photoListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment happens through addView below, so bind
    // always sees the layout root.
    View root = inflater.inflate(R.layout.reply_list_item, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyListItemBinding bind(@NonNull View rootView) {
    // id tracks the ID being searched, so after a break it identifies the view that was missing.
    int id;
    // The first failed lookup leaves the block, so later views are not checked. A missing
    // commentBy is reported even if photoListRv is missing too.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentBy;
      TextView commentBy = ViewBindings.findChildViewById(rootView, id);
      if (commentBy == null) {
        break missingId;
      }

      id = R.id.commentTime;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.photoListRv;
      // findChildViewById is generic, so the result is typed from the variable. An ID that belongs
      // to a non-RecyclerView fails with ClassCastException rather than null.
      RecyclerView photoListRv = ViewBindings.findChildViewById(rootView, id);
      if (photoListRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ReplyListItemBinding((LinearLayout) rootView, comment, commentBy, commentTime, photoListRv);
    }
    // The "package:id/name" string from getResourceName is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
