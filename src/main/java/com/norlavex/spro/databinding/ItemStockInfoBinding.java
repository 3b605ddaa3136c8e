/*
 * Binds the item_stock_info layout, a LinearLayout with four TextViews for item name and issue,
 * order and stock quantities, to a holder. inflate creates the tree and delegates to bind, which
 * looks up each child by id in a fixed order. bind stops with an exception at the first absent
 * view. Only when all four are present does it construct the holder, whose public final fields
 * give direct access to the views.
 */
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

public final class ItemStockInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIssueQty;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOrderQty;

  @NonNull
  public final TextView tvStockQty;

  /**
   * Parameter order matches the field order, and each reference is stored as given.
   */
  private ItemStockInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIssueQty,
      @NonNull TextView tvItemName, @NonNull TextView tvOrderQty, @NonNull TextView tvStockQty) {
    this.rootView = rootView;
    this.tvIssueQty = tvIssueQty;
    this.tvItemName = tvItemName;
    this.tvOrderQty = tvOrderQty;
    this.tvStockQty = tvStockQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent, when given, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.item_stock_info, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockInfoBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Layout ids are snake_case while fields are camelCase, so tv_issue_qty fills tvIssueQty.
      // Renaming an id in the layout means changing the constant used here.
      id = R.id.tv_issue_qty;
      TextView tvIssueQty = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueQty == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_order_qty;
      TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQty == null) {
        break missingId;
      }

      // The last check. If it fails, id already holds R.id.tv_stock_qty, and that name appears in
      // the exception message.
      id = R.id.tv_stock_qty;
      TextView tvStockQty = ViewBindings.findChildViewById(rootView, id);
      if (tvStockQty == null) {
        break missingId;
      }

      // Every child is known to be non-null at this point. The cast requires a LinearLayout root.
      return new ItemStockInfoBinding((LinearLayout) rootView, tvIssueQty, tvItemName, tvOrderQty,
          tvStockQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
