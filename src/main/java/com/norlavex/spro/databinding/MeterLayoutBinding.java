// Generated-style ViewBinding for the meter_layout layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;
import com.velsator.core.utils.GaugeView;

/**
 * Holds the meter_layout root and the three child views that bind finds. Instances come only from
 * bind, so each field is set once and is non-null.
 */
public final class MeterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GaugeView gaugeView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final TextView textView;

  private MeterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull GaugeView gaugeView, @NonNull TextView progressView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.gaugeView = gaugeView;
    this.progressView = progressView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.meter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a check breaks out of the labelled block it
    // still holds the id of the first view not found. Views after that one are not looked up.
    missingId: {
      id = R.id.gaugeView;
      GaugeView gaugeView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      TextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MeterLayoutBinding((ConstraintLayout) rootView, gaugeView, progressView, textView);
    }
    // Turns the numeric id into its resource name. For example, a missing text_view gives "Missing
    // required view with ID: <package>:id/text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

