/*
 * Connects the layout R.layout.fragment_launcher_sp_report to two required buttons, btnCumulative
 * and btnHalfDay, under a ConstraintLayout root. inflate produces the tree and delegates to bind,
 * which checks both buttons in that order and either builds the binding or throws naming the
 * missing one.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentLauncherSpReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCumulative;

  @NonNull
  public final Button btnHalfDay;

  private FragmentLauncherSpReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCumulative, @NonNull Button btnHalfDay) {
    this.rootView = rootView;
    this.btnCumulative = btnCumulative;
    this.btnHalfDay = btnHalfDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherSpReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherSpReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_launcher_sp_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherSpReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup because the code after the block reads it to report the
      // missing view. With btnCumulative present and btnHalfDay absent, the message names
      // btnHalfDay.
      id = R.id.btnCumulative;
      Button btnCumulative = ViewBindings.findChildViewById(rootView, id);
      if (btnCumulative == null) {
        break missingId;
      }

      id = R.id.btnHalfDay;
      Button btnHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfDay == null) {
        break missingId;
      }

      // The root View is cast to ConstraintLayout, so binding a view tree with another root type
      // throws here instead.
      return new FragmentLauncherSpReportBinding((ConstraintLayout) rootView, btnCumulative,
          btnHalfDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
