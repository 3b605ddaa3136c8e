/*
 * Inflates R.layout.fragment_stock_move_view and exposes its FrameLayout root, a Button, a
 * ListView and a TextView as typed final fields. Both inflate overloads end in bind. bind resolves
 * the three children by id and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentStockMoveViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final ListView lvReturnOrderLineList;

  @NonNull
  public final TextView txtTotalAmount;

  private FragmentStockMoveViewBinding(@NonNull FrameLayout rootView, @NonNull Button btnPrint,
      @NonNull ListView lvReturnOrderLineList, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.lvReturnOrderLineList = lvReturnOrderLineList;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockMoveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockMoveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params. The addView below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stock_move_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockMoveViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this labelled block leaves id on the
    // first missing view. The views are checked in the order btnPrint, lvReturnOrderLineList,
    // txtTotalAmount.
    missingId: {
      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.lvReturnOrderLineList;
      ListView lvReturnOrderLineList = ViewBindings.findChildViewById(rootView, id);
      if (lvReturnOrderLineList == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      return new FragmentStockMoveViewBinding((FrameLayout) rootView, btnPrint,
          lvReturnOrderLineList, txtTotalAmount);
    }
    // The resource name comes back in package:type/entry form, so a missing txtTotalAmount gives a
    // message ending in :id/txtTotalAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
