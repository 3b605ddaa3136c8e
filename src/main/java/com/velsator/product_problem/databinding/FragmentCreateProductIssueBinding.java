/*
 * Gives typed access to the views of the fragment_create_product_issue layout: text inputs (two
 * TextInputEditText and a plain EditText), two MaterialButtons, image and text views, and the
 * layouts grouping them, all under a NestedScrollView root. inflate creates the layout and passes
 * its root to bind, which resolves 35 children by ID in a fixed order and then passes them
 * positionally to the private constructor. Any absent child aborts with a NullPointerException, so
 * a partly filled binding is never returned.
 */
package com.velsator.product_problem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.product_problem.R;

public final class FragmentCreateProductIssueBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to NestedScrollView, so binding a
   * view of another type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every bound view is public and final: callers read them directly, and each is set exactly once
   * in the constructor, non-null because bind rejects absent children before calling it.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout cardAddImage;

  @NonNull
  public final ConstraintLayout cardAddVideo;

  @NonNull
  public final ConstraintLayout cardRecordVoice;

  @NonNull
  public final ImageView challengeArrow;

  /**
   * One of three text inputs; etIssueTitle and tilDescription are TextInputEditText while search
   * is a plain EditText, so methods specific to TextInputEditText work only on the first two.
   */
  @NonNull
  public final TextInputEditText etIssueTitle;

  @NonNull
  public final ConstraintLayout holderCommonIv;

  @NonNull
  public final ConstraintLayout holderProductDropdown;

  /**
   * holderSearch is a CardView, unlike the ConstraintLayout holders around it, so code treating
   * all holders as ConstraintLayout would not compile for this one.
   */
  @NonNull
  public final CardView holderSearch;

  /**
   * iv1 to iv3 are ShapeableImageView, so a shape appearance can be set on them; iv4 below is a
   * TextView even though it shares the prefix.
   */
  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  /**
   * Bound as a TextView, so image setters such as setImageResource are not available on it.
   */
  @NonNull
  public final TextView iv4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextInputEditText tilDescription;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvAddVideo;

  @NonNull
  public final TextView tvAttachmentsLabel;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvIssueTitleLabel;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvProductLabel;

  @NonNull
  public final TextView tvRecordVoice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * All parameters are positional, and many share a type (eleven TextView and nine ImageView
   * parameters), so an argument swapped in bind would compile and silently bind the wrong view;
   * the order here must match the call in bind.
   */
  private FragmentCreateProductIssueBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout cardAddImage, @NonNull ConstraintLayout cardAddVideo,
      @NonNull ConstraintLayout cardRecordVoice, @NonNull ImageView challengeArrow,
      @NonNull TextInputEditText etIssueTitle, @NonNull ConstraintLayout holderCommonIv,
      @NonNull ConstraintLayout holderProductDropdown, @NonNull CardView holderSearch,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull ShapeableImageView iv3, @NonNull TextView iv4, @NonNull ImageView ivBack,
      @NonNull ImageView ivCapture, @NonNull ImageView ivImageIcon,
      @NonNull ImageView ivPlayButton, @NonNull ImageView ivShare,
      @NonNull ImageView ivVideoIcon, @NonNull ImageView ivVideoThumbnail,
      @NonNull ImageView ivVoiceIcon, @NonNull LinearLayout llBottomButtons,
      @NonNull EditText search, @NonNull TextInputEditText tilDescription,
      @NonNull TextView tvAddImage, @NonNull TextView tvAddVideo,
      @NonNull TextView tvAttachmentsLabel, @NonNull TextView tvDescriptionLabel,
      @NonNull TextView tvIssueTitleLabel, @NonNull TextView tvOthers,
      @NonNull TextView tvProductLabel, @NonNull TextView tvRecordVoice,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cardAddImage = cardAddImage;
    this.cardAddVideo = cardAddVideo;
    this.cardRecordVoice = cardRecordVoice;
    this.challengeArrow = challengeArrow;
    this.etIssueTitle = etIssueTitle;
    this.holderCommonIv = holderCommonIv;
    this.holderProductDropdown = holderProductDropdown;
    this.holderSearch = holderSearch;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBack = ivBack;
    this.ivCapture = ivCapture;
    this.ivImageIcon = ivImageIcon;
    this.ivPlayButton = ivPlayButton;
    this.ivShare = ivShare;
    this.ivVideoIcon = ivVideoIcon;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.ivVoiceIcon = ivVoiceIcon;
    this.llBottomButtons = llBottomButtons;
    this.search = search;
    this.tilDescription = tilDescription;
    this.tvAddImage = tvAddImage;
    this.tvAddVideo = tvAddVideo;
    this.tvAttachmentsLabel = tvAttachmentsLabel;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvIssueTitleLabel = tvIssueTitleLabel;
    this.tvOthers = tvOthers;
    this.tvProductLabel = tvProductLabel;
    this.tvRecordVoice = tvRecordVoice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Satisfies ViewBinding with the narrower NestedScrollView return type, so callers get
    // scroll-view methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentCreateProductIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProductIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout root, which bind needs,
    // rather than parent; parent still supplies layout parameters, and the explicit addView below
    // does the attaching. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_create_product_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProductIssueBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, so when several views are absent only
      // the earliest in this sequence is named; for example, btnCancel is reported before tvTitle.
      id = R.id.btnCancel;
      // findChildViewById returns the view cast to the declared type; a view with the right ID but
      // the wrong class throws ClassCastException at this assignment instead of taking the break.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardAddImage;
      ConstraintLayout cardAddImage = ViewBindings.findChildViewById(rootView, id);
      if (cardAddImage == null) {
        break missingId;
      }

      id = R.id.cardAddVideo;
      ConstraintLayout cardAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardAddVideo == null) {
        break missingId;
      }

      id = R.id.cardRecordVoice;
      ConstraintLayout cardRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (cardRecordVoice == null) {
        break missingId;
      }

      // Resource IDs in snake_case, such as challenge_arrow, map to camelCase fields, such as
      // challengeArrow; renaming the ID in the layout breaks this R.id reference until both it and
      // the field are changed.
      id = R.id.challenge_arrow;
      ImageView challengeArrow = ViewBindings.findChildViewById(rootView, id);
      if (challengeArrow == null) {
        break missingId;
      }

      id = R.id.et_issue_title;
      TextInputEditText etIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (etIssueTitle == null) {
        break missingId;
      }

      id = R.id.holder_common_iv;
      ConstraintLayout holderCommonIv = ViewBindings.findChildViewById(rootView, id);
      if (holderCommonIv == null) {
        break missingId;
      }

      id = R.id.holder_product_dropdown;
      ConstraintLayout holderProductDropdown = ViewBindings.findChildViewById(rootView, id);
      if (holderProductDropdown == null) {
        break missingId;
      }

      id = R.id.holder_search;
      CardView holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      // iv_4 is looked up as a TextView; a view with this ID that is not a TextView or one of its
      // subclasses fails with ClassCastException.
      id = R.id.iv_4;
      TextView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.ivImageIcon;
      ImageView ivImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayButton;
      ImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      ImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      // search is typed as a plain EditText, so a TextInputEditText at this ID would also be
      // accepted, since it is a subclass.
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // tilDescription is bound as a TextInputEditText, so its text can be read directly from this
      // field.
      id = R.id.tilDescription;
      TextInputEditText tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvAddVideo;
      TextView tvAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideo == null) {
        break missingId;
      }

      id = R.id.tvAttachmentsLabel;
      TextView tvAttachmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentsLabel == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLabel;
      TextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvIssueTitleLabel;
      TextView tvIssueTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_others;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvProductLabel;
      TextView tvProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordVoice;
      TextView tvRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVoice == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds can the binding be built, so a layout
      // missing any view never yields a binding.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; the root is cast to
      // NestedScrollView here, so a layout whose root is another type throws ClassCastException.
      return new FragmentCreateProductIssueBinding((NestedScrollView) rootView, btnCancel, btnSubmit,
          cardAddImage, cardAddVideo, cardRecordVoice, challengeArrow, etIssueTitle,
          holderCommonIv, holderProductDropdown, holderSearch, iv1, iv2, iv3, iv4, ivBack,
          ivCapture, ivImageIcon, ivPlayButton, ivShare, ivVideoIcon, ivVideoThumbnail,
          ivVoiceIcon, llBottomButtons, search, tilDescription, tvAddImage, tvAddVideo,
          tvAttachmentsLabel, tvDescriptionLabel, tvIssueTitleLabel, tvOthers, tvProductLabel,
          tvRecordVoice, tvSubtitle, tvTitle);
    }
    // Reached only through a break, with id holding the ID that failed; getResourceName turns it
    // into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a resource exception; the message ends in the
    // resource name, for example id/tvTitle when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
