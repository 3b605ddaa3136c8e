/*
 * Binds the fragment_ordered layout, a FrameLayout root holding layoutNoData, lottieNoData and
 * rvOutlet, to typed fields. Both inflate overloads end in bind, which checks the three ids in
 * order and either builds the binding with all three non-null or throws.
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

public final class FragmentOrderedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LottieAnimationView lottieNoData;

  @NonNull
  public final RecyclerView rvOutlet;

  private FragmentOrderedBinding(@NonNull FrameLayout rootView,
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
  public static FragmentOrderedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_ordered, parent, false);
    // parent must be non-null when attachToParent is true, and the root joins it before bind
    // checks any id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first absent view decides the message. If layoutNoData exists but lottieNoData does
      // not, id stays R.id.lottieNoData and rvOutlet is never looked up.
      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.lottieNoData;
      LottieAnimationView lottieNoData = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoData == null) {
        break missingId;
      }

      id = R.id.rvOutlet;
      RecyclerView rvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlet == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws even after all three views were found.
      return new FragmentOrderedBinding((FrameLayout) rootView, layoutNoData, lottieNoData,
          rvOutlet);
    }
    // The message carries the resource name for id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
