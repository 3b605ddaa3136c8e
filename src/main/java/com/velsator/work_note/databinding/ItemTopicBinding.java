/*
 * Binds the item_topic layout, a LinearLayout root with a RecyclerView and a TextView, to typed
 * fields. Both inflate methods hand the new tree to bind. bind looks up questionsRecyclerView and
 * then topicName, and throws a NullPointerException naming the first one missing, so a binding
 * exists only when both views are present.
 */
package com.velsator.work_note.databinding;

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

import com.velsator.work_note.R;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final TextView topicName;

  private ItemTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView questionsRecyclerView, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.questionsRecyclerView = questionsRecyclerView;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only shapes the layout params. It must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a failed lookup can be reported below.
    int id;
    missingId: {
      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.topicName;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemTopicBinding((LinearLayout) rootView, questionsRecyclerView, topicName);
    }
    // id still holds the ID whose lookup failed, so the exception message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
