/*
 * Holds typed references to the dealer_visit_stock_item_shimmer layout: a FrameLayout root, a
 * LinearLayout and four views typed only as plain View. Both inflate methods build the tree and
 * pass it to bind. bind resolves the five children by ID and builds the object only when all of
 * them are found; otherwise it throws, naming the first missing ID.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.work_note.R;

public final class DealerVisitStockItemShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * shimmerCode, shimmerImage, shimmerQtyLabel and shimmerTitle are typed as plain View, so
   * callers get only the base View methods, such as visibility and layout, without a cast.
   */
  @NonNull
  public final View shimmerCode;

  @NonNull
  public final View shimmerImage;

  @NonNull
  public final FrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout shimmerQtyBoxes;

  @NonNull
  public final View shimmerQtyLabel;

  @NonNull
  public final View shimmerTitle;

  private DealerVisitStockItemShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull View shimmerCode, @NonNull View shimmerImage, @NonNull FrameLayout shimmerLayout,
      @NonNull LinearLayout shimmerQtyBoxes, @NonNull View shimmerQtyLabel,
      @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.shimmerCode = shimmerCode;
    this.shimmerImage = shimmerImage;
    this.shimmerLayout = shimmerLayout;
    this.shimmerQtyBoxes = shimmerQtyBoxes;
    this.shimmerQtyLabel = shimmerQtyLabel;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerVisitStockItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerVisitStockItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dealer_visit_stock_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerVisitStockItemShimmerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.shimmer_code;
      View shimmerCode = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCode == null) {
        break missingId;
      }

      id = R.id.shimmer_image;
      View shimmerImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImage == null) {
        break missingId;
      }

      // shimmerLayout is the root itself, so it needs no lookup. The cast leaves id unchanged, so
      // a root of another type throws ClassCastException rather than the missing-ID error.
      FrameLayout shimmerLayout = (FrameLayout) rootView;

      id = R.id.shimmer_qty_boxes;
      LinearLayout shimmerQtyBoxes = ViewBindings.findChildViewById(rootView, id);
      if (shimmerQtyBoxes == null) {
        break missingId;
      }

      id = R.id.shimmer_qty_label;
      View shimmerQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerQtyLabel == null) {
        break missingId;
      }

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      return new DealerVisitStockItemShimmerBinding((FrameLayout) rootView, shimmerCode, shimmerImage,
          shimmerLayout, shimmerQtyBoxes, shimmerQtyLabel, shimmerTitle);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
