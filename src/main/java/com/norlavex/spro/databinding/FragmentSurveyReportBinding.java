/*
 * Gives typed access to the views of the fragment_survey_report layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Only bind creates instances, through the private constructor, so every public view field is
 * non-null once an instance exists.
 */
public final class FragmentSurveyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two buttons share a type, so swapping them here or in the call from bind would still
   * compile but bind each field to the other view.
   */
  private FragmentSurveyReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartDate,
      @NonNull Button btnEndDate, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnStartDate = btnStartDate;
    this.btnEndDate = btnEndDate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left off here even when requested, so the inflated root, not parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.fragment_survey_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyReportBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the first absent view; with
    // btnStartDate found and btnEndDate absent, the message names btnEndDate.
    int id;
    missingId: {
      id = R.id.btnStartDate;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.btnEndDate;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSurveyReportBinding((LinearLayout) rootView, btnStartDate, btnEndDate, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
