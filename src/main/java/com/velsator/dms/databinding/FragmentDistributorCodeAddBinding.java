/*
 * Binds the views of the fragment_distributor_code_add layout to typed final fields, so a caller
 * reaches each one without its own lookup or cast. Control runs one way: either inflate method
 * builds the view tree and passes its root to bind, and bind finds all twenty-two child views by
 * id and hands them to the private constructor. That constructor is the only way to create an
 * instance, and bind throws on the first view it cannot find, so every field of a returned binding
 * is non-null. The object keeps no state beyond these references, and getRoot returns the top
 * ConstraintLayout for the caller to display.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.dms.R;

public final class FragmentDistributorCodeAddBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts the view it was given to ConstraintLayout before it
   * is stored here, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout customOtpView;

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

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final ImageView otpImage;

  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final TextView otpText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextInputLayout tlCode;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only caller; it stores each argument in the order bind passes them and
   * does no checking of its own.
   */
  private FragmentDistributorCodeAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull MaterialButton btnSubmit,
      @NonNull LinearLayout customOtpView, @NonNull EditText et1, @NonNull EditText et2,
      @NonNull EditText et3, @NonNull EditText et4, @NonNull EditText et5, @NonNull EditText et6,
      @NonNull TextInputEditText etCode, @NonNull ImageView otpImage,
      @NonNull ConstraintLayout otpLayout, @NonNull TextView otpText,
      @NonNull TextView phoneNumberText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull Button resendButton, @NonNull Button submitButton, @NonNull TextView timerText,
      @NonNull TextInputLayout tlCode, @NonNull LinearLayout toolbar, @NonNull TextView txtBack,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.customOtpView = customOtpView;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.etCode = etCode;
    this.otpImage = otpImage;
    this.otpLayout = otpLayout;
    this.otpText = otpText;
    this.phoneNumberText = phoneNumberText;
    this.progressIndicator = progressIndicator;
    this.resendButton = resendButton;
    this.submitButton = submitButton;
    this.timerText = timerText;
    this.tlCode = tlCode;
    this.toolbar = toolbar;
    this.txtBack = txtBack;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same ConstraintLayout on every call, which is the view bind received; after
   * inflate it is the inflated layout's top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root is created detached and its
   * layout_* attributes get no LayoutParams from a container.
   */
  @NonNull
  public static FragmentDistributorCodeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, and the view is added to parent
   * afterwards, so during inflation parent only supplies LayoutParams. When attachToParent is
   * true, parent must be non-null, or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentDistributorCodeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_distributor_code_add, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs, so the returned binding's root
      // is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and writes its id into id just
   * before the lookup, so when a lookup returns null the break leaves id naming exactly that view.
   * For example, if otp_text is absent, btnBack through otp_layout are found, id holds
   * R.id.otp_text, and the message ends with that view's resource name. Later views are not
   * checked, so only the first gap is reported.
   */
  @NonNull
  public static FragmentDistributorCodeAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break missingId lands just past this block's closing brace and skips the return, so
    // the code after the block runs only when some lookup failed.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.customOtpView;
      LinearLayout customOtpView = ViewBindings.findChildViewById(rootView, id);
      if (customOtpView == null) {
        break missingId;
      }

      // et1 to et6 are checked one after another; when several are absent, this order decides
      // which one the exception names.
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

      id = R.id.otp_image;
      ImageView otpImage = ViewBindings.findChildViewById(rootView, id);
      if (otpImage == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      ConstraintLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.otp_text;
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
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tlCode;
      TextInputLayout tlCode = ViewBindings.findChildViewById(rootView, id);
      if (tlCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBack;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after all twenty-two lookups pass; a root of another type fails here
      // with ClassCastException rather than the missing-view message.
      return new FragmentDistributorCodeAddBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          customOtpView, et1, et2, et3, et4, et5, et6, etCode, otpImage, otpLayout, otpText,
          phoneNumberText, progressIndicator, resendButton, submitButton, timerText, tlCode,
          toolbar, txtBack, txtTitle);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
