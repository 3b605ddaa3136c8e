/*
 * Binds the dialogue_special_discount_order_italy layout: a ConstraintLayout root with cancel and
 * save text views, a title, one text input and four more text views. inflate builds the tree and
 * passes its root to bind. bind finds each child by id and returns a binding only when all eight
 * exist. The root appears twice, as the private rootView returned by getRoot and as the public
 * root field, and both point at the same object.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norlavex.spro.R;

public final class DialogueSpecialDiscountOrderItalyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, and bind attaches no click listener, so any tap handling comes
   * from the caller.
   */
  @NonNull
  public final AppCompatTextView btnCancelFinalAmount;

  @NonNull
  public final AppCompatTextView btnSaveFinalAmount;

  @NonNull
  public final AppCompatTextView dialogueTitle;

  /**
   * The only editable view. Its text is not read or validated here, so handling an empty or
   * non-numeric entry is up to the caller.
   */
  @NonNull
  public final TextInputEditText etFinalPayableAmmountText;

  /**
   * The same object as rootView, not a separate child: bind casts the root once and passes it for
   * both parameters, so changes through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView txtAfterAmountProvide;

  @NonNull
  public final AppCompatTextView txtFinalPayableAmmountText;

  @NonNull
  public final AppCompatTextView txtNetPayableCount;

  @NonNull
  public final AppCompatTextView txtNetPayableText;

  private DialogueSpecialDiscountOrderItalyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancelFinalAmount,
      @NonNull AppCompatTextView btnSaveFinalAmount, @NonNull AppCompatTextView dialogueTitle,
      @NonNull TextInputEditText etFinalPayableAmmountText, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView txtAfterAmountProvide,
      @NonNull AppCompatTextView txtFinalPayableAmmountText,
      @NonNull AppCompatTextView txtNetPayableCount, @NonNull AppCompatTextView txtNetPayableText) {
    this.rootView = rootView;
    this.btnCancelFinalAmount = btnCancelFinalAmount;
    this.btnSaveFinalAmount = btnSaveFinalAmount;
    this.dialogueTitle = dialogueTitle;
    this.etFinalPayableAmmountText = etFinalPayableAmmountText;
    this.root = root;
    this.txtAfterAmountProvide = txtAfterAmountProvide;
    this.txtFinalPayableAmmountText = txtFinalPayableAmmountText;
    this.txtNetPayableCount = txtNetPayableCount;
    this.txtNetPayableText = txtNetPayableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueSpecialDiscountOrderItalyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueSpecialDiscountOrderItalyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogue_special_discount_order_italy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueSpecialDiscountOrderItalyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancelFinalAmount;
      AppCompatTextView btnCancelFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFinalAmount == null) {
        break missingId;
      }

      id = R.id.btnSaveFinalAmount;
      AppCompatTextView btnSaveFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFinalAmount == null) {
        break missingId;
      }

      id = R.id.dialogueTitle;
      AppCompatTextView dialogueTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogueTitle == null) {
        break missingId;
      }

      id = R.id.etFinalPayableAmmountText;
      TextInputEditText etFinalPayableAmmountText = ViewBindings.findChildViewById(rootView, id);
      if (etFinalPayableAmmountText == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for by id. Because this cast comes
      // after four lookups, a missing btnCancelFinalAmount is reported before a wrong root type
      // would be.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtAfterAmountProvide;
      AppCompatTextView txtAfterAmountProvide = ViewBindings.findChildViewById(rootView, id);
      if (txtAfterAmountProvide == null) {
        break missingId;
      }

      id = R.id.txtFinalPayableAmmountText;
      AppCompatTextView txtFinalPayableAmmountText = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalPayableAmmountText == null) {
        break missingId;
      }

      id = R.id.txtNetPayableCount;
      AppCompatTextView txtNetPayableCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNetPayableCount == null) {
        break missingId;
      }

      id = R.id.txtNetPayableText;
      AppCompatTextView txtNetPayableText = ViewBindings.findChildViewById(rootView, id);
      if (txtNetPayableText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: rootView, then the views in lookup order, with
      // root placed after etFinalPayableAmmountText to match the field order.
      return new DialogueSpecialDiscountOrderItalyBinding((ConstraintLayout) rootView,
          btnCancelFinalAmount, btnSaveFinalAmount, dialogueTitle, etFinalPayableAmmountText, root,
          txtAfterAmountProvide, txtFinalPayableAmmountText, txtNetPayableCount,
          txtNetPayableText);
    }
    // With only txtNetPayableText missing, every earlier check passes and id ends as
    // R.id.txtNetPayableText, so that is the name the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
