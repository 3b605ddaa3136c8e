/*
 * Binds the dialog_special_discount layout, a ConstraintLayout root holding a title and notice
 * text, amount and discount input fields, two TextInputLayout views, and cancel and OK buttons.
 * Both inflate overloads delegate to bind, which looks up all eight children in declaration order.
 * Only then does it construct the binding, so callers never see a partly filled instance.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.order.R;

public final class DialogSpecialDiscountBinding implements ViewBinding {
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
  public final TextInputLayout tvAmount;

  @NonNull
  public final TextInputLayout tvDiscount;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvTitle;

  private DialogSpecialDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextInputEditText edtAmount,
      @NonNull TextInputEditText edtDiscount, @NonNull TextInputLayout tvAmount,
      @NonNull TextInputLayout tvDiscount, @NonNull TextView tvNotify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtAmount = edtAmount;
    this.edtDiscount = edtDiscount;
    this.tvAmount = tvAmount;
    this.tvDiscount = tvDiscount;
    this.tvNotify = tvNotify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_special_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialDiscountBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block is shared by all lookups. A null result breaks out with id still set to
    // the resource that was not found.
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

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast throws ClassCastException if the root passed to bind is
      // not a ConstraintLayout.
      return new DialogSpecialDiscountBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          edtAmount, edtDiscount, tvAmount, tvDiscount, tvNotify, tvTitle);
    }
    // Only the first missing view is reported. For example, if edtAmount and tvTitle are both
    // absent, the message names edtAmount because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
