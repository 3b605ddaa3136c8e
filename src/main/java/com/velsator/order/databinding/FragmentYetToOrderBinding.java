/*
 * Binds the fragment_yet_to_order layout to typed fields. Its LinearLayout root holds a ChipGroup,
 * four chips, a horizontal scroll view, a no-data layout with a Lottie view, a RecyclerView and a
 * ShimmerFrameLayout. Each inflate overload passes the new root to bind, which checks ten ids in a
 * fixed order and constructs the binding only when every one resolves. The chips and chipGroup are
 * held as separate fields, and the binding does not check how they are nested.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.velsator.order.R;

public final class FragmentYetToOrderBinding implements ViewBinding {
  /**
   * The same LinearLayout instance that was passed to bind, returned by getRoot without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipDealer;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipMerchandising;

  @NonNull
  public final Chip chipWholesale;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LottieAnimationView lottieNoData;

  @NonNull
  public final RecyclerView rvOutlet;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so a binding exists only after bind has found all ten views; argument order matches
   * the alphabetical lookup order.
   */
  private FragmentYetToOrderBinding(@NonNull LinearLayout rootView, @NonNull Chip chipAll,
      @NonNull Chip chipDealer, @NonNull ChipGroup chipGroup, @NonNull Chip chipMerchandising,
      @NonNull Chip chipWholesale, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout layoutNoData, @NonNull LottieAnimationView lottieNoData,
      @NonNull RecyclerView rvOutlet, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipDealer = chipDealer;
    this.chipGroup = chipGroup;
    this.chipMerchandising = chipMerchandising;
    this.chipWholesale = chipWholesale;
    this.horizontalScrollView = horizontalScrollView;
    this.layoutNoData = layoutNoData;
    this.lottieNoData = lottieNoData;
    this.rvOutlet = rvOutlet;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYetToOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYetToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_yet_to_order, parent, false);
    // Calls addView on parent, so attachToParent true needs a non-null parent; the root is added
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYetToOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each chip is looked up by its own id among all descendants of the root, so it is found
      // whether or not it sits inside chipGroup.
      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipDealer;
      Chip chipDealer = ViewBindings.findChildViewById(rootView, id);
      if (chipDealer == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // A view with this id that is not a ChipGroup fails the inferred cast here with
      // ClassCastException, not with the missing-id message.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipMerchandising;
      Chip chipMerchandising = ViewBindings.findChildViewById(rootView, id);
      if (chipMerchandising == null) {
        break missingId;
      }

      id = R.id.chipWholesale;
      Chip chipWholesale = ViewBindings.findChildViewById(rootView, id);
      if (chipWholesale == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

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

      // shimmerLayout is checked last. If it alone is missing, all nine earlier lookups succeed
      // and the message names shimmerLayout.
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, so this cast is the final check after all ten lookups.
      return new FragmentYetToOrderBinding((LinearLayout) rootView, chipAll, chipDealer, chipGroup,
          chipMerchandising, chipWholesale, horizontalScrollView, layoutNoData, lottieNoData,
          rvOutlet, shimmerLayout);
    }
    // id still holds the id of the lookup that broke out, and it is turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
