// Generated-style ViewBinding for the fragment_dms_distributor_code_add_fragment layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlavex.spro.R;

/**
 * Binds a ScrollView root and sixteen required views: two submit buttons with separate ids, six
 * single EditText fields, a TextInputEditText in a TextInputLayout, an OTP container and texts, a
 * progress indicator, and resend and timer views; bind builds the binding only if every one is
 * present.
 */
public final class FragmentDmsDistributorCodeAddFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * et1 through et6 are six separate EditText fields, each looked up under its own id and each
   * required; no array groups them.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  /**
   * etCode is the TextInputEditText and tlCode the TextInputLayout; they are bound as two separate
   * views, each found by its own id.
   */
  @NonNull
  public final TextInputEditText etCode;

  /**
   * otpLayout is a LinearLayout found among the root's descendants, distinct from the ScrollView
   * root.
   */
  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final TextView otpText;

  @NonNull
  public final TextView phoneNumberText;

  /**
   * Bound with its Material type, LinearProgressIndicator, so callers get its indicator methods
   * without casting.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * resendButton and submitButton are bound separately from btnSubmit; all three Buttons are
   * required.
   */
  @NonNull
  public final Button resendButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextInputLayout tlCode;

  /**
   * Takes the root plus all sixteen views in lookup order; it is private, so bind is the only
   * place a binding is built, and only after every lookup has succeeded.
   */
  private FragmentDmsDistributorCodeAddFragmentBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit, @NonNull EditText et1, @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4, @NonNull EditText et5, @NonNull EditText et6, @NonNull TextInputEditText etCode, @NonNull LinearLayout otpLayout, @NonNull TextView otpText, @NonNull TextView phoneNumberText, @NonNull LinearProgressIndicator progressIndicator, @NonNull Button resendButton, @NonNull Button submitButton, @NonNull TextView timerText, @NonNull TextInputLayout tlCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.etCode = etCode;
    this.otpLayout = otpLayout;
    this.otpText = otpText;
    this.phoneNumberText = phoneNumberText;
    this.progressIndicator = progressIndicator;
    this.resendButton = resendButton;
    this.submitButton = submitButton;
    this.timerText = timerText;
    this.tlCode = tlCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsDistributorCodeAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root carries no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsDistributorCodeAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dms_distributor_code_add_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsDistributorCodeAddFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in the order of the fields and stop at the first null, leaving id
    // set to that view's id.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      // Worked case: if et4 is absent, id is R.id.et4 when the break runs, nothing from et5 onward
      // is searched, and the message names et4 even if later views are missing as well.
      id = R.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      EditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // otpLayout is searched for as a child like the rest; finding a view with this id on the
      // root itself would not satisfy it.
      id = R.id.otpLayout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.otpText;
      TextView otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // tlCode is the last lookup, so the constructor runs only after it too is found.
      id = R.id.tlCode;
      TextInputLayout tlCode = ViewBindings.findChildViewById(rootView, id);
      if (tlCode == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentDmsDistributorCodeAddFragmentBinding((ScrollView) rootView, btnSubmit, et1, et2, et3, et4, et5, et6, etCode, otpLayout, otpText, phoneNumberText, progressIndicator, resendButton, submitButton, timerText, tlCode);
    }
    // getResourceName turns the id left at the break into package:type/name form, so one call
    // reports at most the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

