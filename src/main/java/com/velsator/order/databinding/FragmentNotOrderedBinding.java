/*
 * Binds the not-ordered layout, rooted in a FrameLayout, to a no-data LinearLayout, a Lottie
 * animation view and an outlet RecyclerView. Both inflate overloads end in bind. bind looks up the
 * three views in order and throws with the name of the first missing ID, so a returned binding
 * always holds all three views.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velsator.order.R;

public final class FragmentNotOrderedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LottieAnimationView lottieNoData;

  @NonNull
  public final RecyclerView rvOutlet;

  private FragmentNotOrderedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutNoData, @NonNull LottieAnimationView lottieNoData,
      @NonNull RecyclerView rvOutlet) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.lottieNoData = lottieNoData;
    this.rvOutlet = rvOutlet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotOrderedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotOrderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching stays false so the call returns the root,
    // which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_not_ordered, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotOrderedBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.lottieNoData;
      // The generic lookup casts on assignment, so the view under this ID must be a
      // LottieAnimationView.
      LottieAnimationView lottieNoData = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoData == null) {
        break missingId;
      }

      id = R.id.rvOutlet;
      RecyclerView rvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlet == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentNotOrderedBinding((FrameLayout) rootView, layoutNoData, lottieNoData,
          rvOutlet);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
