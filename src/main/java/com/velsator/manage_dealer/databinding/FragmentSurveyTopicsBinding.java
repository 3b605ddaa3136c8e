/*
 * Holds typed references to the survey topics screen's back and menu controls, report card, topic
 * list, toolbar and empty-state text, with a CoordinatorLayout root. The inflate overloads build
 * the layout and pass it to bind. bind resolves the six children by id in field order and throws,
 * naming the first absent id, before any instance exists.
 */
package com.velsator.manage_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.manage_dealer.R;

public final class FragmentSurveyTopicsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final MaterialCardView btnReport;

  @NonNull
  public final RecyclerView rvNoteTypes;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvNoData;

  private FragmentSurveyTopicsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageButton btnMenu,
      @NonNull MaterialCardView btnReport, @NonNull RecyclerView rvNoteTypes,
      @NonNull LinearLayout toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnReport = btnReport;
    this.rvNoteTypes = rvNoteTypes;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root itself, which bind later casts.
    // Attachment to parent happens only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_survey_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyTopicsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // id always holds the id of the lookup in progress, so a break reports exactly the view that
    // was not found.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialCardView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.rvNoteTypes;
      RecyclerView rvNoteTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteTypes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentSurveyTopicsBinding((CoordinatorLayout) rootView, btnBack, btnMenu,
          btnReport, rvNoteTypes, toolbar, tvNoData);
    }
    // This is reached only through a break, and id then names the absent child as its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
