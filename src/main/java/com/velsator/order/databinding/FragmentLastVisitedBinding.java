/*
 * Binds the fragment_last_visited layout, a ConstraintLayout root, to a no-data LinearLayout, a
 * Lottie animation, a message TextView and a RecyclerView of last-visited outlets. Either inflate
 * overload ends in bind, which finds the four children in order. It then builds the binding, or
 * throws naming the first child it could not find.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velsator.order.R;

public final class FragmentLastVisitedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LottieAnimationView lottieNoData;

  @NonNull
  public final TextView noDataMsg;

  @NonNull
  public final RecyclerView rvLastVisitedOutlet;

  private FragmentLastVisitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutNoData, @NonNull LottieAnimationView lottieNoData,
      @NonNull TextView noDataMsg, @NonNull RecyclerView rvLastVisitedOutlet) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.lottieNoData = lottieNoData;
    this.noDataMsg = noDataMsg;
    this.rvLastVisitedOutlet = rvLastVisitedOutlet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastVisitedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastVisitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, addView attaches it, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_last_visited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastVisitedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id first, so the shared error path below reports exactly the
    // view that broke out.
    missingId: {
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

      id = R.id.noDataMsg;
      TextView noDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (noDataMsg == null) {
        break missingId;
      }

      id = R.id.rvLastVisitedOutlet;
      RecyclerView rvLastVisitedOutlet = ViewBindings.findChildViewById(rootView, id);
      if (rvLastVisitedOutlet == null) {
        break missingId;
      }

      // Reached when all four views were found, and the root passed in must be a ConstraintLayout.
      return new FragmentLastVisitedBinding((ConstraintLayout) rootView, layoutNoData, lottieNoData,
          noDataMsg, rvLastVisitedOutlet);
    }
    // Only the first failure is reported. If layoutNoData is missing, the later views are not
    // looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
