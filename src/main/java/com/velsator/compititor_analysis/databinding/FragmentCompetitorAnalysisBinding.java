/*
 * Binds the fragment_competitor_analysis layout to typed fields for its ConstraintLayout root and
 * five child views. Callers either use inflate, which inflates the layout and then calls bind, or
 * call bind on a root they have already inflated. bind looks up each child by ID in a fixed order
 * and stops at the first one that is missing, throwing with that view's resource name. A
 * constructed binding therefore always has every field non-null.
 */
package com.velsator.compititor_analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.compititor_analysis.R;

public final class FragmentCompetitorAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnReport;

  @NonNull
  public final FrameLayout btnReset;

  @NonNull
  public final RecyclerView rvSurvey;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentCompetitorAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull MaterialCardView btnReport,
      @NonNull FrameLayout btnReset, @NonNull RecyclerView rvSurvey,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReport = btnReport;
    this.btnReset = btnReset;
    this.rvSurvey = rvSurvey;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitorAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitorAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while false stops the inflater from attaching
    // the view; attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.fragment_competitor_analysis, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitorAnalysisBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so the failure path after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialCardView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnReset;
      FrameLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.rvSurvey;
      RecyclerView rvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rvSurvey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new FragmentCompetitorAnalysisBinding((ConstraintLayout) rootView, btnBack, btnReport,
          btnReset, rvSurvey, toolbar);
    }
    // Only reached through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
