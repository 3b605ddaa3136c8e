/*
 * Binds the fragment_non_productive layout into an immutable holder whose public fields callers
 * read directly. inflate builds the view tree and bind collects its required children. The root
 * view itself doubles as the fgHome field. The layReason child is wrapped in a nested
 * DropdownBinding rather than stored as a raw view. A missing child ends bind with a
 * NullPointerException that names its id, and later children are then never searched.
 */
package com.norlavex.spro.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class FragmentNonProductiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText EditTextRemrk;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final Button btnSubmitOrder;

  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  /**
   * Same object as rootView. bind takes it from the root cast, not from a child lookup, so
   * getRoot() and fgHome are interchangeable.
   */
  @NonNull
  public final LinearLayout fgHome;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * A nested binding built over the layReason view, not a view itself; the views under it are
   * reached through this DropdownBinding.
   */
  @NonNull
  public final DropdownBinding layReason;

  @NonNull
  public final MaterialCardView otherImagesHolder;

  @NonNull
  public final TextView restRemark;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  /**
   * bind is the only caller and has already checked every argument for null.
   */
  private FragmentNonProductiveBinding(@NonNull LinearLayout rootView,
      @NonNull EditText EditTextRemrk, @NonNull MaterialCardView btnCaptureImage,
      @NonNull Button btnSubmitOrder, @NonNull MaterialCardView cardImage1,
      @NonNull MaterialCardView cardImage2, @NonNull LinearLayout fgHome, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull DropdownBinding layReason,
      @NonNull MaterialCardView otherImagesHolder, @NonNull TextView restRemark,
      @NonNull TextView tvExtraCount, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.EditTextRemrk = EditTextRemrk;
    this.btnCaptureImage = btnCaptureImage;
    this.btnSubmitOrder = btnSubmitOrder;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.fgHome = fgHome;
    this.image1 = image1;
    this.image2 = image2;
    this.layReason = layReason;
    this.otherImagesHolder = otherImagesHolder;
    this.restRemark = restRemark;
    this.tvExtraCount = tvExtraCount;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonProductiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonProductiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated LinearLayout rather than the
    // parent. When attachToParent is true, the view is added to the parent afterwards, and the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_non_productive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonProductiveBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The lookups follow a fixed order. id is set before each search, so a break reports the
      // view that was actually missing.
      id = R.id.EditText_remrk;
      EditText EditTextRemrk = ViewBindings.findChildViewById(rootView, id);
      if (EditTextRemrk == null) {
        break missingId;
      }

      id = R.id.btnCaptureImage;
      MaterialCardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.btn_SubmitOrder;
      Button btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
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

      // No lookup happens here, so this step cannot report a missing view. The cast does throw
      // ClassCastException when the root is not a LinearLayout, and that happens before image1 and
      // the later children are checked.
      LinearLayout fgHome = (LinearLayout) rootView;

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

      id = R.id.layReason;
      // Held as a plain View because it only serves as the root for the nested binding below.
      View layReason = ViewBindings.findChildViewById(rootView, id);
      if (layReason == null) {
        break missingId;
      }
      // Runs only after layReason was found non-null. Nothing here catches exceptions, so anything
      // DropdownBinding.bind throws passes straight out of this method.
      DropdownBinding binding_layReason = DropdownBinding.bind(layReason);

      id = R.id.otherImagesHolder;
      MaterialCardView otherImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesHolder == null) {
        break missingId;
      }

      id = R.id.rest_remark;
      TextView restRemark = ViewBindings.findChildViewById(rootView, id);
      if (restRemark == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as the root and once, already cast, as
      // fgHome.
      return new FragmentNonProductiveBinding((LinearLayout) rootView, EditTextRemrk,
          btnCaptureImage, btnSubmitOrder, cardImage1, cardImage2, fgHome, image1, image2,
          binding_layReason, otherImagesHolder, restRemark, tvExtraCount, tvLocation,
          tvLocationTitle);
    }
    // Example: every view up to cardImage2 is present but image1 is absent. id is then R.id.image1
    // when the break fires, and getResourceName turns it into a readable name of the form
    // package:id/image1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
