// Generated-style ViewBinding for the fragment_dm_item_stock_details layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the LinearLayout root of fragment_dm_item_stock_details and its rvStock RecyclerView; a
 * binding cannot be built unless rvStock is present.
 */
public final class FragmentDmItemStockDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStock;

  private FragmentDmItemStockDetailsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvStock) {
    this.rootView = rootView;
    this.rvStock = rvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmItemStockDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated without container layout params and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmItemStockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root while not attaching it; the
    // explicit addView then attaches, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dm_item_stock_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmItemStockDetailsBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants for rvStock; a null result breaks out with
    // id still set to R.id.rvStock.
    missingId: {
      id = R.id.rvStock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when rvStock
      // was found.
      return new FragmentDmItemStockDetailsBinding((LinearLayout) rootView, rvStock);
    }
    // The exception message carries the missing id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

