/*
 * Binds the outlet_frequently_sku_card layout: a MaterialCardView root holding an expand button, a
 * LinearLayout named holderItemSummary, a RecyclerView and a title. inflate creates the tree and
 * defers to bind, which resolves the four children in a fixed order. It returns the holder only
 * when all four exist; otherwise it throws with the resource name of the first absent one.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.search.R;

public final class OutletFrequentlySkuCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnExpand;

  @NonNull
  public final LinearLayout holderItemSummary;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private constructor; bind is the only way in, so every public field is set and non-null.
   */
  private OutletFrequentlySkuCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnExpand, @NonNull LinearLayout holderItemSummary,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.holderItemSummary = holderItemSummary;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletFrequentlySkuCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletFrequentlySkuCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value, which bind requires;
    // attaching, when asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.outlet_frequently_sku_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletFrequentlySkuCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnExpand;
      ImageButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      // Lookup order sets which ID the error names: if both holderItemSummary and title are
      // absent, the message names holderItemSummary because it is checked first.
      id = R.id.holderItemSummary;
      LinearLayout holderItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (holderItemSummary == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a MaterialCardView.
      return new OutletFrequentlySkuCardBinding((MaterialCardView) rootView, btnExpand,
          holderItemSummary, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
