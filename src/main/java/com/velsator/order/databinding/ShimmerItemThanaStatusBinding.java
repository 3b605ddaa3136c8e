/*
 * Binds the shimmer_item_thana_status layout, whose root is a MaterialCardView and whose children
 * are never looked up by ID, so the binding holds only that root. Both inflate overloads end in
 * bind, and bind can also wrap a view that was inflated elsewhere.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.velsator.order.R;

public final class ShimmerItemThanaStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ShimmerItemThanaStatusBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemThanaStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemThanaStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout resolve its layout params without attaching. Attaching
    // happens below, so bind gets the inflated card rather than the parent.
    View root = inflater.inflate(R.layout.shimmer_item_thana_status, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemThanaStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root that is not a MaterialCardView fails here with ClassCastException.
    return new ShimmerItemThanaStatusBinding((MaterialCardView) rootView);
  }
}
