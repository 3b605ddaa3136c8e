/*
 * Binds the fragment_note_details_wn layout. inflate builds the view tree under a NestedScrollView
 * root and always ends in bind. bind looks up every required child by its R.id and hands them all
 * to the private constructor, which stores them in public final fields. Callers may also call bind
 * directly on a tree they inflated themselves. One region, holderNoteDetails, is wrapped in its
 * own ItemWorkNoteReportBinding rather than kept as a plain view. If any listed ID is absent, bind
 * throws instead of returning a partial object, so every field is non-null once a binding exists.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.work_note.R;
import com.willy.ratingbar.RotationRatingBar;

/**
 * Implements ViewBinding, so callers can use an instance through getRoot alone. Instances come
 * only from bind, because the constructor is private.
 */
public final class FragmentNoteDetailsWnBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. It is the same object
   * bind received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds the child whose R.id matches its name; companyHolder maps to
   * R.id.company_holder. All are final and set once by the constructor, so a binding never points
   * at a different view later, and holding the binding keeps the whole tree reachable.
   */
  @NonNull
  public final ImageView btnAssign;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageButton btnSubmitComment;

  @NonNull
  public final MaterialButton btnSubmitSolution;

  /**
   * Only cardImage1, cardImage2 and cardImage4 are bound, and bind looks up no cardImage3. Code
   * that walks these cards by number must not assume a third.
   */
  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final MaterialCardView cardImage4;

  @NonNull
  public final LinearLayout companyHolder;

  /**
   * etNoteComment and etSolutionComment are the two EditText fields. This class reads no text from
   * them and keeps no state besides the view references.
   */
  @NonNull
  public final EditText etNoteComment;

  @NonNull
  public final EditText etSolutionComment;

  @NonNull
  public final LinearLayout holderAssignedUsers;

  @NonNull
  public final MaterialCardView holderComment;

  @NonNull
  public final MaterialCardView holderExtraCount;

  @NonNull
  public final MaterialCardView holderExtraCount2;

  @NonNull
  public final LinearLayout holderImage;

  @NonNull
  public final LinearLayout holderImage2;

  /**
   * Unlike its neighbours, this field is not the found view itself but the
   * ItemWorkNoteReportBinding built over it. Its children are reached through that nested binding,
   * not through fields here.
   */
  @NonNull
  public final ItemWorkNoteReportBinding holderNoteDetails;

  @NonNull
  public final LinearLayout holderOutlet1;

  @NonNull
  public final LinearLayout holderSolution;

  @NonNull
  public final LinearLayout holderSubmitSolution;

  /**
   * image1 through image4 are all bound, even though only three matching cardImage fields exist.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView imageSol1;

  @NonNull
  public final ImageView imageSol2;

  @NonNull
  public final LinearLayout infoHolder;

  @NonNull
  public final ImageView ivAssignedArrow;

  @NonNull
  public final ImageView ivShareSol;

  @NonNull
  public final MaterialCardView otherImagesHolderSol;

  @NonNull
  public final TextView outletName;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView ownerPhone;

  /**
   * questionsRecyclerView, rvAssignedUser and rvComments are bound as bare RecyclerViews. This
   * class sets no adapter or layout manager on them, so those stay unset until other code attaches
   * them.
   */
  @NonNull
  public final RecyclerView questionsRecyclerView;

  /**
   * Typed as RotationRatingBar from the com.willy.ratingbar library. The layout entry with this ID
   * must be that class or a subclass, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvAssignedUser;

  @NonNull
  public final RecyclerView rvComments;

  /**
   * Kept as a plain View, so any view class in the layout satisfies it; only its absence can make
   * bind fail.
   */
  @NonNull
  public final View separetor;

  @NonNull
  public final TextView title;

  /**
   * topAppBar is typed as a FrameLayout, so only FrameLayout and View methods are available
   * through this field.
   */
  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final TextView tvAssignCount;

  @NonNull
  public final TextView tvAssignForm;

  @NonNull
  public final TextView tvAssignTo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvExtraCount2;

  @NonNull
  public final TextView tvExtraCountSol;

  @NonNull
  public final TextView tvJobAssignTime;

  @NonNull
  public final TextView tvJobDoneTime;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSolutionNote;

  @NonNull
  public final TextView tvSolutionTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAssignForm;

  @NonNull
  public final TextView tvTitleAssignTo;

  @NonNull
  public final TextView tvTitleNote;

  /**
   * Only stores its arguments and checks nothing; it relies on bind to have rejected missing views
   * first. The argument order must match the call in bind exactly, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentNoteDetailsWnBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnAssign, @NonNull LinearLayout btnBack,
      @NonNull MaterialCardView btnCaptureImage, @NonNull Button btnEdit,
      @NonNull ImageButton btnSubmitComment, @NonNull MaterialButton btnSubmitSolution,
      @NonNull MaterialCardView cardImage1, @NonNull MaterialCardView cardImage2,
      @NonNull MaterialCardView cardImage4, @NonNull LinearLayout companyHolder,
      @NonNull EditText etNoteComment, @NonNull EditText etSolutionComment,
      @NonNull LinearLayout holderAssignedUsers, @NonNull MaterialCardView holderComment,
      @NonNull MaterialCardView holderExtraCount, @NonNull MaterialCardView holderExtraCount2,
      @NonNull LinearLayout holderImage, @NonNull LinearLayout holderImage2,
      @NonNull ItemWorkNoteReportBinding holderNoteDetails, @NonNull LinearLayout holderOutlet1,
      @NonNull LinearLayout holderSolution, @NonNull LinearLayout holderSubmitSolution,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView imageSol1, @NonNull ImageView imageSol2,
      @NonNull LinearLayout infoHolder, @NonNull ImageView ivAssignedArrow,
      @NonNull ImageView ivShareSol, @NonNull MaterialCardView otherImagesHolderSol,
      @NonNull TextView outletName, @NonNull TextView ownerName, @NonNull TextView ownerPhone,
      @NonNull RecyclerView questionsRecyclerView, @NonNull RotationRatingBar ratingBar,
      @NonNull RecyclerView rvAssignedUser, @NonNull RecyclerView rvComments,
      @NonNull View separetor, @NonNull TextView title, @NonNull FrameLayout topAppBar,
      @NonNull TextView tvAssignCount, @NonNull TextView tvAssignForm, @NonNull TextView tvAssignTo,
      @NonNull TextView tvDate, @NonNull TextView tvExtraCount, @NonNull TextView tvExtraCount2,
      @NonNull TextView tvExtraCountSol, @NonNull TextView tvJobAssignTime,
      @NonNull TextView tvJobDoneTime, @NonNull TextView tvJobStatus, @NonNull TextView tvNote,
      @NonNull TextView tvSolutionNote, @NonNull TextView tvSolutionTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleAssignForm, @NonNull TextView tvTitleAssignTo,
      @NonNull TextView tvTitleNote) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnBack = btnBack;
    this.btnCaptureImage = btnCaptureImage;
    this.btnEdit = btnEdit;
    this.btnSubmitComment = btnSubmitComment;
    this.btnSubmitSolution = btnSubmitSolution;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.cardImage4 = cardImage4;
    this.companyHolder = companyHolder;
    this.etNoteComment = etNoteComment;
    this.etSolutionComment = etSolutionComment;
    this.holderAssignedUsers = holderAssignedUsers;
    this.holderComment = holderComment;
    this.holderExtraCount = holderExtraCount;
    this.holderExtraCount2 = holderExtraCount2;
    this.holderImage = holderImage;
    this.holderImage2 = holderImage2;
    this.holderNoteDetails = holderNoteDetails;
    this.holderOutlet1 = holderOutlet1;
    this.holderSolution = holderSolution;
    this.holderSubmitSolution = holderSubmitSolution;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imageSol1 = imageSol1;
    this.imageSol2 = imageSol2;
    this.infoHolder = infoHolder;
    this.ivAssignedArrow = ivAssignedArrow;
    this.ivShareSol = ivShareSol;
    this.otherImagesHolderSol = otherImagesHolderSol;
    this.outletName = outletName;
    this.ownerName = ownerName;
    this.ownerPhone = ownerPhone;
    this.questionsRecyclerView = questionsRecyclerView;
    this.ratingBar = ratingBar;
    this.rvAssignedUser = rvAssignedUser;
    this.rvComments = rvComments;
    this.separetor = separetor;
    this.title = title;
    this.topAppBar = topAppBar;
    this.tvAssignCount = tvAssignCount;
    this.tvAssignForm = tvAssignForm;
    this.tvAssignTo = tvAssignTo;
    this.tvDate = tvDate;
    this.tvExtraCount = tvExtraCount;
    this.tvExtraCount2 = tvExtraCount2;
    this.tvExtraCountSol = tvExtraCountSol;
    this.tvJobAssignTime = tvJobAssignTime;
    this.tvJobDoneTime = tvJobDoneTime;
    this.tvJobStatus = tvJobStatus;
    this.tvNote = tvNote;
    this.tvSolutionNote = tvSolutionNote;
    this.tvSolutionTitle = tvSolutionTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTitle = tvTitle;
    this.tvTitleAssignForm = tvTitleAssignForm;
    this.tvTitleAssignTo = tvTitleAssignTo;
    this.tvTitleNote = tvTitleNote;
  }

  /**
   * Returns the stored root with no lookup. This is the view to place on screen, and the top of
   * the tree that every field belongs to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent, LayoutInflater
   * builds no LayoutParams from the root's layout attributes, so whoever adds the root later gets
   * default params unless it sets them.
   */
  @NonNull
  public static FragmentNoteDetailsWnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets LayoutParams suited to it, always with
   * attach false. It then adds the root itself when attachToParent is true. Either way it returns
   * the binding over the inflated root, not over parent.
   */
  @NonNull
  public static FragmentNoteDetailsWnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout's own root. With true,
    // LayoutInflater would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_note_details_wn, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order and stops at the first absent one. When several are missing,
   * the message names only the earliest in this sequence; for example, btnAssign is reported
   * before btnBack. Accepts any tree built from this layout, including one inflated elsewhere, but
   * the final cast requires the root itself to be a NestedScrollView.
   */
  @NonNull
  public static FragmentNoteDetailsWnBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, never after, because the code after the block reads
      // whichever value was set last to name the failure.
      id = R.id.btnAssign;
      // The lookup is generic, so its result is cast to the declared local type. A view with this
      // ID but another class throws ClassCastException here rather than taking the missing-view
      // path.
      ImageView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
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

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSubmitComment;
      ImageButton btnSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitComment == null) {
        break missingId;
      }

      id = R.id.btnSubmitSolution;
      MaterialButton btnSubmitSolution = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSolution == null) {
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

      id = R.id.cardImage4;
      MaterialCardView cardImage4 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage4 == null) {
        break missingId;
      }

      id = R.id.company_holder;
      LinearLayout companyHolder = ViewBindings.findChildViewById(rootView, id);
      if (companyHolder == null) {
        break missingId;
      }

      id = R.id.etNoteComment;
      EditText etNoteComment = ViewBindings.findChildViewById(rootView, id);
      if (etNoteComment == null) {
        break missingId;
      }

      id = R.id.etSolutionComment;
      EditText etSolutionComment = ViewBindings.findChildViewById(rootView, id);
      if (etSolutionComment == null) {
        break missingId;
      }

      id = R.id.holderAssignedUsers;
      LinearLayout holderAssignedUsers = ViewBindings.findChildViewById(rootView, id);
      if (holderAssignedUsers == null) {
        break missingId;
      }

      id = R.id.holderComment;
      MaterialCardView holderComment = ViewBindings.findChildViewById(rootView, id);
      if (holderComment == null) {
        break missingId;
      }

      id = R.id.holderExtraCount;
      MaterialCardView holderExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (holderExtraCount == null) {
        break missingId;
      }

      id = R.id.holderExtraCount2;
      MaterialCardView holderExtraCount2 = ViewBindings.findChildViewById(rootView, id);
      if (holderExtraCount2 == null) {
        break missingId;
      }

      id = R.id.holderImage;
      LinearLayout holderImage = ViewBindings.findChildViewById(rootView, id);
      if (holderImage == null) {
        break missingId;
      }

      id = R.id.holderImage2;
      LinearLayout holderImage2 = ViewBindings.findChildViewById(rootView, id);
      if (holderImage2 == null) {
        break missingId;
      }

      id = R.id.holderNoteDetails;
      // Fetched as a plain View because its concrete children are handled by
      // ItemWorkNoteReportBinding, not here.
      View holderNoteDetails = ViewBindings.findChildViewById(rootView, id);
      if (holderNoteDetails == null) {
        break missingId;
      }
      // The nested binding is built inside the labeled block, before the remaining lookups run. If
      // that call throws, the exception leaves this method directly rather than through the
      // missing-ID message below.
      ItemWorkNoteReportBinding binding_holderNoteDetails = ItemWorkNoteReportBinding.bind(holderNoteDetails);

      id = R.id.holderOutlet1;
      LinearLayout holderOutlet1 = ViewBindings.findChildViewById(rootView, id);
      if (holderOutlet1 == null) {
        break missingId;
      }

      id = R.id.holderSolution;
      LinearLayout holderSolution = ViewBindings.findChildViewById(rootView, id);
      if (holderSolution == null) {
        break missingId;
      }

      id = R.id.holderSubmitSolution;
      LinearLayout holderSubmitSolution = ViewBindings.findChildViewById(rootView, id);
      if (holderSubmitSolution == null) {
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

      id = R.id.imageSol1;
      ImageView imageSol1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSol1 == null) {
        break missingId;
      }

      id = R.id.imageSol2;
      ImageView imageSol2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSol2 == null) {
        break missingId;
      }

      id = R.id.infoHolder;
      LinearLayout infoHolder = ViewBindings.findChildViewById(rootView, id);
      if (infoHolder == null) {
        break missingId;
      }

      id = R.id.ivAssignedArrow;
      ImageView ivAssignedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignedArrow == null) {
        break missingId;
      }

      id = R.id.ivShareSol;
      ImageView ivShareSol = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSol == null) {
        break missingId;
      }

      id = R.id.otherImagesHolderSol;
      MaterialCardView otherImagesHolderSol = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesHolderSol == null) {
        break missingId;
      }

      id = R.id.outletName;
      TextView outletName = ViewBindings.findChildViewById(rootView, id);
      if (outletName == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.ownerPhone;
      TextView ownerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhone == null) {
        break missingId;
      }

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RotationRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvAssignedUser;
      RecyclerView rvAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignedUser == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      // Same null check as the typed lookups; because the local is a plain View, only absence can
      // fail here.
      id = R.id.separetor;
      View separetor = ViewBindings.findChildViewById(rootView, id);
      if (separetor == null) {
        break missingId;
      }

      // title and tvTitle are separate IDs and separate fields, and both must be present for bind
      // to succeed.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      FrameLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvAssignCount;
      TextView tvAssignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignCount == null) {
        break missingId;
      }

      id = R.id.tvAssignForm;
      TextView tvAssignForm = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignForm == null) {
        break missingId;
      }

      id = R.id.tvAssignTo;
      TextView tvAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = R.id.tvExtraCount2;
      TextView tvExtraCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount2 == null) {
        break missingId;
      }

      id = R.id.tvExtraCountSol;
      TextView tvExtraCountSol = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCountSol == null) {
        break missingId;
      }

      id = R.id.tvJobAssignTime;
      TextView tvJobAssignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJobAssignTime == null) {
        break missingId;
      }

      id = R.id.tvJobDoneTime;
      TextView tvJobDoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDoneTime == null) {
        break missingId;
      }

      id = R.id.tvJobStatus;
      TextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSolutionNote;
      TextView tvSolutionNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionNote == null) {
        break missingId;
      }

      id = R.id.tvSolutionTitle;
      TextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAssignForm;
      TextView tvTitleAssignForm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAssignForm == null) {
        break missingId;
      }

      id = R.id.tvTitleAssignTo;
      TextView tvTitleAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAssignTo == null) {
        break missingId;
      }

      id = R.id.tvTitleNote;
      TextView tvTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNote == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is the one check not
      // covered by the missing-ID path, and it throws ClassCastException if the root is another
      // class.
      return new FragmentNoteDetailsWnBinding((NestedScrollView) rootView, btnAssign, btnBack,
          btnCaptureImage, btnEdit, btnSubmitComment, btnSubmitSolution, cardImage1, cardImage2,
          cardImage4, companyHolder, etNoteComment, etSolutionComment, holderAssignedUsers,
          holderComment, holderExtraCount, holderExtraCount2, holderImage, holderImage2,
          binding_holderNoteDetails, holderOutlet1, holderSolution, holderSubmitSolution, image1,
          image2, image3, image4, imageSol1, imageSol2, infoHolder, ivAssignedArrow, ivShareSol,
          otherImagesHolderSol, outletName, ownerName, ownerPhone, questionsRecyclerView, ratingBar,
          rvAssignedUser, rvComments, separetor, title, topAppBar, tvAssignCount, tvAssignForm,
          tvAssignTo, tvDate, tvExtraCount, tvExtraCount2, tvExtraCountSol, tvJobAssignTime,
          tvJobDoneTime, tvJobStatus, tvNote, tvSolutionNote, tvSolutionTitle, tvStatus,
          tvStatusTitle, tvTitle, tvTitleAssignForm, tvTitleAssignTo, tvTitleNote);
    }
    // Runs only after a break, when id holds the first missing ID. getResourceName turns it into
    // the full package:type/entry form for the message; for example, a missing R.id.btnEdit yields
    // a name ending in id/btnEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so bind never returns null and callers see a single
    // exception type for any missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
