/*
 * Binds the views of the fragment_item_wise_print layout: a button, a totals row, a RecyclerView
 * and four total text views. Callers use either inflate overload, which builds the layout and
 * hands its root to bind, or call bind directly on a root they already hold. bind looks up each
 * child by id in a fixed order and builds an immutable holder only when all seven are found. If
 * any child is missing, it throws with that child's resource name instead of returning a partly
 * filled binding.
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

public final class FragmentItemWisePrintBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout; getRoot returns it so callers can
   * attach or return it as the fragment's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final RecyclerView rvItemwiseOrderList;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalDiscountAmount;

  @NonNull
  public final TextView tvTotalPayableAmount;

  @NonNull
  public final TextView tvTotalQuantity;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * null check; every public field is therefore non-null for the binding's lifetime.
   */
  private FragmentItemWisePrintBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPrint,
      @NonNull LinearLayout layoutTotal, @NonNull RecyclerView rvItemwiseOrderList,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalDiscountAmount,
      @NonNull TextView tvTotalPayableAmount, @NonNull TextView tvTotalQuantity) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.layoutTotal = layoutTotal;
    this.rvItemwiseOrderList = rvItemwiseOrderList;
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
  public static FragmentItemWisePrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemWisePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; attaching, when
    // asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_item_wise_print, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemWisePrintBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnPrint;
      // The search covers views below rootView, not rootView itself, and runs in field order, so
      // the first absent id is the one reported.
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.rvItemwiseOrderList;
      RecyclerView rvItemwiseOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemwiseOrderList == null) {
        break missingId;
      }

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

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups succeed.
      return new FragmentItemWisePrintBinding((ConstraintLayout) rootView, btnPrint, layoutTotal,
          rvItemwiseOrderList, tvTotalAmount, tvTotalDiscountAmount, tvTotalPayableAmount,
          tvTotalQuantity);
    }
    // id still holds the last id tried; for example, if btnPrint is found but layoutTotal is not,
    // it names layoutTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
