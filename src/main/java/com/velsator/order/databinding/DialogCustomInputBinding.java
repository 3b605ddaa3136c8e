/*
 * Binds the fifteen views of the custom input dialog layout to typed fields. They include a text
 * input with its layout, the resonMenu dropdown with its layout, confirm and cancel buttons, a
 * capture card, two image cards with their images, a share icon, an extra-count label, a holder
 * card and a title. inflate builds the view tree from the dialog_custom_input resource and passes
 * the root to bind. bind looks up every child by id and throws on the first one absent.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.order.R;

public final class DialogCustomInputBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; every public field below is one of its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final TextInputEditText etTextInput;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MaterialCardView otherImagesHolder;

  @NonNull
  public final AutoCompleteTextView resonMenu;

  @NonNull
  public final TextInputLayout textInputLayoutReason;

  @NonNull
  public final TextInputLayout tilTextInput;

  @NonNull
  public final TextView tvCustomInputDialogTitle;

  @NonNull
  public final TextView tvExtraCount;

  private DialogCustomInputBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialCardView btnCaptureImage,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialCardView cardImage1,
      @NonNull MaterialCardView cardImage2, @NonNull TextInputEditText etTextInput,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView ivShare,
      @NonNull MaterialCardView otherImagesHolder, @NonNull AutoCompleteTextView resonMenu,
      @NonNull TextInputLayout textInputLayoutReason, @NonNull TextInputLayout tilTextInput,
      @NonNull TextView tvCustomInputDialogTitle, @NonNull TextView tvExtraCount) {
    // Only bind calls this private constructor, after every lookup has succeeded, so no field is
    // ever null.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCaptureImage = btnCaptureImage;
    this.btnConfirm = btnConfirm;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.etTextInput = etTextInput;
    this.image1 = image1;
    this.image2 = image2;
    this.ivShare = ivShare;
    this.otherImagesHolder = otherImagesHolder;
    this.resonMenu = resonMenu;
    this.textInputLayoutReason = textInputLayoutReason;
    this.tilTextInput = tilTextInput;
    this.tvCustomInputDialogTitle = tvCustomInputDialogTitle;
    this.tvExtraCount = tvExtraCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received and cast, not a new view.
    return rootView;
  }

  @NonNull
  public static DialogCustomInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are not applied and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater create layout parameters suited to
    // that parent. The call still returns the inflated LinearLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_custom_input, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so a parent is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this order is reported.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCaptureImage;
      // The local is typed MaterialCardView, so if the layout's view with this id were of an
      // unrelated class, this assignment would throw ClassCastException instead of breaking to the
      // missing-view path.
      MaterialCardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.etTextInput;
      TextInputEditText etTextInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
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

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.otherImagesHolder;
      MaterialCardView otherImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesHolder == null) {
        break missingId;
      }

      id = R.id.resonMenu;
      // resonMenu is found by its own id like every other view. A layout that renames this id
      // makes bind fail here even if the rest of the layout is intact.
      AutoCompleteTextView resonMenu = ViewBindings.findChildViewById(rootView, id);
      if (resonMenu == null) {
        break missingId;
      }

      id = R.id.textInputLayoutReason;
      TextInputLayout textInputLayoutReason = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutReason == null) {
        break missingId;
      }

      id = R.id.tilTextInput;
      TextInputLayout tilTextInput = ViewBindings.findChildViewById(rootView, id);
      if (tilTextInput == null) {
        break missingId;
      }

      id = R.id.tvCustomInputDialogTitle;
      TextView tvCustomInputDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomInputDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root is another view type.
      return new DialogCustomInputBinding((LinearLayout) rootView, btnCancel, btnCaptureImage,
          btnConfirm, cardImage1, cardImage2, etTextInput, image1, image2, ivShare,
          otherImagesHolder, resonMenu, textInputLayoutReason, tilTextInput, tvCustomInputDialogTitle,
          tvExtraCount);
    }
    // Because id is updated before each lookup, it names the view that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
