/*
 * Binds the space program list and its no-data text.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlavex.spro.R;

/**
 * Wraps a FrameLayout root holding one RecyclerView and one TextView; bind checks the list first,
 * then the text, and builds the object only when both are present. Both inflate overloads end in
 * bind, and the constructor is private, so any instance has both fields non-null.
 */
public final class FragmentSpProgramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSpPrograms;

  @NonNull
  public final TextView tvNoData;

  private FragmentSpProgramBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSpPrograms, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvSpPrograms = rvSpPrograms;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the FrameLayout root is what comes back; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sp_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSpPrograms;
      RecyclerView rvSpPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rvSpPrograms == null) {
        break missingId;
      }

      // The same R.id.tvNoData constant also serves other layouts; only views under rootView are
      // searched.
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new FragmentSpProgramBinding((FrameLayout) rootView, rvSpPrograms, tvNoData);
    }
    // If rvSpPrograms is missing, the message names it and tvNoData is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
