/*
 * Binds the activity_my_recording layout: the start, stop and refresh buttons and the list of recordings.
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
 * Holds the activity_my_recording views: three buttons and a RecyclerView. This layout binds no
 * toolbar. Instances come only from bind, because the constructor is private.
 */
public final class ActivityMyRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnStartRecording;

  @NonNull
  public final Button btnStopRecording;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three Button parameters share one type, so their order here must match the argument order
   * in bind or fields would receive the wrong buttons.
   */
  private ActivityMyRecordingBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefresh, @NonNull Button btnStartRecording, @NonNull Button btnStopRecording, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnStartRecording = btnStartRecording;
    this.btnStopRecording = btnStopRecording;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the addView below. That call needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecordingBinding bind(@NonNull View rootView) {
    // Each lookup assigns its id here first, so a break leaves the failed id in place.
    int id;
    // Lookups run btnRefresh, btnStartRecording, btnStopRecording, recyclerView. For example, with
    // only btnStopRecording absent, the first two succeed, the third breaks, and the message names
    // btnStopRecording.
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnStartRecording;
      Button btnStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecording == null) {
        break missingId;
      }

      id = R.id.btnStopRecording;
      Button btnStopRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecording == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityMyRecordingBinding((LinearLayout) rootView, btnRefresh, btnStartRecording, btnStopRecording, recyclerView);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
