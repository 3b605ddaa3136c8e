/*
 * Binds the list_item_frequently_sku layout, a LinearLayout holding the tvItemName, tvOrderAmount
 * and tvOrderCount TextViews, to final fields so callers can set their text directly. Each inflate
 * overload builds the view tree and hands the root to bind. bind resolves the three children in a
 * fixed order and throws on the first one it cannot find. The constructor is private, so every
 * instance comes from bind with all three fields non-null.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.search.R;

public final class ListItemFrequentlySkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderCount;

  private ListItemFrequentlySkuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemName, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderCount) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderCount = tvOrderCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFrequentlySkuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so use the three-argument
    // overload when the view will sit inside a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFrequentlySkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root to it; attaching is done
    // separately on the next lines.
    View root = inflater.inflate(R.layout.list_item_frequently_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFrequentlySkuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvItemName;
      // Lookups run in this order, so if tvItemName and tvOrderCount are both absent the error
      // names tvItemName.
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ListItemFrequentlySkuBinding((LinearLayout) rootView, tvItemName, tvOrderAmount,
          tvOrderCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
