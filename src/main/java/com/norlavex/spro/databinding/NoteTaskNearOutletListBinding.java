/*
 * Gives typed access to the views of the note_task_near_outlet_list layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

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

import com.norlavex.spro.R;

/**
 * Binds the note_task_near_outlet_list root to its RecyclerView and its count label. Both
 * references are fixed at construction and never change.
 */
public final class NoteTaskNearOutletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  private NoteTaskNearOutletListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      recyclerView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteTaskNearOutletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteTaskNearOutletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets the inflater take layout params from it, while
    // addView below does the attaching. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.note_task_near_outlet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteTaskNearOutletListBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked before tvCount. Whichever id is still in id after a break is the
    // one reported, so at most one missing view is named per call.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. A root that is not a LinearLayout fails this cast.
      return new NoteTaskNearOutletListBinding((LinearLayout) rootView, recyclerView, tvCount);
    }
    // For example, an absent tvCount gives "Missing required view with ID: <package>:id/tvCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
