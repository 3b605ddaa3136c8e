/*
 * Ties the custom_marki_dialog layout to twenty-one typed child views plus a ConstraintLayout
 * root. inflate creates the tree and hands it to bind, which looks up each child id in a fixed
 * order, leaves the labelled block at the first one not found, and turns that id into an exception
 * message. Only when all twenty-one are found does bind cast the root and call the private
 * constructor, so every public field is non-null once a binding exists. Unlike the
 * LinearLayout-rooted bindings, the root is not also stored as a public field and is reached only
 * through getRoot().
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.core.ui.edittext.NoCopyPasteEditText;
import com.velsator.work_note.R;

public final class CustomMarkiDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot(), and the only reference to the root in this binding, since no public
   * field points to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAssign;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final LinearLayout commonHolder;

  /**
   * Its type comes from com.velsator.core, so bind only passes when the view under etCommonNote has
   * that class.
   */
  @NonNull
  public final NoCopyPasteEditText etCommonNote;

  @NonNull
  public final ConstraintLayout holderAssignedUsers;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView ivAssignedArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView marki;

  @NonNull
  public final MaterialCardView otherImagesHolder;

  @NonNull
  public final RecyclerView rvAssignedUser;

  /**
   * The id is spelt separetor in the layout resources, and the field, variable and R.id name
   * follow it exactly, so renaming one part breaks the lookup.
   */
  @NonNull
  public final View separetor;

  @NonNull
  public final TextView tvAssignCount;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvMachineNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Runs only from bind, after every lookup has returned a non-null view, which is why all
   * parameters are marked NonNull.
   */
  private CustomMarkiDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAssign,
      @NonNull MaterialCardView btnCaptureImage, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialCardView cardImage1, @NonNull MaterialCardView cardImage2,
      @NonNull LinearLayout commonHolder, @NonNull NoCopyPasteEditText etCommonNote,
      @NonNull ConstraintLayout holderAssignedUsers, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView ivAssignedArrow, @NonNull ImageView ivClose,
      @NonNull ImageView ivShare, @NonNull TextView marki,
      @NonNull MaterialCardView otherImagesHolder, @NonNull RecyclerView rvAssignedUser,
      @NonNull View separetor, @NonNull TextView tvAssignCount, @NonNull TextView tvExtraCount,
      @NonNull TextView tvMachineNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnCaptureImage = btnCaptureImage;
    this.btnSubmit = btnSubmit;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.commonHolder = commonHolder;
    this.etCommonNote = etCommonNote;
    this.holderAssignedUsers = holderAssignedUsers;
    this.image2 = image2;
    this.image3 = image3;
    this.ivAssignedArrow = ivAssignedArrow;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.marki = marki;
    this.otherImagesHolder = otherImagesHolder;
    this.rvAssignedUser = rvAssignedUser;
    this.separetor = separetor;
    this.tvAssignCount = tvAssignCount;
    this.tvExtraCount = tvExtraCount;
    this.tvMachineNumber = tvMachineNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog views with no parent and no attaching, so the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the ConstraintLayout root whether or not a
    // parent is given. With attachToParent true, parent must be non-null, otherwise addView below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_marki_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No cast comes first here, so the checks start at once and the root's type is tested only
      // after all of them pass.
      id = R.id.btnAssign;
      // Before each search id is overwritten, so after a break it names the view that was not
      // found. Searches stop at the first null, so later ids in the list stay unchecked.
      ImageView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btnCaptureImage;
      MaterialCardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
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

      id = R.id.commonHolder;
      LinearLayout commonHolder = ViewBindings.findChildViewById(rootView, id);
      if (commonHolder == null) {
        break missingId;
      }

      id = R.id.etCommonNote;
      NoCopyPasteEditText etCommonNote = ViewBindings.findChildViewById(rootView, id);
      if (etCommonNote == null) {
        break missingId;
      }

      id = R.id.holderAssignedUsers;
      ConstraintLayout holderAssignedUsers = ViewBindings.findChildViewById(rootView, id);
      if (holderAssignedUsers == null) {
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

      id = R.id.ivAssignedArrow;
      ImageView ivAssignedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignedArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.marki;
      TextView marki = ViewBindings.findChildViewById(rootView, id);
      if (marki == null) {
        break missingId;
      }

      id = R.id.otherImagesHolder;
      MaterialCardView otherImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesHolder == null) {
        break missingId;
      }

      id = R.id.rvAssignedUser;
      // bind only finds this RecyclerView and passes it on, setting no adapter or layout manager
      // on it.
      RecyclerView rvAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignedUser == null) {
        break missingId;
      }

      id = R.id.separetor;
      View separetor = ViewBindings.findChildViewById(rootView, id);
      if (separetor == null) {
        break missingId;
      }

      id = R.id.tvAssignCount;
      TextView tvAssignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignCount == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = R.id.tvMachineNumber;
      TextView tvMachineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed, so a root that is not a
      // ConstraintLayout but has all twenty-one children fails with ClassCastException at this
      // point instead of a missing-view error.
      return new CustomMarkiDialogBinding((ConstraintLayout) rootView, btnAssign, btnCaptureImage,
          btnSubmit, cardImage1, cardImage2, commonHolder, etCommonNote, holderAssignedUsers,
          image2, image3, ivAssignedArrow, ivClose, ivShare, marki, otherImagesHolder,
          rvAssignedUser, separetor, tvAssignCount, tvExtraCount, tvMachineNumber, tvTitle);
    }
    // Example: if btnAssign and btnCaptureImage are found but btnSubmit is not, id is
    // R.id.btnSubmit here and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
