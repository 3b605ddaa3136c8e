/*
 * Holds typed references to every view of the fragment_survey_dialog layout, so callers reach its
 * input fields, buttons, image cards and question list without repeated lookups. An instance comes
 * either from inflate, which builds the layout from resources and then calls bind, or from calling
 * bind directly on a tree that is already inflated. bind looks up each required child by resource
 * id in a fixed order and passes them all to the private constructor. As a result, every public
 * field is set exactly once and is non-null. If any required view is absent, bind throws instead
 * of returning a partial binding.
 */
package com.velsator.manage_outlet.databinding;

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
import com.velsator.manage_outlet.R;

public final class FragmentSurveyDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the passed view to RelativeLayout, so a tree with any
   * other root type fails there with a ClassCastException.
   */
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

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object that
   * getRoot returns.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores references and does no lookups of its own.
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
    // All fields are final and set once here; nothing in the class reassigns them afterwards.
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

  /**
   * Returns the narrower RelativeLayout type instead of View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent. The root view therefore gets no layout params
   * from a container, and the caller must attach it somewhere itself.
   */
  @NonNull
  public static FragmentSurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build matching layout params for the root.
   * Attaching is done by hand afterwards. If attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentSurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root to find the views.
    View root = inflater.inflate(R.layout.fragment_survey_dialog, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a required view is missing, the exception
      // comes after the root is already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches fragment_survey_dialog. Each required view is fetched in
   * turn; a failed lookup jumps to the shared error path after the labeled block, with id still
   * holding the resource id that failed.
   */
  @NonNull
  public static FragmentSurveyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so at a break it names exactly the view that was not
    // found. If several views are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.addressLine;
      // findChildViewById searches below the root, so the root view itself never satisfies a
      // lookup here.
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

      // The root is taken as parentLayout with no lookup, so this entry can never be the one
      // reported as missing. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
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

      // Reached only when every lookup above has succeeded, so all constructor arguments are
      // non-null.
      return new FragmentSurveyDialogBinding((RelativeLayout) rootView, addressLine, btnBack,
          btnCaptureImage, btnReset, btnSubmit, cardImage1, cardImage2, holderCamera,
          holderOutletDetails, image1, image2, otherImagesHolder, outletName, outletNameL, ownerName,
          parentLayout, pnNo, questionsRecyclerView, toolbar, tvExtraCount, tvNoData, tvTitle,
          userEmail);
    }
    // getResourceName turns the failing numeric id into its package:type/entry form. For example,
    // an absent tvNoData is reported by its resource name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is missing, and no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
