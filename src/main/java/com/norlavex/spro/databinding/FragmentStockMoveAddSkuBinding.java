/*
 * Wraps the fragment_stock_move_add_sku layout, a FrameLayout root, with its ListView
 * lvLoadRequestItemList and Spinner spSubCategory. Both inflate overloads funnel into bind. bind
 * finds the two children in order and throws a NullPointerException with the resource name of
 * whichever is missing first.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentStockMoveAddSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvLoadRequestItemList;

  @NonNull
  public final Spinner spSubCategory;

  private FragmentStockMoveAddSkuBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvLoadRequestItemList, @NonNull Spinner spSubCategory) {
    this.rootView = rootView;
    this.lvLoadRequestItemList = lvLoadRequestItemList;
    this.spSubCategory = spSubCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockMoveAddSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container supplies layout params and the view is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockMoveAddSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which keeps root as the FrameLayout that
    // bind casts.
    View root = inflater.inflate(R.layout.fragment_stock_move_add_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockMoveAddSkuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lvLoadRequestItemList;
      ListView lvLoadRequestItemList = ViewBindings.findChildViewById(rootView, id);
      if (lvLoadRequestItemList == null) {
        break missingId;
      }

      id = R.id.spSubCategory;
      // The lookup result is assigned to a Spinner local, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      Spinner spSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spSubCategory == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentStockMoveAddSkuBinding((FrameLayout) rootView, lvLoadRequestItemList,
          spSubCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
