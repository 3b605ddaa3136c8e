// Generated-style ViewBinding for the list_item_dm_trip_stock_details layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds the row's root as holder2 plus seven TextViews of stock figures. holder2 and the private
 * rootView point at the same LinearLayout.
 */
public final class ListItemDmTripStockDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind fills this field by casting the root, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout holder2;

  @NonNull
  public final TextView tvDelvQty;

  @NonNull
  public final TextView tvGrvB;

  @NonNull
  public final TextView tvGrvG;

  @NonNull
  public final TextView tvInvQty;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvStockQty;

  /**
   * Seven TextView parameters follow, and the compiler can't catch a swap among them. Their order
   * here must match the call in bind.
   */
  private ListItemDmTripStockDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout holder2, @NonNull TextView tvDelvQty, @NonNull TextView tvGrvB, @NonNull TextView tvGrvG, @NonNull TextView tvInvQty, @NonNull TextView tvItemCode, @NonNull TextView tvItemName, @NonNull TextView tvStockQty) {
    this.rootView = rootView;
    this.holder2 = holder2;
    this.tvDelvQty = tvDelvQty;
    this.tvGrvB = tvGrvB;
    this.tvGrvG = tvGrvG;
    this.tvInvQty = tvInvQty;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvStockQty = tvStockQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that holder2 references.
    return rootView;
  }

  @NonNull
  public static ListItemDmTripStockDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmTripStockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_dm_trip_stock_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself needs no lookup, so only the seven TextViews can be reported missing.
   */
  @NonNull
  public static ListItemDmTripStockDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a non-LinearLayout root fails with a ClassCastException
      // before any id lookup runs.
      LinearLayout holder2 = (LinearLayout) rootView;

      // From here on, each lookup sets id first, so a break reports the first missing view. They
      // are checked in the order tvDelvQty, tvGrvB, tvGrvG, tvInvQty, tvItemCode, tvItemName,
      // tvStockQty.
      id = R.id.tvDelvQty;
      TextView tvDelvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDelvQty == null) {
        break missingId;
      }

      id = R.id.tvGrvB;
      TextView tvGrvB = ViewBindings.findChildViewById(rootView, id);
      if (tvGrvB == null) {
        break missingId;
      }

      id = R.id.tvGrvG;
      TextView tvGrvG = ViewBindings.findChildViewById(rootView, id);
      if (tvGrvG == null) {
        break missingId;
      }

      id = R.id.tvInvQty;
      TextView tvInvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvInvQty == null) {
        break missingId;
      }

      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvStockQty;
      TextView tvStockQty = ViewBindings.findChildViewById(rootView, id);
      if (tvStockQty == null) {
        break missingId;
      }

      // The root is cast again here, yielding the same object already held in holder2.
      return new ListItemDmTripStockDetailsBinding((LinearLayout) rootView, holder2, tvDelvQty, tvGrvB, tvGrvG, tvInvQty, tvItemCode, tvItemName, tvStockQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

