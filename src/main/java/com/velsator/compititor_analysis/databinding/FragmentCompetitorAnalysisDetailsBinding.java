/*
 * Binds the fragment_competitor_analysis_details layout to typed fields for its ConstraintLayout
 * root, a back button, report and reset controls, the rvItem list and a toolbar. inflate inflates
 * the layout and then calls bind, and bind can also be called on any root that is already
 * inflated. bind checks the five children in the order btnBack, btnReport, btnReset, rvItem,
 * toolbar and throws at the first one it cannot find, so no partial binding is ever returned.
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

public final class FragmentCompetitorAnalysisDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnReport;

  @NonNull
  public final FrameLayout btnReset;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentCompetitorAnalysisDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull MaterialCardView btnReport,
      @NonNull FrameLayout btnReset, @NonNull RecyclerView rvItem, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReport = btnReport;
    this.btnReset = btnReset;
    this.rvItem = rvItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitorAnalysisDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against a container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitorAnalysisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false defers attaching to the explicit addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_competitor_analysis_details, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitorAnalysisDetailsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error message names the missing view rather than the
    // last view that was found.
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

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws a ClassCastException.
      return new FragmentCompetitorAnalysisDetailsBinding((ConstraintLayout) rootView, btnBack,
          btnReport, btnReset, rvItem, toolbar);
    }
    // The resource name turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
