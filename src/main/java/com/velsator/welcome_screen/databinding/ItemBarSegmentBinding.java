/*
 * Binds item_bar_segment, whose root FrameLayout is itself exposed as segmentRoot alongside one
 * TextView for the segment's value. bind resolves only tvSegmentValue by ID, and the root needs no
 * lookup. Besides a missing text view, the only other failure is a root of another type.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.welcome_screen.R;

public final class ItemBarSegmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout segmentRoot;

  @NonNull
  public final TextView tvSegmentValue;

  private ItemBarSegmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout segmentRoot, @NonNull TextView tvSegmentValue) {
    this.rootView = rootView;
    this.segmentRoot = segmentRoot;
    this.tvSegmentValue = tvSegmentValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, parent contributes layout parameters only; addView below attaches
    // the view, and it throws if attachToParent is true without a parent.
    View root = inflater.inflate(R.layout.item_bar_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarSegmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, reporting the last looked-up ID.
    int id;
    missingId: {
      // The root is cast rather than searched for, so segmentRoot and getRoot() return the same
      // object; a root that is not a FrameLayout throws ClassCastException here, before any
      // lookup.
      FrameLayout segmentRoot = (FrameLayout) rootView;

      id = R.id.tvSegmentValue;
      TextView tvSegmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentValue == null) {
        break missingId;
      }

      return new ItemBarSegmentBinding((FrameLayout) rootView, segmentRoot, tvSegmentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
