/*
 * Binds the fragment_stock_taking_bottom_sheet layout, whose root is a NestedScrollView, into
 * typed fields. These cover the stock count and comment inputs, a yes/no radio group, a seek bar
 * with start and end labels, an image capture card and preview, a submit button and a nested
 * reason dropdown. inflate creates the tree and passes it to bind, which resolves every child by
 * id in a fixed order, stops at the first one absent and throws with that id's name. The reason
 * dropdown is not a plain view: bind finds its container and then binds it through
 * DropdownReasonBinding.bind, so the dropdown's own inner child must also be present.
 */
package com.velsator.stock_taking.databinding;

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
import com.velsator.stock_taking.R;

public final class FragmentStockTakingBottomSheetBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as
   * NestedScrollView rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText EditTextComment;

  @NonNull
  public final EditText EditTextRemrk;

  @NonNull
  public final TextInputEditText EditTextStockCount;

  @NonNull
  public final CardView btnCaptureImage;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView captureLogo;

  @NonNull
  public final ImageView capturedImage;

  /**
   * Unlike the other fields this is a whole binding, so the dropdown is reached as
   * layReason.autoComTv and layReason.til, and layReason.getRoot() is the included container
   * itself.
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

  /**
   * The group is held alongside radioYes and radioNo, which are separate lookups; the binding does
   * not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioBtnGrp;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final TextView restRemark;

  /**
   * The seek bar and its seekbarStart and seekbarEnd labels are separate views; the binding only
   * finds them and sets no range or text.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView seekbarEnd;

  @NonNull
  public final TextView seekbarStart;

  @NonNull
  public final TextInputLayout tilEditTextStockCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; all fields are
   * therefore non-null for the life of the binding.
   */
  private FragmentStockTakingBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText EditTextComment, @NonNull EditText EditTextRemrk,
      @NonNull TextInputEditText EditTextStockCount, @NonNull CardView btnCaptureImage,
      @NonNull MaterialButton btnSubmit, @NonNull ImageView captureLogo,
      @NonNull ImageView capturedImage, @NonNull DropdownReasonBinding layReason,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayoutNo,
      @NonNull LinearLayout linearLayoutYes, @NonNull LinearLayout parentLayout,
      @NonNull RadioGroup radioBtnGrp, @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull TextView restRemark, @NonNull SeekBar seekbar, @NonNull TextView seekbarEnd,
      @NonNull TextView seekbarStart, @NonNull TextInputLayout tilEditTextStockCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.EditTextComment = EditTextComment;
    this.EditTextRemrk = EditTextRemrk;
    this.EditTextStockCount = EditTextStockCount;
    this.btnCaptureImage = btnCaptureImage;
    this.btnSubmit = btnSubmit;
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
    this.tilEditTextStockCount = tilEditTextStockCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockTakingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTakingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any given parent only supplies layout params because the inflater is passed false here; the
    // addView below does the attaching, and it throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_stock_taking_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTakingBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the exception names the
      // first in this sequence, for example EditText_comment before btnSubmit.
      id = R.id.EditText_comment;
      EditText EditTextComment = ViewBindings.findChildViewById(rootView, id);
      if (EditTextComment == null) {
        break missingId;
      }

      id = R.id.EditText_remrk;
      EditText EditTextRemrk = ViewBindings.findChildViewById(rootView, id);
      if (EditTextRemrk == null) {
        break missingId;
      }

      id = R.id.EditText_StockCount;
      TextInputEditText EditTextStockCount = ViewBindings.findChildViewById(rootView, id);
      if (EditTextStockCount == null) {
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
      // Fetched as a plain View because it is the included layout's root; its type is checked only
      // by the cast inside DropdownReasonBinding.bind.
      View layReason = ViewBindings.findChildViewById(rootView, id);
      if (layReason == null) {
        break missingId;
      }
      // The include is bound here, before the remaining lookups, so an include without autoComTv
      // throws from the nested bind with that id, even if later views here are also absent.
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

      id = R.id.til_EditText_StockCount;
      TextInputLayout tilEditTextStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tilEditTextStockCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a root of any other type throws ClassCastException
      // here, and only after all children were found.
      return new FragmentStockTakingBottomSheetBinding((NestedScrollView) rootView,
          EditTextComment, EditTextRemrk, EditTextStockCount, btnCaptureImage, btnSubmit,
          captureLogo, capturedImage, binding_layReason, linearLayout2, linearLayoutNo,
          linearLayoutYes, parentLayout, radioBtnGrp, radioNo, radioYes, restRemark, seekbar,
          seekbarEnd, seekbarStart, tilEditTextStockCount, tvTitle);
    }
    // id holds the last lookup attempted, which is the one that failed; getResourceName turns it
    // into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
