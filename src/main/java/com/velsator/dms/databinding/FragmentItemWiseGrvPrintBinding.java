/*
 * Binds the fragment_item_wise_grv_print layout, whose root must be a ConstraintLayout, to seven
 * children. These are btnPrint, the rvItemwiseGrvList RecyclerView, the layoutTotal container and
 * the TextViews tvTotalAmount, tvTotalDiscountAmount, tvTotalPayableAmount and tvTotalQuantity.
 * inflate creates the tree and passes its root to bind, which finds each child by id in declared
 * order and builds the instance only when all seven exist. The text views are only held here; what
 * they display is set by whoever uses the binding.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class FragmentItemWiseGrvPrintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final RecyclerView rvItemwiseGrvList;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalDiscountAmount;

  @NonNull
  public final TextView tvTotalPayableAmount;

  @NonNull
  public final TextView tvTotalQuantity;

  private FragmentItemWiseGrvPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPrint, @NonNull LinearLayout layoutTotal,
      @NonNull RecyclerView rvItemwiseGrvList, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalDiscountAmount, @NonNull TextView tvTotalPayableAmount,
      @NonNull TextView tvTotalQuantity) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.layoutTotal = layoutTotal;
    this.rvItemwiseGrvList = rvItemwiseGrvList;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalDiscountAmount = tvTotalDiscountAmount;
    this.tvTotalPayableAmount = tvTotalPayableAmount;
    this.tvTotalQuantity = tvTotalQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemWiseGrvPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemWiseGrvPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the root, not the parent; the parent gives
    // LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_wise_grv_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on freshly inflated views and on an existing tree alike. For example, if only
   * tvTotalQuantity is absent, the first six lookups succeed and the error names tvTotalQuantity.
   */
  @NonNull
  public static FragmentItemWiseGrvPrintBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.rvItemwiseGrvList;
      RecyclerView rvItemwiseGrvList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemwiseGrvList == null) {
        break missingId;
      }

      // The three amount lookups run in declared order, so when several are missing the earliest
      // one, tvTotalAmount first, is the one reported.
      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalDiscountAmount;
      TextView tvTotalDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPayableAmount;
      TextView tvTotalPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalQuantity;
      TextView tvTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuantity == null) {
        break missingId;
      }

      // All seven children were found; the ConstraintLayout cast throws ClassCastException if the
      // root is of another class.
      return new FragmentItemWiseGrvPrintBinding((ConstraintLayout) rootView, btnPrint, layoutTotal,
          rvItemwiseGrvList, tvTotalAmount, tvTotalDiscountAmount, tvTotalPayableAmount,
          tvTotalQuantity);
    }
    // getResourceName expands the failing id into package:type/entry form; the exception is
    // unchecked and leaves through inflate as well as bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
