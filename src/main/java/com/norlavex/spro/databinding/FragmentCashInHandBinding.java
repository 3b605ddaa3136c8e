/*
 * Gives typed access to the views of the fragment_cash_in_hand layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the root, a RadioGroup and a RecyclerView. Both children are required, and bind throws on
 * the first one missing.
 */
public final class FragmentCashInHandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvCollectionReport;

  private FragmentCashInHandBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView rvCollectionReport) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rvCollectionReport = rvCollectionReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashInHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashInHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params during inflation. A true attachToParent then adds the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cash_in_hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashInHandBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, radioGroup before rvCollectionReport, so the exception
    // names the first absent one.
    int id;
    missingId: {
      id = R.id.radioGroup;
      // The cast to RadioGroup happens at this generic assignment, so a view of another class
      // under this id throws ClassCastException here instead of yielding null.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rvCollectionReport;
      RecyclerView rvCollectionReport = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionReport == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCashInHandBinding((LinearLayout) rootView, radioGroup, rvCollectionReport);
    }
    // The message names the view by resource name, for example one ending in
    // id/rvCollectionReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
