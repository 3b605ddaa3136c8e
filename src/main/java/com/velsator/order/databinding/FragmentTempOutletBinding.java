/*
 * Binds the fragment_temp_outlet layout, a ConstraintLayout root with lottieNoData and
 * rvTempOutlet, to typed fields. Every inflate call goes through bind, which returns only when
 * both views were found below the root.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velsator.order.R;

public final class FragmentTempOutletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieNoData;

  @NonNull
  public final RecyclerView rvTempOutlet;

  private FragmentTempOutletBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieNoData, @NonNull RecyclerView rvTempOutlet) {
    this.rootView = rootView;
    this.lottieNoData = lottieNoData;
    this.rvTempOutlet = rvTempOutlet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the layout's root element are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; when requested, addView below does it before
    // binding.
    View root = inflater.inflate(R.layout.fragment_temp_outlet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempOutletBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // lottieNoData is looked up before rvTempOutlet. If both are missing, the exception names
      // lottieNoData, because the block exits at the first failure.
      id = R.id.lottieNoData;
      LottieAnimationView lottieNoData = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoData == null) {
        break missingId;
      }

      id = R.id.rvTempOutlet;
      RecyclerView rvTempOutlet = ViewBindings.findChildViewById(rootView, id);
      if (rvTempOutlet == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups but fails this cast.
      return new FragmentTempOutletBinding((ConstraintLayout) rootView, lottieNoData, rvTempOutlet);
    }
    // Reached only through a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
