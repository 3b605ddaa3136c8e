/*
 * Holds direct references to the views inside the item_visitor_request card so callers can fill
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child by id in a fixed order and only then calls the private
 * constructor. bind can also wrap a view that is already inflated, such as a recycled row. Every
 * reference is final and non-null once built, and getRoot returns the card they all sit inside.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velsator.visitor_request.R;

public final class ItemVisitorRequestBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree, kept private and exposed only through getRoot;
   * typing it as MaterialCardView lets callers use card methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonCopyOtp;

  @NonNull
  public final ImageView buttonShareOtp;

  @NonNull
  public final LinearLayout layoutContactInfo;

  @NonNull
  public final LinearLayout layoutHostUser;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final LinearLayout layoutSpecialRequirements;

  @NonNull
  public final MaterialTextView textCompany;

  @NonNull
  public final MaterialTextView textContactEmail;

  @NonNull
  public final MaterialTextView textContactOrganization;

  @NonNull
  public final MaterialTextView textCreatedAt;

  @NonNull
  public final MaterialTextView textDateTime;

  @NonNull
  public final MaterialTextView textHostUser;

  @NonNull
  public final MaterialTextView textMobileNumber;

  @NonNull
  public final MaterialTextView textName;

  @NonNull
  public final MaterialTextView textNumberOfVisitors;

  @NonNull
  public final MaterialTextView textOtp;

  @NonNull
  public final MaterialTextView textRemarks;

  @NonNull
  public final MaterialTextView textSpecialRequirements;

  /**
   * Declared as a plain TextView, unlike the other text fields, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView textStatus;

  /**
   * Only bind calls this, after every lookup has returned a view, so the non-null annotation on
   * each stored field holds.
   */
  private ItemVisitorRequestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonCopyOtp, @NonNull ImageView buttonShareOtp,
      @NonNull LinearLayout layoutContactInfo, @NonNull LinearLayout layoutHostUser,
      @NonNull LinearLayout layoutOtp, @NonNull LinearLayout layoutSpecialRequirements,
      @NonNull MaterialTextView textCompany, @NonNull MaterialTextView textContactEmail,
      @NonNull MaterialTextView textContactOrganization, @NonNull MaterialTextView textCreatedAt,
      @NonNull MaterialTextView textDateTime, @NonNull MaterialTextView textHostUser,
      @NonNull MaterialTextView textMobileNumber, @NonNull MaterialTextView textName,
      @NonNull MaterialTextView textNumberOfVisitors, @NonNull MaterialTextView textOtp,
      @NonNull MaterialTextView textRemarks, @NonNull MaterialTextView textSpecialRequirements,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.buttonCopyOtp = buttonCopyOtp;
    this.buttonShareOtp = buttonShareOtp;
    this.layoutContactInfo = layoutContactInfo;
    this.layoutHostUser = layoutHostUser;
    this.layoutOtp = layoutOtp;
    this.layoutSpecialRequirements = layoutSpecialRequirements;
    this.textCompany = textCompany;
    this.textContactEmail = textContactEmail;
    this.textContactOrganization = textContactOrganization;
    this.textCreatedAt = textCreatedAt;
    this.textDateTime = textDateTime;
    this.textHostUser = textHostUser;
    this.textMobileNumber = textMobileNumber;
    this.textName = textName;
    this.textNumberOfVisitors = textNumberOfVisitors;
    this.textOtp = textOtp;
    this.textRemarks = textRemarks;
    this.textSpecialRequirements = textSpecialRequirements;
    this.textStatus = textStatus;
  }

  /**
   * Returns the narrower card type rather than View, which the ViewBinding contract allows, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the card's root are not resolved against
   * any container; the caller attaches the view later, if at all.
   */
  @NonNull
  public static ItemVisitorRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout parameters for
    // the root. Attaching is done separately because inflate returns the parent when it attaches,
    // and bind must receive the card itself.
    View root = inflater.inflate(R.layout.item_visitor_request, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nineteen lookups in field order and stops at the first view that is absent. The root
   * itself must be a MaterialCardView, or the cast in the return throws ClassCastException even
   * when every child exists.
   */
  @NonNull
  public static ItemVisitorRequestBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    // id is reassigned before every lookup, so at a break it still holds the id that failed. For
    // example, if text_otp is absent, the fifteen earlier lookups succeed, id is R.id.text_otp at
    // the break, and the three views after it are never searched.
    missingId: {
      id = R.id.button_copy_otp;
      // A null result means no view with this id exists under rootView. The assignment to
      // MaterialButton relies on the layout declaring that type at this id.
      MaterialButton buttonCopyOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyOtp == null) {
        break missingId;
      }

      id = R.id.button_share_otp;
      ImageView buttonShareOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareOtp == null) {
        break missingId;
      }

      id = R.id.layout_contact_info;
      LinearLayout layoutContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactInfo == null) {
        break missingId;
      }

      id = R.id.layout_host_user;
      LinearLayout layoutHostUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutHostUser == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.layout_special_requirements;
      LinearLayout layoutSpecialRequirements = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialRequirements == null) {
        break missingId;
      }

      id = R.id.text_company;
      MaterialTextView textCompany = ViewBindings.findChildViewById(rootView, id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.text_contact_email;
      MaterialTextView textContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (textContactEmail == null) {
        break missingId;
      }

      id = R.id.text_contact_organization;
      MaterialTextView textContactOrganization = ViewBindings.findChildViewById(rootView, id);
      if (textContactOrganization == null) {
        break missingId;
      }

      id = R.id.text_created_at;
      MaterialTextView textCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textCreatedAt == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      MaterialTextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_host_user;
      MaterialTextView textHostUser = ViewBindings.findChildViewById(rootView, id);
      if (textHostUser == null) {
        break missingId;
      }

      id = R.id.text_mobile_number;
      MaterialTextView textMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMobileNumber == null) {
        break missingId;
      }

      id = R.id.text_name;
      MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_number_of_visitors;
      MaterialTextView textNumberOfVisitors = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfVisitors == null) {
        break missingId;
      }

      id = R.id.text_otp;
      MaterialTextView textOtp = ViewBindings.findChildViewById(rootView, id);
      if (textOtp == null) {
        break missingId;
      }

      id = R.id.text_remarks;
      MaterialTextView textRemarks = ViewBindings.findChildViewById(rootView, id);
      if (textRemarks == null) {
        break missingId;
      }

      id = R.id.text_special_requirements;
      MaterialTextView textSpecialRequirements = ViewBindings.findChildViewById(rootView, id);
      if (textSpecialRequirements == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every argument passed here is
      // non-null.
      return new ItemVisitorRequestBinding((MaterialCardView) rootView, buttonCopyOtp,
          buttonShareOtp, layoutContactInfo, layoutHostUser, layoutOtp, layoutSpecialRequirements,
          textCompany, textContactEmail, textContactOrganization, textCreatedAt, textDateTime,
          textHostUser, textMobileNumber, textName, textNumberOfVisitors, textOtp, textRemarks,
          textSpecialRequirements, textStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name. In the example above
    // the message ends in id/text_otp rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout lacking any required view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
