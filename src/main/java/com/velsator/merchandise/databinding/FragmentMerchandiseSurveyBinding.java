/*
 * Gives typed, direct access to the views of the fragment_merchandise_survey layout, so callers do
 * not have to look each one up by id themselves. Every instance comes from bind, either called
 * directly on an existing tree or reached through one of the inflate overloads. The inflate
 * overloads build the tree first and then hand its root to bind. bind resolves each required child
 * in a fixed order and wraps the layReason subtree in its own DropdownReasonBinding. It stops at
 * the first absent id, so a binding that is returned has every field filled.
 */
package com.velsator.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.merchandise.R;

/**
 * Immutable holder: all references are final and are set once by the private constructor. Callers
 * may change the state of the views, but never which views this object points to.
 */
public final class FragmentMerchandiseSurveyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract has one way to
   * reach the layout root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText EditTextComment;

  @NonNull
  public final EditText EditTextMrp;

  @NonNull
  public final TextInputEditText EditTextOwnSkuFacing;

  @NonNull
  public final EditText EditTextRemrk;

  @NonNull
  public final TextInputEditText EditTextSameCategoryOtherSkuFacing;

  @NonNull
  public final TextInputEditText EditTextSameCategorySkuFacing;

  @NonNull
  public final TextInputEditText EditTextStockCount;

  @NonNull
  public final TextInputEditText EditTextTotalSkuFacing;

  @NonNull
  public final CardView btnCaptureImage;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView btnTotalSkuDecrement;

  @NonNull
  public final ImageView btnTotalSkuFacingDecrement;

  @NonNull
  public final ImageView btnTotalSkuFacingIncrement;

  @NonNull
  public final ImageView btnTotalSkuIncrement;

  @NonNull
  public final ImageView captureLogo;

  @NonNull
  public final ImageView capturedImage;

  /**
   * A nested binding rather than a single view. It is built in bind from the subtree found under
   * R.id.layReason, and its own fields give access to the views inside that subtree.
   */
  @NonNull
  public final DropdownReasonBinding layReason;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayoutNo;

  @NonNull
  public final LinearLayout linearLayoutYes;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RadioGroup radioBtnGrp;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final TextView restRemark;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView seekbarEnd;

  @NonNull
  public final TextView seekbarStart;

  /**
   * These TextInputLayout references are held separately from the TextInputEditText fields above.
   * A caller that works with both must use the matching pair for each input, such as
   * tilEditTextStockCount together with EditTextStockCount.
   */
  @NonNull
  public final TextInputLayout tilEditTextOwnSkuFacing;

  @NonNull
  public final TextInputLayout tilEditTextSameCategoryOtherSkuFacing;

  @NonNull
  public final TextInputLayout tilEditTextSameCategorySkuFacing;

  @NonNull
  public final TextInputLayout tilEditTextStockCount;

  @NonNull
  public final TextInputLayout tilEditTextTotalSkuFacing;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. No checks are made here; the non-null
   * guarantee depends entirely on bind having confirmed every lookup before calling this
   * constructor. Arguments are positional and many share a type, so swapping two EditText or
   * TextInputEditText arguments would still compile but would bind the wrong views.
   */
  private FragmentMerchandiseSurveyBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText EditTextComment, @NonNull EditText EditTextMrp,
      @NonNull TextInputEditText EditTextOwnSkuFacing, @NonNull EditText EditTextRemrk,
      @NonNull TextInputEditText EditTextSameCategoryOtherSkuFacing,
      @NonNull TextInputEditText EditTextSameCategorySkuFacing,
      @NonNull TextInputEditText EditTextStockCount,
      @NonNull TextInputEditText EditTextTotalSkuFacing, @NonNull CardView btnCaptureImage,
      @NonNull MaterialButton btnSubmit, @NonNull ImageView btnTotalSkuDecrement,
      @NonNull ImageView btnTotalSkuFacingDecrement,
      @NonNull ImageView btnTotalSkuFacingIncrement, @NonNull ImageView btnTotalSkuIncrement,
      @NonNull ImageView captureLogo, @NonNull ImageView capturedImage,
      @NonNull DropdownReasonBinding layReason, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayoutNo, @NonNull LinearLayout linearLayoutYes,
      @NonNull LinearLayout parentLayout, @NonNull RadioGroup radioBtnGrp,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioYes, @NonNull TextView restRemark,
      @NonNull SeekBar seekbar, @NonNull TextView seekbarEnd, @NonNull TextView seekbarStart,
      @NonNull TextInputLayout tilEditTextOwnSkuFacing,
      @NonNull TextInputLayout tilEditTextSameCategoryOtherSkuFacing,
      @NonNull TextInputLayout tilEditTextSameCategorySkuFacing,
      @NonNull TextInputLayout tilEditTextStockCount,
      @NonNull TextInputLayout tilEditTextTotalSkuFacing, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.EditTextComment = EditTextComment;
    this.EditTextMrp = EditTextMrp;
    this.EditTextOwnSkuFacing = EditTextOwnSkuFacing;
    this.EditTextRemrk = EditTextRemrk;
    this.EditTextSameCategoryOtherSkuFacing = EditTextSameCategoryOtherSkuFacing;
    this.EditTextSameCategorySkuFacing = EditTextSameCategorySkuFacing;
    this.EditTextStockCount = EditTextStockCount;
    this.EditTextTotalSkuFacing = EditTextTotalSkuFacing;
    this.btnCaptureImage = btnCaptureImage;
    this.btnSubmit = btnSubmit;
    this.btnTotalSkuDecrement = btnTotalSkuDecrement;
    this.btnTotalSkuFacingDecrement = btnTotalSkuFacingDecrement;
    this.btnTotalSkuFacingIncrement = btnTotalSkuFacingIncrement;
    this.btnTotalSkuIncrement = btnTotalSkuIncrement;
    this.captureLogo = captureLogo;
    this.capturedImage = capturedImage;
    this.layReason = layReason;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutNo = linearLayoutNo;
    this.linearLayoutYes = linearLayoutYes;
    this.parentLayout = parentLayout;
    this.radioBtnGrp = radioBtnGrp;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.restRemark = restRemark;
    this.seekbar = seekbar;
    this.seekbarEnd = seekbarEnd;
    this.seekbarStart = seekbarStart;
    this.tilEditTextOwnSkuFacing = tilEditTextOwnSkuFacing;
    this.tilEditTextSameCategoryOtherSkuFacing = tilEditTextSameCategoryOtherSkuFacing;
    this.tilEditTextSameCategorySkuFacing = tilEditTextSameCategorySkuFacing;
    this.tilEditTextStockCount = tilEditTextStockCount;
    this.tilEditTextTotalSkuFacing = tilEditTextTotalSkuFacing;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same NestedScrollView that bind received, cast to its concrete type. This lets
   * callers use scroll-specific methods without casting it themselves.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: passes a null parent and false, so the root comes back without
   * layout params from any parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentMerchandiseSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static FragmentMerchandiseSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With false it returns the layout root itself,
    // which is the view bind needs; a non-null parent is used only to produce matching layout
    // params.
    View root = inflater.inflate(R.layout.fragment_merchandise_survey, parent, false);
    // Attaching happens here, by hand, after inflation, so that the caller's attachToParent choice
    // has the same effect while root still refers to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate adds no checks of its own; any missing view is reported by bind's exception, and if
    // that happens the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source, as long as its root is a NestedScrollView and each required id
   * is present below it. The method returns only after every lookup has succeeded. Otherwise it
   * throws before any binding object exists, so callers never see a partly filled binding.
   */
  @NonNull
  public static FragmentMerchandiseSurveyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed, which the error message then names.
    int id;
    // Each failed lookup breaks out of this block to the shared error code below it. A complete
    // pass falls through to the return statement inside the block instead.
    missingId: {
      // Lookups run in this fixed order, and the first failure wins. For example, if both
      // EditText_comment and btnSubmit are absent, id still holds R.id.EditText_comment at the
      // break, so only that name appears in the exception. btnSubmit is never checked.
      id = R.id.EditText_comment;
      // The result is assigned straight to the declared type. A view with this id but of an
      // unrelated class would fail with a ClassCastException rather than the missing-view message.
      EditText EditTextComment = ViewBindings.findChildViewById(rootView, id);
      if (EditTextComment == null) {
        break missingId;
      }

      id = R.id.EditText_Mrp;
      EditText EditTextMrp = ViewBindings.findChildViewById(rootView, id);
      if (EditTextMrp == null) {
        break missingId;
      }

      id = R.id.EditText_OwnSkuFacing;
      TextInputEditText EditTextOwnSkuFacing = ViewBindings.findChildViewById(rootView, id);
      if (EditTextOwnSkuFacing == null) {
        break missingId;
      }

      id = R.id.EditText_remrk;
      EditText EditTextRemrk = ViewBindings.findChildViewById(rootView, id);
      if (EditTextRemrk == null) {
        break missingId;
      }

      id = R.id.EditText_SameCategoryOtherSkuFacing;
      TextInputEditText EditTextSameCategoryOtherSkuFacing = ViewBindings.findChildViewById(
          rootView, id);
      if (EditTextSameCategoryOtherSkuFacing == null) {
        break missingId;
      }

      id = R.id.EditText_SameCategorySkuFacing;
      TextInputEditText EditTextSameCategorySkuFacing = ViewBindings.findChildViewById(rootView, id);
      if (EditTextSameCategorySkuFacing == null) {
        break missingId;
      }

      id = R.id.EditText_StockCount;
      TextInputEditText EditTextStockCount = ViewBindings.findChildViewById(rootView, id);
      if (EditTextStockCount == null) {
        break missingId;
      }

      id = R.id.EditText_TotalSkuFacing;
      TextInputEditText EditTextTotalSkuFacing = ViewBindings.findChildViewById(rootView, id);
      if (EditTextTotalSkuFacing == null) {
        break missingId;
      }

      id = R.id.btnCaptureImage;
      CardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTotalSkuDecrement;
      ImageView btnTotalSkuDecrement = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalSkuDecrement == null) {
        break missingId;
      }

      id = R.id.btnTotalSkuFacingDecrement;
      ImageView btnTotalSkuFacingDecrement = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalSkuFacingDecrement == null) {
        break missingId;
      }

      id = R.id.btnTotalSkuFacingIncrement;
      ImageView btnTotalSkuFacingIncrement = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalSkuFacingIncrement == null) {
        break missingId;
      }

      id = R.id.btnTotalSkuIncrement;
      ImageView btnTotalSkuIncrement = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalSkuIncrement == null) {
        break missingId;
      }

      id = R.id.captureLogo;
      ImageView captureLogo = ViewBindings.findChildViewById(rootView, id);
      if (captureLogo == null) {
        break missingId;
      }

      id = R.id.capturedImage;
      ImageView capturedImage = ViewBindings.findChildViewById(rootView, id);
      if (capturedImage == null) {
        break missingId;
      }

      id = R.id.layReason;
      // Fetched as a plain View because only its presence is checked here; its contents are
      // resolved by DropdownReasonBinding.bind on the next step.
      View layReason = ViewBindings.findChildViewById(rootView, id);
      if (layReason == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, so no
      // outer binding is built when the reason subtree is incomplete.
      DropdownReasonBinding binding_layReason = DropdownReasonBinding.bind(layReason);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutNo;
      LinearLayout linearLayoutNo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNo == null) {
        break missingId;
      }

      id = R.id.linearLayoutYes;
      LinearLayout linearLayoutYes = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutYes == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.radioBtnGrp;
      RadioGroup radioBtnGrp = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGrp == null) {
        break missingId;
      }

      id = R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.rest_remark;
      TextView restRemark = ViewBindings.findChildViewById(rootView, id);
      if (restRemark == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbarEnd;
      TextView seekbarEnd = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEnd == null) {
        break missingId;
      }

      id = R.id.seekbarStart;
      TextView seekbarStart = ViewBindings.findChildViewById(rootView, id);
      if (seekbarStart == null) {
        break missingId;
      }

      id = R.id.til_EditText_OwnSkuFacing;
      TextInputLayout tilEditTextOwnSkuFacing = ViewBindings.findChildViewById(rootView, id);
      if (tilEditTextOwnSkuFacing == null) {
        break missingId;
      }

      id = R.id.til_EditText_SameCategoryOtherSkuFacing;
      TextInputLayout tilEditTextSameCategoryOtherSkuFacing = ViewBindings.findChildViewById(
          rootView, id);
      if (tilEditTextSameCategoryOtherSkuFacing == null) {
        break missingId;
      }

      id = R.id.til_EditText_SameCategorySkuFacing;
      TextInputLayout tilEditTextSameCategorySkuFacing = ViewBindings.findChildViewById(rootView, id);
      if (tilEditTextSameCategorySkuFacing == null) {
        break missingId;
      }

      id = R.id.til_EditText_StockCount;
      TextInputLayout tilEditTextStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tilEditTextStockCount == null) {
        break missingId;
      }

      id = R.id.til_EditText_TotalSkuFacing;
      TextInputLayout tilEditTextTotalSkuFacing = ViewBindings.findChildViewById(rootView, id);
      if (tilEditTextTotalSkuFacing == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The cast requires the root itself to
      // be a NestedScrollView; any other root type throws a ClassCastException here, even though
      // every child was found.
      return new FragmentMerchandiseSurveyBinding((NestedScrollView) rootView, EditTextComment,
          EditTextMrp, EditTextOwnSkuFacing, EditTextRemrk, EditTextSameCategoryOtherSkuFacing,
          EditTextSameCategorySkuFacing, EditTextStockCount, EditTextTotalSkuFacing,
          btnCaptureImage, btnSubmit, btnTotalSkuDecrement, btnTotalSkuFacingDecrement,
          btnTotalSkuFacingIncrement, btnTotalSkuIncrement, captureLogo, capturedImage,
          binding_layReason, linearLayout2, linearLayoutNo, linearLayoutYes, parentLayout,
          radioBtnGrp, radioNo, radioYes, restRemark, seekbar, seekbarEnd, seekbarStart,
          tilEditTextOwnSkuFacing, tilEditTextSameCategoryOtherSkuFacing,
          tilEditTextSameCategorySkuFacing, tilEditTextStockCount, tilEditTextTotalSkuFacing,
          tvTitle);
    }
    // Converts the numeric id into its full resource name, for example
    // "com.velsator.merchandise:id/btnSubmit". This makes the failure readable without looking up the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException that carries that name, matching the non-null contract
    // the fields promise to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
