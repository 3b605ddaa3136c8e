/*
 * Binds the item_topic_survey layout by inflating it or taking an existing root, finding the
 * RecyclerView and TextView inside by id, and keeping them in final fields next to the root
 * LinearLayout. Both inflate methods end in bind, which is the one place where views are looked
 * up. A layout lacking either id therefore fails at once, not later when a field is used.
 */
package com.velsator.manage_outlet.databinding;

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

import com.velsator.manage_outlet.R;

/**
 * Translates an instance of a layout into a View object.
 */
public final class ItemTopicSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final TextView topicName;

  private ItemTopicSurveyBinding(@NonNull LinearLayout rootView,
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
  public static ItemTopicSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned View is the layout root and not the parent,
    // which is what bind needs. The parent is still passed so that layout params are taken from
    // it.
    View root = inflater.inflate(R.layout.item_topic_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup searches the root's descendants for one id. The first miss breaks out and skips
    // the remaining lookups, so later ids are never checked once one is absent.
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

      return new ItemTopicSurveyBinding((LinearLayout) rootView, questionsRecyclerView, topicName);
    }
    // Reached only through a break. id then holds the first id that was not found, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
