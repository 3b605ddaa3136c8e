/*
 * Binds the dialog_special_discount_order_uar layout to typed fields, so callers reach its two
 * buttons, amount and discount inputs, three switches, three text views and title without their
 * own lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * resolves every child by id in a fixed order, then either returns a fully populated instance or
 * throws. An instance holds nothing beyond these final references, so each call gives an
 * independent binding over one view tree.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlavex.spro.R;

/**
 * Every public field is final and non-null once an instance exists, because bind calls the
 * constructor only after all fourteen lookups succeed.
 */
public final class DialogSpecialDiscountOrderUarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtDiscount;

  @NonNull
  public final LinearLayout holderFilter;

  /**
   * The three switches are separate references, and nothing here links their checked states, so
   * any rule between them has to be kept by the caller.
   */
  @NonNull
  public final SwitchCompat switchInTotal;

  @NonNull
  public final SwitchCompat switchPerCtn;

  @NonNull
  public final SwitchCompat switchPerPcs;

  @NonNull
  public final TextView textInTotal;

  @NonNull
  public final TextView textPerCtn;

  @NonNull
  public final TextView textPerPcs;

  @NonNull
  public final TextInputLayout tvAmount;

  @NonNull
  public final TextInputLayout tvDiscount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; the parameter order must match the argument order
   * at the end of bind.
   */
  private DialogSpecialDiscountOrderUarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextInputEditText edtAmount,
      @NonNull TextInputEditText edtDiscount, @NonNull LinearLayout holderFilter,
      @NonNull SwitchCompat switchInTotal, @NonNull SwitchCompat switchPerCtn,
      @NonNull SwitchCompat switchPerPcs, @NonNull TextView textInTotal,
      @NonNull TextView textPerCtn, @NonNull TextView textPerPcs, @NonNull TextInputLayout tvAmount,
      @NonNull TextInputLayout tvDiscount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtAmount = edtAmount;
    this.edtDiscount = edtDiscount;
    this.holderFilter = holderFilter;
    this.switchInTotal = switchInTotal;
    this.switchPerCtn = switchPerCtn;
    this.switchPerPcs = switchPerPcs;
    this.textInTotal = textInTotal;
    this.textPerCtn = textPerCtn;
    this.textPerPcs = textPerPcs;
    this.tvAmount = tvAmount;
    this.tvDiscount = tvDiscount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere here.
   */
  @NonNull
  public static DialogSpecialDiscountOrderUarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialDiscountOrderUarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs in order to cast it; parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.dialog_special_discount_order_uar, parent, false);
    // With attachToParent true, parent must be non-null. Attaching happens before bind, so if a
    // view is missing, root is still left added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run from top to bottom. If both edtAmount and tvTitle are absent, the break at
   * edtAmount fires first and the error names edtAmount.
   */
  @NonNull
  public static DialogSpecialDiscountOrderUarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtDiscount;
      TextInputEditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.holderFilter;
      LinearLayout holderFilter = ViewBindings.findChildViewById(rootView, id);
      if (holderFilter == null) {
        break missingId;
      }

      id = R.id.switchInTotal;
      SwitchCompat switchInTotal = ViewBindings.findChildViewById(rootView, id);
      if (switchInTotal == null) {
        break missingId;
      }

      id = R.id.switchPerCtn;
      SwitchCompat switchPerCtn = ViewBindings.findChildViewById(rootView, id);
      if (switchPerCtn == null) {
        break missingId;
      }

      id = R.id.switchPerPcs;
      SwitchCompat switchPerPcs = ViewBindings.findChildViewById(rootView, id);
      if (switchPerPcs == null) {
        break missingId;
      }

      id = R.id.textInTotal;
      TextView textInTotal = ViewBindings.findChildViewById(rootView, id);
      if (textInTotal == null) {
        break missingId;
      }

      id = R.id.textPerCtn;
      TextView textPerCtn = ViewBindings.findChildViewById(rootView, id);
      if (textPerCtn == null) {
        break missingId;
      }

      id = R.id.textPerPcs;
      TextView textPerPcs = ViewBindings.findChildViewById(rootView, id);
      if (textPerPcs == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextInputLayout tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextInputLayout tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups pass, so a root of another type
      // fails here with ClassCastException, not with the missing-view error.
      return new DialogSpecialDiscountOrderUarBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          edtAmount, edtDiscount, holderFilter, switchInTotal, switchPerCtn, switchPerPcs,
          textInTotal, textPerCtn, textPerPcs, tvAmount, tvDiscount, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/btnOk, for example, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
