/*
 * Gives typed access to the views of the layout_marki_dialog layout: six numbered image slots,
 * each made of a card, an image view and a remove icon, plus capture, submit, share, title and
 * extra-count views. inflate creates the tree and passes its root to bind. bind resolves every
 * child by id in a fixed order and either builds one instance holding all of them or throws on the
 * first one missing. All fields are final and set once in the constructor, and they are shared
 * with whoever holds the binding.
 */
package com.velsator.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.core.R;

public final class LayoutMarkiDialogBinding implements ViewBinding {
  /**
   * root backs getRoot(); bind passes the same cast root view both here and to the public rootView
   * field, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardHolder;

  /**
   * cardImage1 to cardImage6 are looked up under ids whose digit matches image1 to image6 and
   * removeImg1 to removeImg6; the class itself links the slots no further than that.
   */
  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final MaterialCardView cardImage3;

  @NonNull
  public final MaterialCardView cardImage4;

  @NonNull
  public final MaterialCardView cardImage5;

  @NonNull
  public final MaterialCardView cardImage6;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MaterialCardView otherImagesHolder;

  @NonNull
  public final ImageView removeImg1;

  @NonNull
  public final ImageView removeImg2;

  @NonNull
  public final ImageView removeImg3;

  @NonNull
  public final ImageView removeImg4;

  @NonNull
  public final ImageView removeImg5;

  @NonNull
  public final ImageView removeImg6;

  /**
   * rootView is the root ConstraintLayout, the same object as root; it is reachable both as this
   * field and through getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The barrier is required like every other view, so a layout without rows_bottom_barrier fails
   * bind even though callers may never touch it.
   */
  @NonNull
  public final Barrier rowsBottomBarrier;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvExtraCount;

  /**
   * Arguments must arrive in exactly this order; many neighbours share a type, such as six
   * MaterialCardViews or six ImageViews in a row, so a swapped pair would still compile and
   * silently bind the wrong view.
   */
  private LayoutMarkiDialogBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView btnCaptureImage, @NonNull TextView btnSubmit,
      @NonNull CardView cardHolder, @NonNull MaterialCardView cardImage1,
      @NonNull MaterialCardView cardImage2, @NonNull MaterialCardView cardImage3,
      @NonNull MaterialCardView cardImage4, @NonNull MaterialCardView cardImage5,
      @NonNull MaterialCardView cardImage6, @NonNull ConstraintLayout contentRoot,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ImageView ivShare, @NonNull MaterialCardView otherImagesHolder,
      @NonNull ImageView removeImg1, @NonNull ImageView removeImg2, @NonNull ImageView removeImg3,
      @NonNull ImageView removeImg4, @NonNull ImageView removeImg5, @NonNull ImageView removeImg6,
      @NonNull ConstraintLayout rootView, @NonNull Barrier rowsBottomBarrier,
      @NonNull TextView title, @NonNull AppCompatTextView tvExtraCount) {
    this.root = root;
    this.btnCaptureImage = btnCaptureImage;
    this.btnSubmit = btnSubmit;
    this.cardHolder = cardHolder;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.cardImage3 = cardImage3;
    this.cardImage4 = cardImage4;
    this.cardImage5 = cardImage5;
    this.cardImage6 = cardImage6;
    this.contentRoot = contentRoot;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.ivShare = ivShare;
    this.otherImagesHolder = otherImagesHolder;
    this.removeImg1 = removeImg1;
    this.removeImg2 = removeImg2;
    this.removeImg3 = removeImg3;
    this.removeImg4 = removeImg4;
    this.removeImg5 = removeImg5;
    this.removeImg6 = removeImg6;
    this.rootView = rootView;
    this.rowsBottomBarrier = rowsBottomBarrier;
    this.title = title;
    this.tvExtraCount = tvExtraCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMarkiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root rather than parent, while parent still
    // supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_marki_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkiDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call; for
    // example, if card_holder is absent, id equals R.id.card_holder when the break runs, so the
    // message names card_holder even when later ids are also missing.
    missingId: {
      id = R.id.btnCaptureImage;
      MaterialCardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      // Some ids here are snake_case (btn_submit, card_holder, content_root, rows_bottom_barrier)
      // while the fields are camelCase, so for these views the field name and the resource id
      // differ.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_holder;
      CardView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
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

      id = R.id.cardImage3;
      MaterialCardView cardImage3 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage3 == null) {
        break missingId;
      }

      id = R.id.cardImage4;
      MaterialCardView cardImage4 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage4 == null) {
        break missingId;
      }

      id = R.id.cardImage5;
      MaterialCardView cardImage5 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage5 == null) {
        break missingId;
      }

      id = R.id.cardImage6;
      MaterialCardView cardImage6 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage6 == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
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

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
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

      id = R.id.removeImg1;
      ImageView removeImg1 = ViewBindings.findChildViewById(rootView, id);
      if (removeImg1 == null) {
        break missingId;
      }

      id = R.id.removeImg2;
      ImageView removeImg2 = ViewBindings.findChildViewById(rootView, id);
      if (removeImg2 == null) {
        break missingId;
      }

      id = R.id.removeImg3;
      ImageView removeImg3 = ViewBindings.findChildViewById(rootView, id);
      if (removeImg3 == null) {
        break missingId;
      }

      id = R.id.removeImg4;
      ImageView removeImg4 = ViewBindings.findChildViewById(rootView, id);
      if (removeImg4 == null) {
        break missingId;
      }

      id = R.id.removeImg5;
      ImageView removeImg5 = ViewBindings.findChildViewById(rootView, id);
      if (removeImg5 == null) {
        break missingId;
      }

      id = R.id.removeImg6;
      ImageView removeImg6 = ViewBindings.findChildViewById(rootView, id);
      if (removeImg6 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup covers only views beneath
      // it; a root that is not a ConstraintLayout throws ClassCastException here, after all
      // earlier lookups have succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rows_bottom_barrier;
      Barrier rowsBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rowsBottomBarrier == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      AppCompatTextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object, so root and rootView end up
      // identical.
      return new LayoutMarkiDialogBinding((ConstraintLayout) rootView, btnCaptureImage, btnSubmit,
          cardHolder, cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6,
          contentRoot, image1, image2, image3, image4, image5, image6, ivShare, otherImagesHolder,
          removeImg1, removeImg2, removeImg3, removeImg4, removeImg5, removeImg6, rootView_,
          rowsBottomBarrier, title, tvExtraCount);
    }
    // getResourceName converts the failed id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
