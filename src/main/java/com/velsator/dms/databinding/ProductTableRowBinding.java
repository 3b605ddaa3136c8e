/*
 * Binds the product table row layout to typed view references. inflate loads the layout, attaches
 * it if asked, and then hands the root to bind. bind looks up the five TextViews and wraps them
 * together with the TableRow root. A caller then writes each row's values into the public fields.
 * bind can also be used alone on a row inflated elsewhere, as long as that row is a TableRow
 * holding all five IDs.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class ProductTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtRate;

  private ProductTableRowBinding(@NonNull TableRow rootView, @NonNull TextView txtAmount,
      @NonNull TextView txtDiscount, @NonNull TextView txtProductName, @NonNull TextView txtQty,
      @NonNull TextView txtRate) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtDiscount = txtDiscount;
    this.txtProductName = txtProductName;
    this.txtQty = txtQty;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The row gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is
    // forced off and done by hand below. This way bind always receives the row itself rather than
    // the parent. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTableRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The IDs are checked in field order. If both txtAmount and txtRate are missing, the
      // exception names txtAmount.
      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a TableRow, even when all five
      // children were found.
      return new ProductTableRowBinding((TableRow) rootView, txtAmount, txtDiscount,
          txtProductName, txtQty, txtRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
