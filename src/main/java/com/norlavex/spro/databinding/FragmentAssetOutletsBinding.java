/*
 * Binds the fragment_asset_outlets layout, a ConstraintLayout root holding a RecyclerView and a
 * count label. The inflate overloads produce the root and hand it to bind. bind returns a holder
 * only if both children are found by id, and otherwise throws.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentAssetOutletsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCount;

  /**
   * Reached only from bind, so both child references are already known to be non-null here.
   */
  private FragmentAssetOutletsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetOutletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetOutletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the root take layout params from that container
    // without being attached. The addView that follows does the attaching only on request.
    View root = inflater.inflate(R.layout.fragment_asset_outlets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetOutletsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler;
      // The variable's type fixes the cast, so a view with this id that is not a RecyclerView
      // throws ClassCastException here rather than reaching the error below.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked, so it throws if the inflated root has a different
      // class.
      return new FragmentAssetOutletsBinding((ConstraintLayout) rootView, recycler, tvCount);
    }
    // With recycler missing, the message ends in something like com.norlavex.spro:id/recycler,
    // and tvCount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
