/*
 * Gives typed access to the views of the fragment_req_outlet_details layout: six buttons, two
 * cards, four images, a nested ConstraintLayout, two input fields with their layouts and ten text
 * views. Callers get an instance from inflate, which builds the view tree and passes it to bind,
 * or from bind directly when the tree already exists, so every instance comes out of bind. bind
 * looks up all 29 required ids beneath the root in a fixed order and constructs the object only
 * when every one is found. The first absent id ends the call with an exception that names it. All
 * fields are final and set once, so an instance stays tied to the one tree it was bound to.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class FragmentReqOutletDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, exposed only through getRoot; bind gets it by casting the
   * view it was handed, so a root that is not a ConstraintLayout fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view from here on was checked non-null by bind before the constructor ran, so
   * callers may use these fields without null checks.
   */
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinuePhne;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnSubmitOtp;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CardView cardVerifyOtp;

  @NonNull
  public final CardView cardVerifyPhone;

  @NonNull
  public final ImageView ivCancelVerifyOtp;

  @NonNull
  public final ImageView ivCancelVerifyPhone;

  @NonNull
  public final ImageView ivOtpOtp;

  @NonNull
  public final ImageView ivOtpPhone;

  /**
   * A ConstraintLayout nested under the root and separate from rootView; bind finds it by its own
   * id and does not reuse the root for it.
   */
  @NonNull
  public final ConstraintLayout layDetails;

  @NonNull
  public final TextInputEditText textInputEditTextOtp;

  @NonNull
  public final TextInputEditText textInputEditTextPhone;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextInputLayout textInputLayoutPhoneOtp;

  /**
   * The numbered text views keep the names of their layout ids; they are required like every other
   * view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvHints;

  @NonNull
  public final TextView tvHintsOtp;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSpcmCode;

  @NonNull
  public final TextView tvSpcmName;

  /**
   * Private so that instances come only from bind, which has already verified every argument. The
   * parameter order matches the field order and the argument order at the construction call in
   * bind, so adding a view means changing all three in step.
   */
  private FragmentReqOutletDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApprove, @NonNull Button btnCancel, @NonNull Button btnContinuePhne,
      @NonNull Button btnReject, @NonNull Button btnSubmitOtp, @NonNull Button btnVerify,
      @NonNull CardView cardVerifyOtp, @NonNull CardView cardVerifyPhone,
      @NonNull ImageView ivCancelVerifyOtp, @NonNull ImageView ivCancelVerifyPhone,
      @NonNull ImageView ivOtpOtp, @NonNull ImageView ivOtpPhone,
      @NonNull ConstraintLayout layDetails, @NonNull TextInputEditText textInputEditTextOtp,
      @NonNull TextInputEditText textInputEditTextPhone,
      @NonNull TextInputLayout textInputLayoutPhone,
      @NonNull TextInputLayout textInputLayoutPhoneOtp, @NonNull TextView textView13,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView textView19,
      @NonNull TextView textView9, @NonNull TextView tvHints, @NonNull TextView tvHintsOtp,
      @NonNull TextView tvMobile, @NonNull TextView tvSiteCode, @NonNull TextView tvSiteName,
      @NonNull TextView tvSpcmCode, @NonNull TextView tvSpcmName) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnContinuePhne = btnContinuePhne;
    this.btnReject = btnReject;
    this.btnSubmitOtp = btnSubmitOtp;
    this.btnVerify = btnVerify;
    this.cardVerifyOtp = cardVerifyOtp;
    this.cardVerifyPhone = cardVerifyPhone;
    this.ivCancelVerifyOtp = ivCancelVerifyOtp;
    this.ivCancelVerifyPhone = ivCancelVerifyPhone;
    this.ivOtpOtp = ivOtpOtp;
    this.ivOtpPhone = ivOtpPhone;
    this.layDetails = layDetails;
    this.textInputEditTextOtp = textInputEditTextOtp;
    this.textInputEditTextPhone = textInputEditTextPhone;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textInputLayoutPhoneOtp = textInputLayoutPhoneOtp;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView9 = textView9;
    this.tvHints = tvHints;
    this.tvHintsOtp = tvHintsOtp;
    this.tvMobile = tvMobile;
    this.tvSiteCode = tvSiteCode;
    this.tvSiteName = tvSiteName;
    this.tvSpcmCode = tvSpcmCode;
    this.tvSpcmName = tvSpcmName;
  }

  /**
   * Returns the root stored at construction, the same object on every call, with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflater has no container to derive layout
   * parameters from and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentReqOutletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentReqOutletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout
    // parameters that fit that parent. Attaching is done by hand below because LayoutInflater
    // returns the parent, not the inflated root, when it attaches itself, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_req_outlet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree built by any means, as long as its root is a ConstraintLayout and it contains
   * every required id.
   */
  @NonNull
  public static FragmentReqOutletDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the lookup that failed, which is
    // the id the error message reports.
    int id;
    // Labeled block: each failed lookup breaks out to the single error path after the block
    // instead of throwing in place, so one throw serves all 29 checks. On success control leaves
    // only through the return at the end of the block.
    missingId: {
      // Lookups run in declaration order, so when several ids are absent only the first in this
      // order is reported; for example, if both btnApprove and btnVerify are missing, the message
      // names btnApprove.
      id = R.id.btnApprove;
      // findChildViewById searches beneath rootView and returns null when nothing there has the
      // id. The result takes the type of the variable it is assigned to, so a view of an unrelated
      // class under this id fails with a ClassCastException, not the missing-view error.
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinuePhne;
      Button btnContinuePhne = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePhne == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnSubmitOtp;
      Button btnSubmitOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOtp == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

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

      // The layout id ivOtp_otp is stored in the field ivOtpOtp, with the underscore dropped and
      // the next letter capitalised, so the field name and the R.id name differ here and for
      // ivOtp_phone below.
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

      id = R.id.layDetails;
      ConstraintLayout layDetails = ViewBindings.findChildViewById(rootView, id);
      if (layDetails == null) {
        break missingId;
      }

      id = R.id.textInputEditTextOtp;
      TextInputEditText textInputEditTextOtp = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextOtp == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPhone;
      TextInputEditText textInputEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPhone == null) {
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

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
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

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvSiteCode;
      TextView tvSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteCode == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvSpcmCode;
      TextView tvSpcmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpcmCode == null) {
        break missingId;
      }

      id = R.id.tvSpcmName;
      TextView tvSpcmName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpcmName == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast only here, so a root of the
      // wrong type shows up after the missing-view checks, not before them.
      return new FragmentReqOutletDetailsBinding((ConstraintLayout) rootView, btnApprove, btnCancel,
          btnContinuePhne, btnReject, btnSubmitOtp, btnVerify, cardVerifyOtp, cardVerifyPhone,
          ivCancelVerifyOtp, ivCancelVerifyPhone, ivOtpOtp, ivOtpPhone, layDetails,
          textInputEditTextOtp, textInputEditTextPhone, textInputLayoutPhone,
          textInputLayoutPhoneOtp, textView13, textView15, textView17, textView19, textView9, tvHints,
          tvHintsOtp, tvMobile, tvSiteCode, tvSiteName, tvSpcmCode, tvSpcmName);
    }
    // Turns the numeric id of the failed lookup into its full resource name in the
    // package:id/entry form, so the message ends in id/tvSiteName when tvSiteName is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns after a failed lookup, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
