/*
 * Holds typed references to the root and the 38 child views of the fragment_survay_india layout,
 * so callers read fields instead of looking views up. inflate builds the view tree from that
 * layout, adds the root to the parent only when asked, and then hands the tree to bind. bind looks
 * up each child by id in a fixed order and throws on the first one it cannot find. Otherwise it
 * calls the private constructor, which only stores the views. Every field is final, so the set of
 * views a binding refers to never changes after bind returns.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.work_note.R;

/**
 * Instances come only from bind, so once a caller holds one, every public field refers to a view
 * that was present in the tree.
 */
public final class FragmentSurvayIndiaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to ConstraintLayout, so
   * the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout assignedUserContainer;

  @NonNull
  public final AppCompatImageView btnAssignUser;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnReport;

  @NonNull
  public final FrameLayout btnReset;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox cbChallenge;

  @NonNull
  public final ImageView challengeArrow;

  @NonNull
  public final TextInputEditText etChallengeComment;

  @NonNull
  public final TextInputEditText etCommonNote;

  @NonNull
  public final TextInputEditText etOtherChallenge;

  /**
   * Required like every other field: if the layout has no view with this id, bind throws.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout holderAddMoreUser;

  @NonNull
  public final ConstraintLayout holderAssignedUser;

  @NonNull
  public final ConstraintLayout holderChallenge;

  @NonNull
  public final ConstraintLayout holderChallengeCmnt;

  @NonNull
  public final ConstraintLayout holderChallengeList;

  @NonNull
  public final ConstraintLayout holderCommonIv;

  @NonNull
  public final ConstraintLayout holderOutlet;

  @NonNull
  public final TabLayout holderTab;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  /**
   * Declared as a TextView, unlike iv1 to iv3, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView iv4;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ShapeableImageView ivOutlet;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvChallenge;

  @NonNull
  public final RecyclerView rvSurveyItem;

  @NonNull
  public final RecyclerView rvUserAssigned;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAssignedUsers;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvOutletAddress;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final ImageView userAssignedArrow;

  /**
   * The constructor is private so that bind is the only entry, and bind has already checked each
   * argument for null. The argument order must match the call in bind exactly, because many
   * parameters share a type and a swap such as holderAssignedUser with holderChallenge would still
   * compile.
   */
  private FragmentSurvayIndiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout assignedUserContainer, @NonNull AppCompatImageView btnAssignUser,
      @NonNull LinearLayout btnBack, @NonNull MaterialCardView btnReport,
      @NonNull FrameLayout btnReset, @NonNull TextView btnSubmit, @NonNull CheckBox cbChallenge,
      @NonNull ImageView challengeArrow, @NonNull TextInputEditText etChallengeComment,
      @NonNull TextInputEditText etCommonNote, @NonNull TextInputEditText etOtherChallenge,
      @NonNull Guideline guideline2, @NonNull LinearLayout holderAddMoreUser,
      @NonNull ConstraintLayout holderAssignedUser, @NonNull ConstraintLayout holderChallenge,
      @NonNull ConstraintLayout holderChallengeCmnt, @NonNull ConstraintLayout holderChallengeList,
      @NonNull ConstraintLayout holderCommonIv, @NonNull ConstraintLayout holderOutlet,
      @NonNull TabLayout holderTab, @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull ShapeableImageView iv3, @NonNull TextView iv4, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCapture, @NonNull ShapeableImageView ivOutlet, @NonNull ImageView ivShare,
      @NonNull RecyclerView rvChallenge, @NonNull RecyclerView rvSurveyItem,
      @NonNull RecyclerView rvUserAssigned, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout toolbar, @NonNull TextView tvAssignedUsers, @NonNull TextView tvOthers,
      @NonNull TextView tvOutletAddress, @NonNull TextView tvOutletName,
      @NonNull ImageView userAssignedArrow) {
    this.rootView = rootView;
    this.assignedUserContainer = assignedUserContainer;
    this.btnAssignUser = btnAssignUser;
    this.btnBack = btnBack;
    this.btnReport = btnReport;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.cbChallenge = cbChallenge;
    this.challengeArrow = challengeArrow;
    this.etChallengeComment = etChallengeComment;
    this.etCommonNote = etCommonNote;
    this.etOtherChallenge = etOtherChallenge;
    this.guideline2 = guideline2;
    this.holderAddMoreUser = holderAddMoreUser;
    this.holderAssignedUser = holderAssignedUser;
    this.holderChallenge = holderChallenge;
    this.holderChallengeCmnt = holderChallengeCmnt;
    this.holderChallengeList = holderChallengeList;
    this.holderCommonIv = holderCommonIv;
    this.holderOutlet = holderOutlet;
    this.holderTab = holderTab;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivCamera = ivCamera;
    this.ivCapture = ivCapture;
    this.ivOutlet = ivOutlet;
    this.ivShare = ivShare;
    this.rvChallenge = rvChallenge;
    this.rvSurveyItem = rvSurveyItem;
    this.rvUserAssigned = rvUserAssigned;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAssignedUsers = tvAssignedUsers;
    this.tvOthers = tvOthers;
    this.tvOutletAddress = tvOutletAddress;
    this.tvOutletName = tvOutletName;
    this.userAssignedArrow = userAssignedArrow;
  }

  /**
   * Returns the same view that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against, and the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentSurvayIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurvayIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps the returned view as the layout
    // root itself. With true, LayoutInflater returns the parent instead, and bind would search
    // from and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_survay_india, parent, false);
    // Even when this is false, the parent passed to the inflater still supplies layout params for
    // the root, so the root is sized for the parent without being added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the lookups whether or not the root was attached.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only on one built by inflate.
   */
  @NonNull
  public static FragmentSurvayIndiaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id left in `id` for the error message.
    int id;
    // Breaking out of this block is the only way to reach the throw below, and the return at its
    // end is the only way to succeed.
    missingId: {
      id = R.id.assigned_user_container;
      // findChildViewById searches the root's descendants for the id, and a null result means no
      // view in the tree has it.
      LinearLayout assignedUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedUserContainer == null) {
        break missingId;
      }

      // Ids mix camelCase (btnAssignUser) and snake_case (btn_submit). Fields are bound by these
      // lookups, not derived from the id spelling.
      id = R.id.btnAssignUser;
      AppCompatImageView btnAssignUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignUser == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialCardView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnReset;
      FrameLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // The field btnSubmit comes from the id btn_submit; renaming the id in the layout without
      // changing this line leaves it unresolved at compile time.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_challenge;
      CheckBox cbChallenge = ViewBindings.findChildViewById(rootView, id);
      if (cbChallenge == null) {
        break missingId;
      }

      id = R.id.challenge_arrow;
      ImageView challengeArrow = ViewBindings.findChildViewById(rootView, id);
      if (challengeArrow == null) {
        break missingId;
      }

      id = R.id.et_challenge_comment;
      TextInputEditText etChallengeComment = ViewBindings.findChildViewById(rootView, id);
      if (etChallengeComment == null) {
        break missingId;
      }

      id = R.id.et_common_note;
      TextInputEditText etCommonNote = ViewBindings.findChildViewById(rootView, id);
      if (etCommonNote == null) {
        break missingId;
      }

      id = R.id.et_other_challenge;
      TextInputEditText etOtherChallenge = ViewBindings.findChildViewById(rootView, id);
      if (etOtherChallenge == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.holder_add_more_user;
      LinearLayout holderAddMoreUser = ViewBindings.findChildViewById(rootView, id);
      if (holderAddMoreUser == null) {
        break missingId;
      }

      id = R.id.holder_assigned_user;
      ConstraintLayout holderAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (holderAssignedUser == null) {
        break missingId;
      }

      id = R.id.holder_challenge;
      ConstraintLayout holderChallenge = ViewBindings.findChildViewById(rootView, id);
      if (holderChallenge == null) {
        break missingId;
      }

      id = R.id.holder_challenge_cmnt;
      ConstraintLayout holderChallengeCmnt = ViewBindings.findChildViewById(rootView, id);
      if (holderChallengeCmnt == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the capital L here must match the id in the layout
      // exactly.
      id = R.id.holder_challenge_List;
      ConstraintLayout holderChallengeList = ViewBindings.findChildViewById(rootView, id);
      if (holderChallengeList == null) {
        break missingId;
      }

      id = R.id.holder_common_iv;
      ConstraintLayout holderCommonIv = ViewBindings.findChildViewById(rootView, id);
      if (holderCommonIv == null) {
        break missingId;
      }

      id = R.id.holder_outlet;
      ConstraintLayout holderOutlet = ViewBindings.findChildViewById(rootView, id);
      if (holderOutlet == null) {
        break missingId;
      }

      id = R.id.holder_tab;
      TabLayout holderTab = ViewBindings.findChildViewById(rootView, id);
      if (holderTab == null) {
        break missingId;
      }

      // This lookup binds the id iv_1 to the field iv1; the same holds for iv_2 to iv_4.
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

      id = R.id.iv_4;
      // findChildViewById is generic and unchecked. If the view with this id is not a TextView,
      // the failure shows up as a ClassCastException at this assignment rather than as the
      // missing-view error below.
      TextView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_outlet;
      ShapeableImageView ivOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivOutlet == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_challenge;
      RecyclerView rvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenge == null) {
        break missingId;
      }

      id = R.id.rv_survey_item;
      RecyclerView rvSurveyItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyItem == null) {
        break missingId;
      }

      id = R.id.rv_user_assigned;
      RecyclerView rvUserAssigned = ViewBindings.findChildViewById(rootView, id);
      if (rvUserAssigned == null) {
        break missingId;
      }

      // The scroll container is required too; the check does not depend on whether the other views
      // sit inside it.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_assigned_users;
      TextView tvAssignedUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedUsers == null) {
        break missingId;
      }

      id = R.id.tv_others;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tv_outlet_address;
      TextView tvOutletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletAddress == null) {
        break missingId;
      }

      id = R.id.tv_outlet_name;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // This is the last lookup, so control reaches the constructor only after all 38 views are
      // found.
      id = R.id.user_assigned_arrow;
      ImageView userAssignedArrow = ViewBindings.findChildViewById(rootView, id);
      if (userAssignedArrow == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type fails here with a
      // ClassCastException, after all the child lookups have passed.
      return new FragmentSurvayIndiaBinding((ConstraintLayout) rootView, assignedUserContainer,
          btnAssignUser, btnBack, btnReport, btnReset, btnSubmit, cbChallenge, challengeArrow,
          etChallengeComment, etCommonNote, etOtherChallenge, guideline2, holderAddMoreUser,
          holderAssignedUser, holderChallenge, holderChallengeCmnt, holderChallengeList,
          holderCommonIv, holderOutlet, holderTab, iv1, iv2, iv3, iv4, ivCamera, ivCapture,
          ivOutlet, ivShare, rvChallenge, rvSurveyItem, rvUserAssigned, scrollView, toolbar,
          tvAssignedUsers, tvOthers, tvOutletAddress, tvOutletName, userAssignedArrow);
    }
    // This line is reached only after a break, with id still holding the lookup that failed. For
    // example, if the first five views are found, id is R.id.btn_submit, and getResourceName turns
    // it into the package:id/btn_submit form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
