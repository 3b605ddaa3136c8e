/*
 * Binds the survey dialog layout's views to typed final fields, so callers can reach each input,
 * button, image slot and the question list without repeated lookups. Callers get an instance only
 * through inflate or bind. Both inflate overloads end in bind, which looks up every required child
 * by id in a fixed order. It then either builds the object or throws an exception naming the first
 * id it could not find. The root RelativeLayout is kept privately for getRoot and is also exposed
 * as parentLayout, so both refer to one view; instances hold no other state.
 */
package com.velsator.manage_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.manage_dealer.R;

public final class FragmentSurveyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText addressLine;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final FrameLayout btnReset;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final LinearLayout holderCamera;

  @NonNull
  public final LinearLayout holderOutletDetails;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final MaterialCardView otherImagesHolder;

  @NonNull
  public final TextInputEditText outletName;

  @NonNull
  public final TextInputLayout outletNameL;

  @NonNull
  public final TextInputEditText ownerName;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextInputEditText pnNo;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputLayout userEmail;

  /**
   * The constructor is private, so an instance exists only after bind has found every child, and
   * no field is ever null.
   */
  private FragmentSurveyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText addressLine, @NonNull LinearLayout btnBack,
      @NonNull MaterialCardView btnCaptureImage, @NonNull FrameLayout btnReset,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialCardView cardImage1,
      @NonNull MaterialCardView cardImage2, @NonNull LinearLayout holderCamera,
      @NonNull LinearLayout holderOutletDetails, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull MaterialCardView otherImagesHolder,
      @NonNull TextInputEditText outletName, @NonNull TextInputLayout outletNameL,
      @NonNull TextInputEditText ownerName, @NonNull RelativeLayout parentLayout,
      @NonNull TextInputEditText pnNo, @NonNull RecyclerView questionsRecyclerView,
      @NonNull LinearLayout toolbar, @NonNull TextView tvExtraCount, @NonNull TextView tvNoData,
      @NonNull TextView tvTitle, @NonNull TextInputLayout userEmail) {
    this.rootView = rootView;
    this.addressLine = addressLine;
    this.btnBack = btnBack;
    this.btnCaptureImage = btnCaptureImage;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.holderCamera = holderCamera;
    this.holderOutletDetails = holderOutletDetails;
    this.image1 = image1;
    this.image2 = image2;
    this.otherImagesHolder = otherImagesHolder;
    this.outletName = outletName;
    this.outletNameL = outletNameL;
    this.ownerName = ownerName;
    this.parentLayout = parentLayout;
    this.pnNo = pnNo;
    this.questionsRecyclerView = questionsRecyclerView;
    this.toolbar = toolbar;
    this.tvExtraCount = tvExtraCount;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.userEmail = userEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than parent; that
    // root is what bind must cast. The parent is still used to build layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_survey_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent despite the
      // annotation; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view.
    // Reaching the return means every view was found.
    missingId: {
      id = R.id.addressLine;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which triggers the break.
      TextInputEditText addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCaptureImage;
      MaterialCardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.btnReset;
      FrameLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardImage1;
      MaterialCardView cardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage1 == null) {
        break missingId;
      }

      id = R.id.cardImage2;
      MaterialCardView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.holderCamera;
      LinearLayout holderCamera = ViewBindings.findChildViewById(rootView, id);
      if (holderCamera == null) {
        break missingId;
      }

      id = R.id.holderOutletDetails;
      LinearLayout holderOutletDetails = ViewBindings.findChildViewById(rootView, id);
      if (holderOutletDetails == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.otherImagesHolder;
      MaterialCardView otherImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesHolder == null) {
        break missingId;
      }

      id = R.id.outletName;
      TextInputEditText outletName = ViewBindings.findChildViewById(rootView, id);
      if (outletName == null) {
        break missingId;
      }

      id = R.id.outletNameL;
      TextInputLayout outletNameL = ViewBindings.findChildViewById(rootView, id);
      if (outletNameL == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextInputEditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      // No id is checked here because the root itself is used, so this view can never be reported
      // missing. If rootView is not a RelativeLayout, the cast throws before the remaining lookups
      // run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pnNo;
      TextInputEditText pnNo = ViewBindings.findChildViewById(rootView, id);
      if (pnNo == null) {
        break missingId;
      }

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextInputLayout userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since several share a
      // type. The root is passed twice: once as rootView and once as parentLayout.
      return new FragmentSurveyDialogBinding((RelativeLayout) rootView, addressLine, btnBack,
          btnCaptureImage, btnReset, btnSubmit, cardImage1, cardImage2, holderCamera,
          holderOutletDetails, image1, image2, otherImagesHolder, outletName, outletNameL,
          ownerName, parentLayout, pnNo, questionsRecyclerView, toolbar, tvExtraCount, tvNoData,
          tvTitle, userEmail);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // tvNoData were absent, id would still hold R.id.tvNoData and the message would end with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked and surfaces at inflate or bind time, instead of leaving a null
    // field to fail later when it is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
