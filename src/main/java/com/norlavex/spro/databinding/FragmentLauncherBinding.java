/*
 * Wraps the launcher layout: inflate creates the views from R.layout.fragment_launcher and hands
 * the root to bind. bind resolves three buttons and the srView LinearLayout, all required, then
 * returns one object holding the root and those four references. Nothing is looked up again after
 * construction, so callers read the public fields directly.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds final references that are each checked non-null in bind before the private constructor
 * runs, so no instance exists with a missing view.
 */
public final class FragmentLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivities;

  @NonNull
  public final Button btnApplication;

  @NonNull
  public final Button btnProgramWise;

  @NonNull
  public final LinearLayout srView;

  private FragmentLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivities, @NonNull Button btnApplication,
      @NonNull Button btnProgramWise, @NonNull LinearLayout srView) {
    this.rootView = rootView;
    this.btnActivities = btnActivities;
    this.btnApplication = btnApplication;
    this.btnProgramWise = btnProgramWise;
    this.srView = srView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView below does it
    // instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first miss. If btnProgramWise is absent, id still
    // holds R.id.btnProgramWise when the block breaks, the error names that id, and srView is
    // never searched.
    missingId: {
      id = R.id.btnActivities;
      Button btnActivities = ViewBindings.findChildViewById(rootView, id);
      if (btnActivities == null) {
        break missingId;
      }

      id = R.id.btnApplication;
      Button btnApplication = ViewBindings.findChildViewById(rootView, id);
      if (btnApplication == null) {
        break missingId;
      }

      id = R.id.btnProgramWise;
      Button btnProgramWise = ViewBindings.findChildViewById(rootView, id);
      if (btnProgramWise == null) {
        break missingId;
      }

      id = R.id.srView;
      LinearLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentLauncherBinding((ConstraintLayout) rootView, btnActivities, btnApplication,
          btnProgramWise, srView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
