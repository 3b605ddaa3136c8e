/*
 * Binds the views of the fragment_req_outlet_details_form layout to typed, non-null fields, so
 * callers can use them without calling findViewById. Callers either call inflate, which builds the
 * view tree, or call bind on a tree they already have. bind looks up every required id under the
 * root, stops at the first one that is missing and throws, and otherwise passes all views to the
 * private constructor. The two dropdown entries are nested DropdownBinding objects rather than
 * plain views. After construction every field is fixed, and getRoot returns the layout's top-level
 * ConstraintLayout.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlavex.spro.R;

/**
 * Implementing ViewBinding lets generic code reach the tree through getRoot without knowing this
 * class. The constructor is private, so every instance comes from bind, directly or through
 * inflate, and has passed bind's null checks.
 */
public final class FragmentReqOutletDetailsFormBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind fills it by casting the View it was given, so
   * the layout's outermost element must be a ConstraintLayout or bind fails before any instance
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApprove;

  /**
   * Typed as LinearLayout, not Button, because that is the type bind looks it up as. Treating it
   * as a Button elsewhere would not compile.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinuePhn;

  @NonNull
  public final Button btnFinalApprove;

  @NonNull
  public final Button btnFinalReject;

  /**
   * ImageButton, unlike the plain Buttons around it. The type must match the view under this id in
   * the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnRejectApplication;

  @NonNull
  public final Button btnSubmitForm;

  @NonNull
  public final Button btnSubmitOtp;

  /**
   * The two CardViews wrap the phone and OTP entry sections whose inputs appear further down:
   * edtPhoneForVerify, textInputEditTextOtp and the two TextInputLayouts.
   */
  @NonNull
  public final CardView cardVerifyOtp;

  @NonNull
  public final CardView cardVerifyPhone;

  /**
   * The five CheckBoxes are separate fields with no grouping in this class. Any rule that only
   * some may be checked together must be enforced by the code that uses them.
   */
  @NonNull
  public final CheckBox cbAmount;

  @NonNull
  public final CheckBox cbBkash;

  @NonNull
  public final CheckBox cbFreeItem;

  @NonNull
  public final CheckBox cbNagad;

  @NonNull
  public final CheckBox cbRocket;

  /**
   * Plain EditText fields. Their text is read and written by callers, and this class never touches
   * their contents.
   */
  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtAddressBn;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtDokanName;

  @NonNull
  public final EditText edtGiftQty;

  @NonNull
  public final EditText edtMobileNo;

  @NonNull
  public final EditText edtOutletName;

  @NonNull
  public final EditText edtOwnerName;

  /**
   * A TextInputEditText, the Material subclass of EditText, paired in the layout with
   * textInputLayoutPhone. Hint and error state belong on the TextInputLayout rather than on this
   * field.
   */
  @NonNull
  public final TextInputEditText edtPhoneForVerify;

  /**
   * ImageViews for the outlet and the applied and verified images, plus the icons on the phone and
   * OTP cards.
   */
  @NonNull
  public final ImageView imgOutlet;

  @NonNull
  public final ImageView imgViewApplied;

  @NonNull
  public final ImageView imgViewVerified1;

  @NonNull
  public final ImageView ivCancelVerifyOtp;

  @NonNull
  public final ImageView ivCancelVerifyPhone;

  /**
   * The field names ivOtpOtp and ivOtpPhone come from the layout ids ivOtp_otp and ivOtp_phone,
   * with the underscore removed and the next letter made upper case. Searching the layout for the
   * field name will not find them.
   */
  @NonNull
  public final ImageView ivOtpOtp;

  @NonNull
  public final ImageView ivOtpPhone;

  /**
   * Container layouts. Callers can show or hide whole sections through these without reaching each
   * child.
   */
  @NonNull
  public final LinearLayout layAmountField;

  @NonNull
  public final LinearLayout layApproveRejectBtn;

  /**
   * A nested ConstraintLayout, separate from rootView even though it has the same type. It is
   * found by its own id, so the two never refer to the same view.
   */
  @NonNull
  public final ConstraintLayout layDetailsForm;

  @NonNull
  public final LinearLayout layDetailsWithApprovalBtn;

  @NonNull
  public final LinearLayout layGiftQty;

  @NonNull
  public final LinearLayout layOutletAddrBd;

  @NonNull
  public final LinearLayout layOutletBd;

  @NonNull
  public final LinearLayout layoutAppliedImage;

  @NonNull
  public final LinearLayout layoutApprovedItem;

  @NonNull
  public final LinearLayout layoutApprovedItemQty;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutChooseItem;

  @NonNull
  public final LinearLayout layoutOutletimage;

  @NonNull
  public final LinearLayout layoutSpnFreeItems;

  @NonNull
  public final LinearLayout layoutVerifiedImage;

  /**
   * Handy for programmatic scrolling, for example to bring a field with an error into view.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding for an included layout, not a View. Use spnFreeItems.getRoot() to reach the
   * included view itself, and its own fields for the views inside it.
   */
  @NonNull
  public final DropdownBinding spnFreeItems;

  /**
   * Built the same way as spnFreeItems but from a different include. Both are separate
   * DropdownBinding instances, so changing one never affects the other.
   */
  @NonNull
  public final DropdownBinding spnShopCategory;

  /**
   * The OTP entry field inside textInputLayoutPhoneOtp. submitting it is wired to btnSubmitOtp by
   * the caller, not here.
   */
  @NonNull
  public final TextInputEditText textInputEditTextOtp;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextInputLayout textInputLayoutPhoneOtp;

  /**
   * textView0 and textView09 are used as they stand. The names say nothing about their content, so
   * check the layout before changing them.
   */
  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView09;

  /**
   * The field name keeps the spelling of the layout id textView_Locatopn. Renaming the field
   * without renaming the id breaks the match between them.
   */
  @NonNull
  public final TextView textViewLocatopn;

  /**
   * Comes from the layout id textView_price. The underscore is removed and the next letter made
   * upper case.
   */
  @NonNull
  public final TextView textViewPrice;

  /**
   * The field is named title after its layout id. It is a TextView and has nothing to do with an
   * Activity's window title.
   */
  @NonNull
  public final TextView title;

  /**
   * A FrameLayout that holds the app-bar content, such as btnMenu and title, judging by bind's
   * lookups in the same tree.
   */
  @NonNull
  public final FrameLayout topAppBar;

  /**
   * TextView labels and value displays. The caller fills them, and bind only checks that they
   * exist.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressBn;

  @NonNull
  public final TextView tvAppliedImage;

  @NonNull
  public final TextView tvApprovedItemQty;

  @NonNull
  public final TextView tvApprovedItemTitle;

  @NonNull
  public final TextView tvAprvdFreeItmQty;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDokanName;

  @NonNull
  public final TextView tvFreeAmount;

  @NonNull
  public final TextView tvHints;

  @NonNull
  public final TextView tvHintsOtp;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMblType;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvSelectedFreeItm;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvVerifyImage;

  @NonNull
  public final TextView tvVerifyStatus;

  @NonNull
  public final TextView tvWorkingDay;

  /**
   * The lower-case i matches the layout id tvitemQtyTitle exactly. It is a different field from
   * tvApprovedItemQty and tvAprvdFreeItmQty.
   */
  @NonNull
  public final TextView tvitemQtyTitle;

  /**
   * Takes one argument per field, in the same order bind passes them. Adding a view means adding a
   * field, a parameter, an assignment, a lookup in bind and an argument in bind's call, all in
   * matching positions.
   */
  private FragmentReqOutletDetailsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApprove, @NonNull LinearLayout btnBack, @NonNull Button btnCancel,
      @NonNull Button btnContinuePhn, @NonNull Button btnFinalApprove,
      @NonNull Button btnFinalReject, @NonNull ImageButton btnMenu, @NonNull Button btnReject,
      @NonNull Button btnRejectApplication, @NonNull Button btnSubmitForm,
      @NonNull Button btnSubmitOtp, @NonNull CardView cardVerifyOtp,
      @NonNull CardView cardVerifyPhone, @NonNull CheckBox cbAmount, @NonNull CheckBox cbBkash,
      @NonNull CheckBox cbFreeItem, @NonNull CheckBox cbNagad, @NonNull CheckBox cbRocket,
      @NonNull EditText edtAddress, @NonNull EditText edtAddressBn, @NonNull EditText edtAmount,
      @NonNull EditText edtDokanName, @NonNull EditText edtGiftQty, @NonNull EditText edtMobileNo,
      @NonNull EditText edtOutletName, @NonNull EditText edtOwnerName,
      @NonNull TextInputEditText edtPhoneForVerify, @NonNull ImageView imgOutlet,
      @NonNull ImageView imgViewApplied, @NonNull ImageView imgViewVerified1,
      @NonNull ImageView ivCancelVerifyOtp, @NonNull ImageView ivCancelVerifyPhone,
      @NonNull ImageView ivOtpOtp, @NonNull ImageView ivOtpPhone,
      @NonNull LinearLayout layAmountField, @NonNull LinearLayout layApproveRejectBtn,
      @NonNull ConstraintLayout layDetailsForm, @NonNull LinearLayout layDetailsWithApprovalBtn,
      @NonNull LinearLayout layGiftQty, @NonNull LinearLayout layOutletAddrBd,
      @NonNull LinearLayout layOutletBd, @NonNull LinearLayout layoutAppliedImage,
      @NonNull LinearLayout layoutApprovedItem, @NonNull LinearLayout layoutApprovedItemQty,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutChooseItem,
      @NonNull LinearLayout layoutOutletimage, @NonNull LinearLayout layoutSpnFreeItems,
      @NonNull LinearLayout layoutVerifiedImage, @NonNull ScrollView scrollView,
      @NonNull DropdownBinding spnFreeItems, @NonNull DropdownBinding spnShopCategory,
      @NonNull TextInputEditText textInputEditTextOtp,
      @NonNull TextInputLayout textInputLayoutPhone,
      @NonNull TextInputLayout textInputLayoutPhoneOtp, @NonNull TextView textView0,
      @NonNull TextView textView09, @NonNull TextView textViewLocatopn,
      @NonNull TextView textViewPrice, @NonNull TextView title, @NonNull FrameLayout topAppBar,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressBn, @NonNull TextView tvAppliedImage,
      @NonNull TextView tvApprovedItemQty, @NonNull TextView tvApprovedItemTitle,
      @NonNull TextView tvAprvdFreeItmQty, @NonNull TextView tvCode, @NonNull TextView tvDokanName,
      @NonNull TextView tvFreeAmount, @NonNull TextView tvHints, @NonNull TextView tvHintsOtp,
      @NonNull TextView tvItemName, @NonNull TextView tvLocation, @NonNull TextView tvMblType,
      @NonNull TextView tvMobileNo, @NonNull TextView tvOutletName, @NonNull TextView tvOwnerName,
      @NonNull TextView tvSelectedFreeItm, @NonNull TextView tvShopType,
      @NonNull TextView tvVerifyImage, @NonNull TextView tvVerifyStatus,
      @NonNull TextView tvWorkingDay, @NonNull TextView tvitemQtyTitle) {
    // Plain assignments with no checks. Non-null values are guaranteed by bind, the only caller.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnContinuePhn = btnContinuePhn;
    this.btnFinalApprove = btnFinalApprove;
    this.btnFinalReject = btnFinalReject;
    this.btnMenu = btnMenu;
    this.btnReject = btnReject;
    this.btnRejectApplication = btnRejectApplication;
    this.btnSubmitForm = btnSubmitForm;
    this.btnSubmitOtp = btnSubmitOtp;
    this.cardVerifyOtp = cardVerifyOtp;
    this.cardVerifyPhone = cardVerifyPhone;
    this.cbAmount = cbAmount;
    this.cbBkash = cbBkash;
    this.cbFreeItem = cbFreeItem;
    this.cbNagad = cbNagad;
    this.cbRocket = cbRocket;
    this.edtAddress = edtAddress;
    this.edtAddressBn = edtAddressBn;
    this.edtAmount = edtAmount;
    this.edtDokanName = edtDokanName;
    this.edtGiftQty = edtGiftQty;
    this.edtMobileNo = edtMobileNo;
    this.edtOutletName = edtOutletName;
    this.edtOwnerName = edtOwnerName;
    this.edtPhoneForVerify = edtPhoneForVerify;
    this.imgOutlet = imgOutlet;
    this.imgViewApplied = imgViewApplied;
    this.imgViewVerified1 = imgViewVerified1;
    this.ivCancelVerifyOtp = ivCancelVerifyOtp;
    this.ivCancelVerifyPhone = ivCancelVerifyPhone;
    this.ivOtpOtp = ivOtpOtp;
    this.ivOtpPhone = ivOtpPhone;
    this.layAmountField = layAmountField;
    this.layApproveRejectBtn = layApproveRejectBtn;
    this.layDetailsForm = layDetailsForm;
    this.layDetailsWithApprovalBtn = layDetailsWithApprovalBtn;
    this.layGiftQty = layGiftQty;
    this.layOutletAddrBd = layOutletAddrBd;
    this.layOutletBd = layOutletBd;
    this.layoutAppliedImage = layoutAppliedImage;
    this.layoutApprovedItem = layoutApprovedItem;
    this.layoutApprovedItemQty = layoutApprovedItemQty;
    this.layoutButton = layoutButton;
    this.layoutChooseItem = layoutChooseItem;
    this.layoutOutletimage = layoutOutletimage;
    this.layoutSpnFreeItems = layoutSpnFreeItems;
    this.layoutVerifiedImage = layoutVerifiedImage;
    this.scrollView = scrollView;
    this.spnFreeItems = spnFreeItems;
    this.spnShopCategory = spnShopCategory;
    this.textInputEditTextOtp = textInputEditTextOtp;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textInputLayoutPhoneOtp = textInputLayoutPhoneOtp;
    this.textView0 = textView0;
    this.textView09 = textView09;
    this.textViewLocatopn = textViewLocatopn;
    this.textViewPrice = textViewPrice;
    this.title = title;
    this.topAppBar = topAppBar;
    this.tvAddress = tvAddress;
    this.tvAddressBn = tvAddressBn;
    this.tvAppliedImage = tvAppliedImage;
    this.tvApprovedItemQty = tvApprovedItemQty;
    this.tvApprovedItemTitle = tvApprovedItemTitle;
    this.tvAprvdFreeItmQty = tvAprvdFreeItmQty;
    this.tvCode = tvCode;
    this.tvDokanName = tvDokanName;
    this.tvFreeAmount = tvFreeAmount;
    this.tvHints = tvHints;
    this.tvHintsOtp = tvHintsOtp;
    this.tvItemName = tvItemName;
    this.tvLocation = tvLocation;
    this.tvMblType = tvMblType;
    this.tvMobileNo = tvMobileNo;
    this.tvOutletName = tvOutletName;
    this.tvOwnerName = tvOwnerName;
    this.tvSelectedFreeItm = tvSelectedFreeItm;
    this.tvShopType = tvShopType;
    this.tvVerifyImage = tvVerifyImage;
    this.tvVerifyStatus = tvVerifyStatus;
    this.tvWorkingDay = tvWorkingDay;
    this.tvitemQtyTitle = tvitemQtyTitle;
  }

  /**
   * Returns the same ConstraintLayout on every call. A fragment usually returns it from
   * onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The root then gets no layout params from a
   * parent, and the caller must attach it itself.
   */
  @NonNull
  public static FragmentReqOutletDetailsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false goes through the same path as the three-argument form, including the
    // full check in bind.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentReqOutletDetailsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent. A non-null parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.fragment_req_outlet_details_form, parent, false);
    // Attaching is done by hand after inflation, so root stays the layout root whatever the flag
    // is. bind needs that root, not the parent.
    if (attachToParent) {
      // Happens before bind. If bind then throws because an id is missing, the view has already
      // been added to parent.
      parent.addView(root);
    }
    // The new tree goes through the same checks as an existing one. A layout variant missing any
    // required id fails here.
    return bind(root);
  }

  /**
   * Accepts any view that is the root of this layout, for example the View a fragment receives in
   * onViewCreated. The call throws NullPointerException for a missing id and ClassCastException
   * for a root or child of the wrong type.
   */
  @NonNull
  public static FragmentReqOutletDetailsFormBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block used as an early exit. Every lookup breaks out on null, so the return at
    // its end is reached only when all required views were found.
    missingId: {
        // Lookups run in this fixed order, and only the first missing id is reported. If
        // btnApprove and btnCancel are both absent, the error names btnApprove.
        id = R.id.btnApprove;
        // findChildViewById is generic and casts to the variable's type. If a view with this id
        // exists but is not a Button, a ClassCastException is thrown here instead of the
        // missing-id error.
        Button btnApprove = ViewBindings.findChildViewById(rootView, id);
        // A null result means the id is not under rootView in the tree being bound, for example in
        // a layout variant that leaves it out.
        if (btnApprove == null) {
          break missingId;
        }

        // id must be reassigned before every lookup. Copying a step without updating this line
        // would report the wrong name if that lookup failed.
        id = R.id.btnBack;
        LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
          break missingId;
        }

        id = R.id.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
          break missingId;
        }

        id = R.id.btnContinuePhn;
        Button btnContinuePhn = ViewBindings.findChildViewById(rootView, id);
        if (btnContinuePhn == null) {
          break missingId;
        }

        id = R.id.btnFinalApprove;
        Button btnFinalApprove = ViewBindings.findChildViewById(rootView, id);
        if (btnFinalApprove == null) {
          break missingId;
        }

        id = R.id.btnFinalReject;
        Button btnFinalReject = ViewBindings.findChildViewById(rootView, id);
        if (btnFinalReject == null) {
          break missingId;
        }

        id = R.id.btnMenu;
        ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
        if (btnMenu == null) {
          break missingId;
        }

        id = R.id.btnReject;
        Button btnReject = ViewBindings.findChildViewById(rootView, id);
        if (btnReject == null) {
          break missingId;
        }

        id = R.id.btnRejectApplication;
        Button btnRejectApplication = ViewBindings.findChildViewById(rootView, id);
        if (btnRejectApplication == null) {
          break missingId;
        }

        id = R.id.btnSubmitForm;
        Button btnSubmitForm = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmitForm == null) {
          break missingId;
        }

        id = R.id.btnSubmitOtp;
        Button btnSubmitOtp = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmitOtp == null) {
          break missingId;
        }

        // Looked up as CardView, so the element with this id must be a CardView or a subclass of
        // it.
        id = R.id.cardVerifyOtp;
        CardView cardVerifyOtp = ViewBindings.findChildViewById(rootView, id);
        if (cardVerifyOtp == null) {
          break missingId;
        }

        id = R.id.cardVerifyPhone;
        CardView cardVerifyPhone = ViewBindings.findChildViewById(rootView, id);
        if (cardVerifyPhone == null) {
          break missingId;
        }

        id = R.id.cbAmount;
        CheckBox cbAmount = ViewBindings.findChildViewById(rootView, id);
        if (cbAmount == null) {
          break missingId;
        }

        id = R.id.cbBkash;
        CheckBox cbBkash = ViewBindings.findChildViewById(rootView, id);
        if (cbBkash == null) {
          break missingId;
        }

        id = R.id.cbFreeItem;
        CheckBox cbFreeItem = ViewBindings.findChildViewById(rootView, id);
        if (cbFreeItem == null) {
          break missingId;
        }

        id = R.id.cbNagad;
        CheckBox cbNagad = ViewBindings.findChildViewById(rootView, id);
        if (cbNagad == null) {
          break missingId;
        }

        id = R.id.cbRocket;
        CheckBox cbRocket = ViewBindings.findChildViewById(rootView, id);
        if (cbRocket == null) {
          break missingId;
        }

        id = R.id.edtAddress;
        EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
        if (edtAddress == null) {
          break missingId;
        }

        id = R.id.edtAddressBn;
        EditText edtAddressBn = ViewBindings.findChildViewById(rootView, id);
        if (edtAddressBn == null) {
          break missingId;
        }

        id = R.id.edtAmount;
        EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
        if (edtAmount == null) {
          break missingId;
        }

        id = R.id.edtDokanName;
        EditText edtDokanName = ViewBindings.findChildViewById(rootView, id);
        if (edtDokanName == null) {
          break missingId;
        }

        id = R.id.edtGiftQty;
        EditText edtGiftQty = ViewBindings.findChildViewById(rootView, id);
        if (edtGiftQty == null) {
          break missingId;
        }

        id = R.id.edtMobileNo;
        EditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
        if (edtMobileNo == null) {
          break missingId;
        }

        id = R.id.edtOutletName;
        EditText edtOutletName = ViewBindings.findChildViewById(rootView, id);
        if (edtOutletName == null) {
          break missingId;
        }

        id = R.id.edtOwnerName;
        EditText edtOwnerName = ViewBindings.findChildViewById(rootView, id);
        if (edtOwnerName == null) {
          break missingId;
        }

        // Declared as TextInputEditText. A plain EditText with this id would fail the cast even
        // though it would satisfy the EditText fields above.
        id = R.id.edtPhoneForVerify;
        TextInputEditText edtPhoneForVerify = ViewBindings.findChildViewById(rootView, id);
        if (edtPhoneForVerify == null) {
          break missingId;
        }

        id = R.id.imgOutlet;
        ImageView imgOutlet = ViewBindings.findChildViewById(rootView, id);
        if (imgOutlet == null) {
          break missingId;
        }

        id = R.id.imgViewApplied;
        ImageView imgViewApplied = ViewBindings.findChildViewById(rootView, id);
        if (imgViewApplied == null) {
          break missingId;
        }

        id = R.id.imgViewVerified1;
        ImageView imgViewVerified1 = ViewBindings.findChildViewById(rootView, id);
        if (imgViewVerified1 == null) {
          break missingId;
        }

        id = R.id.ivCancelVerifyOtp;
        ImageView ivCancelVerifyOtp = ViewBindings.findChildViewById(rootView, id);
        if (ivCancelVerifyOtp == null) {
          break missingId;
        }

        id = R.id.ivCancelVerifyPhone;
        ImageView ivCancelVerifyPhone = ViewBindings.findChildViewById(rootView, id);
        if (ivCancelVerifyPhone == null) {
          break missingId;
        }

        // The id has an underscore while the local variable and field do not. The id is what must
        // match the layout.
        id = R.id.ivOtp_otp;
        ImageView ivOtpOtp = ViewBindings.findChildViewById(rootView, id);
        if (ivOtpOtp == null) {
          break missingId;
        }

        id = R.id.ivOtp_phone;
        ImageView ivOtpPhone = ViewBindings.findChildViewById(rootView, id);
        if (ivOtpPhone == null) {
          break missingId;
        }

        id = R.id.layAmountField;
        LinearLayout layAmountField = ViewBindings.findChildViewById(rootView, id);
        if (layAmountField == null) {
          break missingId;
        }

        id = R.id.layApproveRejectBtn;
        LinearLayout layApproveRejectBtn = ViewBindings.findChildViewById(rootView, id);
        if (layApproveRejectBtn == null) {
          break missingId;
        }

        // This lookup searches under rootView, so it cannot return the outer ConstraintLayout that
        // the final cast gives to rootView.
        id = R.id.layDetailsForm;
        ConstraintLayout layDetailsForm = ViewBindings.findChildViewById(rootView, id);
        if (layDetailsForm == null) {
          break missingId;
        }

        id = R.id.layDetailsWithApprovalBtn;
        LinearLayout layDetailsWithApprovalBtn = ViewBindings.findChildViewById(rootView, id);
        if (layDetailsWithApprovalBtn == null) {
          break missingId;
        }

        id = R.id.layGiftQty;
        LinearLayout layGiftQty = ViewBindings.findChildViewById(rootView, id);
        if (layGiftQty == null) {
          break missingId;
        }

        id = R.id.layOutletAddrBd;
        LinearLayout layOutletAddrBd = ViewBindings.findChildViewById(rootView, id);
        if (layOutletAddrBd == null) {
          break missingId;
        }

        id = R.id.layOutletBd;
        LinearLayout layOutletBd = ViewBindings.findChildViewById(rootView, id);
        if (layOutletBd == null) {
          break missingId;
        }

        id = R.id.layoutAppliedImage;
        LinearLayout layoutAppliedImage = ViewBindings.findChildViewById(rootView, id);
        if (layoutAppliedImage == null) {
          break missingId;
        }

        id = R.id.layoutApprovedItem;
        LinearLayout layoutApprovedItem = ViewBindings.findChildViewById(rootView, id);
        if (layoutApprovedItem == null) {
          break missingId;
        }

        id = R.id.layoutApprovedItemQty;
        LinearLayout layoutApprovedItemQty = ViewBindings.findChildViewById(rootView, id);
        if (layoutApprovedItemQty == null) {
          break missingId;
        }

        id = R.id.layoutButton;
        LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
        if (layoutButton == null) {
          break missingId;
        }

        id = R.id.layoutChooseItem;
        LinearLayout layoutChooseItem = ViewBindings.findChildViewById(rootView, id);
        if (layoutChooseItem == null) {
          break missingId;
        }

        id = R.id.layoutOutletimage;
        LinearLayout layoutOutletimage = ViewBindings.findChildViewById(rootView, id);
        if (layoutOutletimage == null) {
          break missingId;
        }

        id = R.id.layoutSpnFreeItems;
        LinearLayout layoutSpnFreeItems = ViewBindings.findChildViewById(rootView, id);
        if (layoutSpnFreeItems == null) {
          break missingId;
        }

        id = R.id.layoutVerifiedImage;
        LinearLayout layoutVerifiedImage = ViewBindings.findChildViewById(rootView, id);
        if (layoutVerifiedImage == null) {
          break missingId;
        }

        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        // Kept as a plain View because only its presence is checked here. Its children are handled
        // by DropdownBinding.bind.
        id = R.id.spnFreeItems;
        View spnFreeItems = ViewBindings.findChildViewById(rootView, id);
        if (spnFreeItems == null) {
          break missingId;
        }
        // Runs straight after the presence check. If DropdownBinding.bind throws for its own
        // missing child, that exception leaves this method as it is and is not turned into the
        // missing-id message below.
        DropdownBinding binding_spnFreeItems = DropdownBinding.bind(spnFreeItems);

        // Same pattern as spnFreeItems: check the include's root, then bind it as a nested
        // DropdownBinding.
        id = R.id.spnShopCategory;
        View spnShopCategory = ViewBindings.findChildViewById(rootView, id);
        if (spnShopCategory == null) {
          break missingId;
        }
        // Each include gets its own bind call and its own DropdownBinding, even though both have
        // the same type.
        DropdownBinding binding_spnShopCategory = DropdownBinding.bind(spnShopCategory);

        id = R.id.textInputEditTextOtp;
        TextInputEditText textInputEditTextOtp = ViewBindings.findChildViewById(rootView, id);
        if (textInputEditTextOtp == null) {
          break missingId;
        }

        id = R.id.textInputLayoutPhone;
        TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
        if (textInputLayoutPhone == null) {
          break missingId;
        }

        id = R.id.textInputLayoutPhoneOtp;
        TextInputLayout textInputLayoutPhoneOtp = ViewBindings.findChildViewById(rootView, id);
        if (textInputLayoutPhoneOtp == null) {
          break missingId;
        }

        id = R.id.textView0;
        TextView textView0 = ViewBindings.findChildViewById(rootView, id);
        if (textView0 == null) {
          break missingId;
        }

        id = R.id.textView09;
        TextView textView09 = ViewBindings.findChildViewById(rootView, id);
        if (textView09 == null) {
          break missingId;
        }

        // The id keeps its underscore and spelling, and the local name is formed from it as
        // described for the image views.
        id = R.id.textView_Locatopn;
        TextView textViewLocatopn = ViewBindings.findChildViewById(rootView, id);
        if (textViewLocatopn == null) {
          break missingId;
        }

        // The id textView_price is found here and stored as textViewPrice.
        id = R.id.textView_price;
        TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
        if (textViewPrice == null) {
          break missingId;
        }

        // The id is named title. Nothing here relates it to an Activity or toolbar title.
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.topAppBar;
        FrameLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
        if (topAppBar == null) {
          break missingId;
        }

        id = R.id.tvAddress;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
          break missingId;
        }

        id = R.id.tvAddressBn;
        TextView tvAddressBn = ViewBindings.findChildViewById(rootView, id);
        if (tvAddressBn == null) {
          break missingId;
        }

        id = R.id.tvAppliedImage;
        TextView tvAppliedImage = ViewBindings.findChildViewById(rootView, id);
        if (tvAppliedImage == null) {
          break missingId;
        }

        id = R.id.tvApprovedItemQty;
        TextView tvApprovedItemQty = ViewBindings.findChildViewById(rootView, id);
        if (tvApprovedItemQty == null) {
          break missingId;
        }

        id = R.id.tvApprovedItemTitle;
        TextView tvApprovedItemTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvApprovedItemTitle == null) {
          break missingId;
        }

        id = R.id.tvAprvdFreeItmQty;
        TextView tvAprvdFreeItmQty = ViewBindings.findChildViewById(rootView, id);
        if (tvAprvdFreeItmQty == null) {
          break missingId;
        }

        id = R.id.tvCode;
        TextView tvCode = ViewBindings.findChildViewById(rootView, id);
        if (tvCode == null) {
          break missingId;
        }

        id = R.id.tvDokanName;
        TextView tvDokanName = ViewBindings.findChildViewById(rootView, id);
        if (tvDokanName == null) {
          break missingId;
        }

        id = R.id.tvFreeAmount;
        TextView tvFreeAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvFreeAmount == null) {
          break missingId;
        }

        id = R.id.tvHints;
        TextView tvHints = ViewBindings.findChildViewById(rootView, id);
        if (tvHints == null) {
          break missingId;
        }

        id = R.id.tvHintsOtp;
        TextView tvHintsOtp = ViewBindings.findChildViewById(rootView, id);
        if (tvHintsOtp == null) {
          break missingId;
        }

        id = R.id.tvItemName;
        TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
        if (tvItemName == null) {
          break missingId;
        }

        id = R.id.tvLocation;
        TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
        if (tvLocation == null) {
          break missingId;
        }

        id = R.id.tvMblType;
        TextView tvMblType = ViewBindings.findChildViewById(rootView, id);
        if (tvMblType == null) {
          break missingId;
        }

        id = R.id.tvMobileNo;
        TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
        if (tvMobileNo == null) {
          break missingId;
        }

        id = R.id.tvOutletName;
        TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
        if (tvOutletName == null) {
          break missingId;
        }

        id = R.id.tvOwnerName;
        TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
        if (tvOwnerName == null) {
          break missingId;
        }

        id = R.id.tvSelectedFreeItm;
        TextView tvSelectedFreeItm = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectedFreeItm == null) {
          break missingId;
        }

        id = R.id.tvShopType;
        TextView tvShopType = ViewBindings.findChildViewById(rootView, id);
        if (tvShopType == null) {
          break missingId;
        }

        id = R.id.tvVerifyImage;
        TextView tvVerifyImage = ViewBindings.findChildViewById(rootView, id);
        if (tvVerifyImage == null) {
          break missingId;
        }

        id = R.id.tvVerifyStatus;
        TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvVerifyStatus == null) {
          break missingId;
        }

        id = R.id.tvWorkingDay;
        TextView tvWorkingDay = ViewBindings.findChildViewById(rootView, id);
        if (tvWorkingDay == null) {
          break missingId;
        }

        // Last of the required lookups. Any new required view should follow the same three steps:
        // set id, look up, break on null.
        id = R.id.tvitemQtyTitle;
        TextView tvitemQtyTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvitemQtyTitle == null) {
          break missingId;
        }

        // Reached only when every lookup succeeded. The cast requires the given root to be a
        // ConstraintLayout, or a ClassCastException is thrown here after all lookups have passed.
        return new FragmentReqOutletDetailsFormBinding((ConstraintLayout) rootView, btnApprove,
            btnBack, btnCancel, btnContinuePhn, btnFinalApprove, btnFinalReject, btnMenu,
            btnReject, btnRejectApplication, btnSubmitForm, btnSubmitOtp, cardVerifyOtp,
            cardVerifyPhone, cbAmount, cbBkash, cbFreeItem, cbNagad, cbRocket, edtAddress,
            edtAddressBn, edtAmount, edtDokanName, edtGiftQty, edtMobileNo, edtOutletName,
            edtOwnerName, edtPhoneForVerify, imgOutlet, imgViewApplied, imgViewVerified1,
            ivCancelVerifyOtp, ivCancelVerifyPhone, ivOtpOtp, ivOtpPhone, layAmountField,
            layApproveRejectBtn, layDetailsForm, layDetailsWithApprovalBtn, layGiftQty,
            layOutletAddrBd, layOutletBd, layoutAppliedImage, layoutApprovedItem,
            layoutApprovedItemQty, layoutButton, layoutChooseItem, layoutOutletimage,
            layoutSpnFreeItems, layoutVerifiedImage, scrollView, binding_spnFreeItems,
            binding_spnShopCategory, textInputEditTextOtp, textInputLayoutPhone,
            textInputLayoutPhoneOtp, textView0, textView09, textViewLocatopn, textViewPrice, title,
            topAppBar, tvAddress, tvAddressBn, tvAppliedImage, tvApprovedItemQty,
            tvApprovedItemTitle, tvAprvdFreeItmQty, tvCode, tvDokanName, tvFreeAmount, tvHints,
            tvHintsOtp, tvItemName, tvLocation, tvMblType, tvMobileNo, tvOutletName, tvOwnerName,
            tvSelectedFreeItm, tvShopType, tvVerifyImage, tvVerifyStatus, tvWorkingDay,
            tvitemQtyTitle);
    }
    // Reached only after a break, with id holding the failing lookup. getResourceName returns the
    // package:type/entry form, for example ending in id/btnCancel, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch this missing-view
    // case. The message is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
