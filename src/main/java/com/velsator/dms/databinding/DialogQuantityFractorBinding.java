/*
 * Binds the dialog_quantity_fractor layout: a title, carton and piece quantity inputs, and OK and
 * Cancel buttons under a ConstraintLayout root. Both inflate overloads create the tree and
 * delegate to bind. bind looks up all seven children in order and passes them to the private
 * constructor only when all are present. An absent child stops the lookup at once and raises an
 * exception naming it, so a binding never holds null views.
 */
package com.velsator.dms.databinding;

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
import com.velsator.dms.R;

public final class DialogQuantityFractorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextInputEditText edtCtnQty;

  @NonNull
  public final TextInputEditText edtPcsQty;

  /**
   * tvCtnQty and tvPcsQty are TextInputLayout containers, not TextViews, despite the prefix; typed
   * input is read from edtCtnQty and edtPcsQty.
   */
  @NonNull
  public final TextInputLayout tvCtnQty;

  @NonNull
  public final TextInputLayout tvPcsQty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private DialogQuantityFractorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextInputEditText edtCtnQty,
      @NonNull TextInputEditText edtPcsQty, @NonNull TextInputLayout tvCtnQty,
      @NonNull TextInputLayout tvPcsQty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtCtnQty = edtCtnQty;
    this.edtPcsQty = edtPcsQty;
    this.tvCtnQty = tvCtnQty;
    this.tvPcsQty = tvPcsQty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuantityFractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuantityFractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // without attaching it. The explicit addView below attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_quantity_fractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuantityFractorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception reports
      // btnCancel before btnOk and the rest.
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

      id = R.id.edtCtnQty;
      TextInputEditText edtCtnQty = ViewBindings.findChildViewById(rootView, id);
      if (edtCtnQty == null) {
        break missingId;
      }

      id = R.id.edtPcsQty;
      TextInputEditText edtPcsQty = ViewBindings.findChildViewById(rootView, id);
      if (edtPcsQty == null) {
        break missingId;
      }

      id = R.id.tvCtnQty;
      // Declared as TextInputLayout, so the view under R.id.tvCtnQty must be that class or a
      // subclass, or the assignment throws ClassCastException.
      TextInputLayout tvCtnQty = ViewBindings.findChildViewById(rootView, id);
      if (tvCtnQty == null) {
        break missingId;
      }

      id = R.id.tvPcsQty;
      TextInputLayout tvPcsQty = ViewBindings.findChildViewById(rootView, id);
      if (tvPcsQty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Positional arguments must follow the constructor's order. edtCtnQty and edtPcsQty share a
      // type, so swapping them would compile and mix up carton and piece input.
      return new DialogQuantityFractorBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          edtCtnQty, edtPcsQty, tvCtnQty, tvPcsQty, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
