/*
 * Holds typed references to every view of the fragment_product_issue_details layout, so callers
 * reach them as fields instead of looking each one up. Both inflate overloads inflate the layout
 * and pass its root to bind. bind then searches that tree for sixty-two child ids in a fixed
 * order. Only when every one is found does it hand them, with the root cast to LinearLayout, to
 * the private constructor. If any id is absent, bind stops at the first one and throws a
 * NullPointerException naming that resource, so a partly filled binding is never returned. After
 * construction the instance holds no mutable state: its fields and getRoot all refer to views
 * inside one inflated hierarchy.
 */
package com.velsator.product_problem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velsator.product_problem.R;

/**
 * Final, and its only constructor is private, so every instance comes out of bind with all
 * references already checked for null; the ViewBinding interface asks for nothing more than
 * getRoot.
 */
public final class FragmentProductIssueDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a layout whose root is any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three AppCompatImageView buttons below, like every public field, are final and assigned
   * once, so callers may keep them but can never point them at another view.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnVideoDownload1;

  @NonNull
  public final AppCompatImageView btnVideoPlay;

  /**
   * Five ConstraintLayout holders; four carry the same pending, in-progress, resolved and closed
   * suffixes that recur in the indicator and tv fields, and each is looked up separately rather
   * than through the others.
   */
  @NonNull
  public final ConstraintLayout holderClosed;

  @NonNull
  public final ConstraintLayout holderCommonIv;

  @NonNull
  public final ConstraintLayout holderInProgress;

  @NonNull
  public final ConstraintLayout holderPending;

  @NonNull
  public final ConstraintLayout holderResolved;

  /**
   * The only CardView in the binding; bind requires it to be present like every other field, so it
   * cannot be left out of the layout and merely hidden in code.
   */
  @NonNull
  public final CardView holderVideo;

  @NonNull
  public final AppCompatImageView iconProgressStatus;

  /**
   * Both ShapeableImageView fields here come from the Material library rather than AppCompat, so
   * shape styling set in the layout applies to them.
   */
  @NonNull
  public final ShapeableImageView imgIssueAssignedUser;

  @NonNull
  public final ShapeableImageView imgIssueSolver;

  @NonNull
  public final AppCompatImageView imgProductThumbnail;

  /**
   * Seven plain ImageView indicators: one per status suffix, plus three "running" ones for prog,
   * resolved and closed, with no running variant for pending.
   */
  @NonNull
  public final ImageView indicatorClosed;

  @NonNull
  public final ImageView indicatorInProgress;

  @NonNull
  public final ImageView indicatorPending;

  @NonNull
  public final ImageView indicatorResolved;

  @NonNull
  public final ImageView indicatorRunningClosed;

  @NonNull
  public final ImageView indicatorRunningProg;

  @NonNull
  public final ImageView indicatorRunningResolved;

  /**
   * Five ShapeableImageView fields bound from R.id.iv_1 through R.id.iv_5; the underscore in each
   * resource id is dropped to form the field name.
   */
  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final ShapeableImageView iv5;

  @NonNull
  public final ImageView ivVideoThumbnail;

  /**
   * Declared as bare View, so only View methods such as setVisibility or setBackgroundColor are
   * available on it without a cast.
   */
  @NonNull
  public final View progLine1;

  @NonNull
  public final View progLine2;

  /**
   * A LinearLayout nested inside the root LinearLayout; it is found by id like any other child,
   * not taken from the root.
   */
  @NonNull
  public final LinearLayout progressStatus;

  /**
   * Two more bare View lines, named for the resolved suffix as progLine1 and progLine2 are for
   * prog.
   */
  @NonNull
  public final View resolvedLine1;

  @NonNull
  public final View resolvedLine2;

  /**
   * TextViews grouped by status as by, current and date; pending has only by and date, so code
   * that treats the four statuses alike must not expect a tvPendingCurrent.
   */
  @NonNull
  public final TextView tvClosedBy;

  @NonNull
  public final TextView tvClosedCurrent;

  @NonNull
  public final TextView tvClosedDate;

  @NonNull
  public final TextView tvInProgressBy;

  @NonNull
  public final TextView tvInProgressCurrent;

  @NonNull
  public final TextView tvInProgressDate;

  @NonNull
  public final TextView tvPendingBy;

  @NonNull
  public final TextView tvPendingDate;

  @NonNull
  public final TextView tvResolvedBy;

  @NonNull
  public final TextView tvResolvedCurrent;

  @NonNull
  public final TextView tvResolvedDate;

  /**
   * Four status labels, one per suffix, each with a corresponding holder and indicator field.
   */
  @NonNull
  public final TextView tvStatusClosed;

  @NonNull
  public final TextView tvStatusInProgress;

  @NonNull
  public final TextView tvStatusPending;

  @NonNull
  public final TextView tvStatusResolved;

  @NonNull
  public final TextView tvTimeline;

  /**
   * These fields are AppCompatTextView while the tv group is plain TextView; both accept setText,
   * but the declared type decides which extra methods callers can use.
   */
  @NonNull
  public final AppCompatTextView txtIssueAssignedUser;

  @NonNull
  public final AppCompatTextView txtIssueCreatedDate;

  @NonNull
  public final AppCompatTextView txtIssueDescription;

  @NonNull
  public final AppCompatTextView txtIssueImageName;

  @NonNull
  public final AppCompatTextView txtIssueItemCategory;

  @NonNull
  public final AppCompatTextView txtIssueName;

  @NonNull
  public final AppCompatTextView txtIssueNumber;

  @NonNull
  public final AppCompatTextView txtIssueSolver;

  @NonNull
  public final AppCompatTextView txtIssueVideoFile;

  @NonNull
  public final AppCompatTextView txtNumberOfAttachments;

  @NonNull
  public final AppCompatTextView txtProgressStatus;

  @NonNull
  public final AppCompatTextView txtStatusIssueSolver;

  @NonNull
  public final AppCompatTextView txtVideoFile;

  /**
   * Declared AppCompatImageView, unlike ivVideoThumbnail, which is a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView videoPic;

  /**
   * Last id bind checks, so a missing view_pending is reported only when every earlier id was
   * found.
   */
  @NonNull
  public final View viewPending;

  private FragmentProductIssueDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnVideoDownload1,
      @NonNull AppCompatImageView btnVideoPlay, @NonNull ConstraintLayout holderClosed,
      @NonNull ConstraintLayout holderCommonIv, @NonNull ConstraintLayout holderInProgress,
      @NonNull ConstraintLayout holderPending, @NonNull ConstraintLayout holderResolved,
      @NonNull CardView holderVideo, @NonNull AppCompatImageView iconProgressStatus,
      @NonNull ShapeableImageView imgIssueAssignedUser,
      @NonNull ShapeableImageView imgIssueSolver, @NonNull AppCompatImageView imgProductThumbnail,
      @NonNull ImageView indicatorClosed, @NonNull ImageView indicatorInProgress,
      @NonNull ImageView indicatorPending, @NonNull ImageView indicatorResolved,
      @NonNull ImageView indicatorRunningClosed, @NonNull ImageView indicatorRunningProg,
      @NonNull ImageView indicatorRunningResolved, @NonNull ShapeableImageView iv1,
      @NonNull ShapeableImageView iv2, @NonNull ShapeableImageView iv3,
      @NonNull ShapeableImageView iv4, @NonNull ShapeableImageView iv5,
      @NonNull ImageView ivVideoThumbnail, @NonNull View progLine1, @NonNull View progLine2,
      @NonNull LinearLayout progressStatus, @NonNull View resolvedLine1,
      @NonNull View resolvedLine2, @NonNull TextView tvClosedBy, @NonNull TextView tvClosedCurrent,
      @NonNull TextView tvClosedDate, @NonNull TextView tvInProgressBy,
      @NonNull TextView tvInProgressCurrent, @NonNull TextView tvInProgressDate,
      @NonNull TextView tvPendingBy, @NonNull TextView tvPendingDate, @NonNull TextView tvResolvedBy,
      @NonNull TextView tvResolvedCurrent, @NonNull TextView tvResolvedDate,
      @NonNull TextView tvStatusClosed, @NonNull TextView tvStatusInProgress,
      @NonNull TextView tvStatusPending, @NonNull TextView tvStatusResolved,
      @NonNull TextView tvTimeline, @NonNull AppCompatTextView txtIssueAssignedUser,
      @NonNull AppCompatTextView txtIssueCreatedDate,
      @NonNull AppCompatTextView txtIssueDescription,
      @NonNull AppCompatTextView txtIssueImageName,
      @NonNull AppCompatTextView txtIssueItemCategory, @NonNull AppCompatTextView txtIssueName,
      @NonNull AppCompatTextView txtIssueNumber, @NonNull AppCompatTextView txtIssueSolver,
      @NonNull AppCompatTextView txtIssueVideoFile,
      @NonNull AppCompatTextView txtNumberOfAttachments,
      @NonNull AppCompatTextView txtProgressStatus, @NonNull AppCompatTextView txtStatusIssueSolver,
      @NonNull AppCompatTextView txtVideoFile, @NonNull AppCompatImageView videoPic,
      @NonNull View viewPending) {
    // Plain field copies in declaration order; no view is touched, measured or altered here.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnVideoDownload1 = btnVideoDownload1;
    this.btnVideoPlay = btnVideoPlay;
    this.holderClosed = holderClosed;
    this.holderCommonIv = holderCommonIv;
    this.holderInProgress = holderInProgress;
    this.holderPending = holderPending;
    this.holderResolved = holderResolved;
    this.holderVideo = holderVideo;
    this.iconProgressStatus = iconProgressStatus;
    this.imgIssueAssignedUser = imgIssueAssignedUser;
    this.imgIssueSolver = imgIssueSolver;
    this.imgProductThumbnail = imgProductThumbnail;
    this.indicatorClosed = indicatorClosed;
    this.indicatorInProgress = indicatorInProgress;
    this.indicatorPending = indicatorPending;
    this.indicatorResolved = indicatorResolved;
    this.indicatorRunningClosed = indicatorRunningClosed;
    this.indicatorRunningProg = indicatorRunningProg;
    this.indicatorRunningResolved = indicatorRunningResolved;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.progLine1 = progLine1;
    this.progLine2 = progLine2;
    this.progressStatus = progressStatus;
    this.resolvedLine1 = resolvedLine1;
    this.resolvedLine2 = resolvedLine2;
    this.tvClosedBy = tvClosedBy;
    this.tvClosedCurrent = tvClosedCurrent;
    this.tvClosedDate = tvClosedDate;
    this.tvInProgressBy = tvInProgressBy;
    this.tvInProgressCurrent = tvInProgressCurrent;
    this.tvInProgressDate = tvInProgressDate;
    this.tvPendingBy = tvPendingBy;
    this.tvPendingDate = tvPendingDate;
    this.tvResolvedBy = tvResolvedBy;
    this.tvResolvedCurrent = tvResolvedCurrent;
    this.tvResolvedDate = tvResolvedDate;
    this.tvStatusClosed = tvStatusClosed;
    this.tvStatusInProgress = tvStatusInProgress;
    this.tvStatusPending = tvStatusPending;
    this.tvStatusResolved = tvStatusResolved;
    this.tvTimeline = tvTimeline;
    this.txtIssueAssignedUser = txtIssueAssignedUser;
    this.txtIssueCreatedDate = txtIssueCreatedDate;
    this.txtIssueDescription = txtIssueDescription;
    this.txtIssueImageName = txtIssueImageName;
    this.txtIssueItemCategory = txtIssueItemCategory;
    this.txtIssueName = txtIssueName;
    this.txtIssueNumber = txtIssueNumber;
    this.txtIssueSolver = txtIssueSolver;
    this.txtIssueVideoFile = txtIssueVideoFile;
    this.txtNumberOfAttachments = txtNumberOfAttachments;
    this.txtProgressStatus = txtProgressStatus;
    this.txtStatusIssueSolver = txtStatusIssueSolver;
    this.txtVideoFile = txtVideoFile;
    this.videoPic = videoPic;
    this.viewPending = viewPending;
  }

  /**
   * Returns the same LinearLayout that bind received, so a fragment can return it from
   * onCreateView or add it to a container itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent; the resulting root is not attached anywhere.
   */
  @NonNull
  public static FragmentProductIssueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater applies no parent layout params to the root, so its
    // layout_width and layout_height from the XML only take effect once something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentProductIssueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent, not the
    // new layout, when asked to attach; bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_product_issue_details, parent, false);
    // Attaching by hand afterwards gives the same end result as attach=true while keeping root
    // pointed at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding is bound to root whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, but succeeds only if it is a LinearLayout
   * containing all sixty-two ids; otherwise it throws rather than returning null.
   */
  @NonNull
  public static FragmentProductIssueDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for; each step sets it before the lookup, so after a
    // break it names exactly the view that was not found.
    int id;
    // Labeled block used as a single exit for every failed lookup, so all sixty-two checks share
    // one error path after the block instead of repeating the throw.
    missingId: {
      // Lookups run in the order the fields are declared; if several ids are absent, only the
      // first in this sequence is reported.
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // it typed by the assignment, so a view found with the right id but an incompatible class
      // fails with a ClassCastException rather than a null.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant carries this id; breaking jumps past the constructor call
      // to the throw below, with id still set to R.id.btnBack.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnVideoDownload1;
      AppCompatImageView btnVideoDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoDownload1 == null) {
        break missingId;
      }

      id = R.id.btnVideoPlay;
      AppCompatImageView btnVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlay == null) {
        break missingId;
      }

      id = R.id.holder_closed;
      ConstraintLayout holderClosed = ViewBindings.findChildViewById(rootView, id);
      if (holderClosed == null) {
        break missingId;
      }

      id = R.id.holder_common_iv;
      ConstraintLayout holderCommonIv = ViewBindings.findChildViewById(rootView, id);
      if (holderCommonIv == null) {
        break missingId;
      }

      id = R.id.holder_in_progress;
      ConstraintLayout holderInProgress = ViewBindings.findChildViewById(rootView, id);
      if (holderInProgress == null) {
        break missingId;
      }

      id = R.id.holder_pending;
      ConstraintLayout holderPending = ViewBindings.findChildViewById(rootView, id);
      if (holderPending == null) {
        break missingId;
      }

      id = R.id.holder_resolved;
      ConstraintLayout holderResolved = ViewBindings.findChildViewById(rootView, id);
      if (holderResolved == null) {
        break missingId;
      }

      // Example: if btnBack through holder_resolved are all found but holder_video is not, id is
      // R.id.holder_video when the break runs, and the exception names holder_video.
      id = R.id.holder_video;
      CardView holderVideo = ViewBindings.findChildViewById(rootView, id);
      if (holderVideo == null) {
        break missingId;
      }

      id = R.id.iconProgressStatus;
      AppCompatImageView iconProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconProgressStatus == null) {
        break missingId;
      }

      id = R.id.imgIssueAssignedUser;
      ShapeableImageView imgIssueAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (imgIssueAssignedUser == null) {
        break missingId;
      }

      id = R.id.imgIssueSolver;
      ShapeableImageView imgIssueSolver = ViewBindings.findChildViewById(rootView, id);
      if (imgIssueSolver == null) {
        break missingId;
      }

      id = R.id.imgProductThumbnail;
      AppCompatImageView imgProductThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgProductThumbnail == null) {
        break missingId;
      }

      id = R.id.indicator_closed;
      ImageView indicatorClosed = ViewBindings.findChildViewById(rootView, id);
      if (indicatorClosed == null) {
        break missingId;
      }

      id = R.id.indicator_in_progress;
      ImageView indicatorInProgress = ViewBindings.findChildViewById(rootView, id);
      if (indicatorInProgress == null) {
        break missingId;
      }

      id = R.id.indicator_pending;
      ImageView indicatorPending = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPending == null) {
        break missingId;
      }

      id = R.id.indicator_resolved;
      ImageView indicatorResolved = ViewBindings.findChildViewById(rootView, id);
      if (indicatorResolved == null) {
        break missingId;
      }

      id = R.id.indicator_running_closed;
      ImageView indicatorRunningClosed = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRunningClosed == null) {
        break missingId;
      }

      id = R.id.indicator_running_prog;
      ImageView indicatorRunningProg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRunningProg == null) {
        break missingId;
      }

      id = R.id.indicator_running_resolved;
      ImageView indicatorRunningResolved = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRunningResolved == null) {
        break missingId;
      }

      // Field name and resource id differ here, iv1 against iv_1, so searching the layout for the
      // field name will not find it.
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
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ShapeableImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.prog_line_1;
      View progLine1 = ViewBindings.findChildViewById(rootView, id);
      if (progLine1 == null) {
        break missingId;
      }

      id = R.id.prog_line_2;
      View progLine2 = ViewBindings.findChildViewById(rootView, id);
      if (progLine2 == null) {
        break missingId;
      }

      // Typed as LinearLayout; if the layout gives this id to another kind of view the assignment
      // fails even though the id exists.
      id = R.id.progressStatus;
      LinearLayout progressStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressStatus == null) {
        break missingId;
      }

      id = R.id.resolved_line_1;
      View resolvedLine1 = ViewBindings.findChildViewById(rootView, id);
      if (resolvedLine1 == null) {
        break missingId;
      }

      id = R.id.resolved_line_2;
      View resolvedLine2 = ViewBindings.findChildViewById(rootView, id);
      if (resolvedLine2 == null) {
        break missingId;
      }

      id = R.id.tv_closed_by;
      TextView tvClosedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedBy == null) {
        break missingId;
      }

      id = R.id.tv_closed_current;
      TextView tvClosedCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedCurrent == null) {
        break missingId;
      }

      id = R.id.tv_closed_date;
      TextView tvClosedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedDate == null) {
        break missingId;
      }

      id = R.id.tv_in_progress_by;
      TextView tvInProgressBy = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressBy == null) {
        break missingId;
      }

      id = R.id.tv_in_progress_current;
      TextView tvInProgressCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressCurrent == null) {
        break missingId;
      }

      id = R.id.tv_in_progress_date;
      TextView tvInProgressDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressDate == null) {
        break missingId;
      }

      id = R.id.tv_pending_by;
      TextView tvPendingBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBy == null) {
        break missingId;
      }

      id = R.id.tv_pending_date;
      TextView tvPendingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingDate == null) {
        break missingId;
      }

      id = R.id.tv_resolved_by;
      TextView tvResolvedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvResolvedBy == null) {
        break missingId;
      }

      id = R.id.tv_resolved_current;
      TextView tvResolvedCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvResolvedCurrent == null) {
        break missingId;
      }

      id = R.id.tv_resolved_date;
      TextView tvResolvedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvResolvedDate == null) {
        break missingId;
      }

      // Resource ids in this stretch mix camel case and underscores, such as tvStatus_closed, and
      // the field names normalise them to tvStatusClosed.
      id = R.id.tvStatus_closed;
      TextView tvStatusClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusClosed == null) {
        break missingId;
      }

      id = R.id.tvStatus_in_progress;
      TextView tvStatusInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInProgress == null) {
        break missingId;
      }

      id = R.id.tvStatus_pending;
      TextView tvStatusPending = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPending == null) {
        break missingId;
      }

      id = R.id.tvStatus_resolved;
      TextView tvStatusResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusResolved == null) {
        break missingId;
      }

      id = R.id.tv_timeline;
      TextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline == null) {
        break missingId;
      }

      id = R.id.txtIssueAssignedUser;
      AppCompatTextView txtIssueAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueAssignedUser == null) {
        break missingId;
      }

      id = R.id.txtIssueCreatedDate;
      AppCompatTextView txtIssueCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueCreatedDate == null) {
        break missingId;
      }

      id = R.id.txtIssueDescription;
      AppCompatTextView txtIssueDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueDescription == null) {
        break missingId;
      }

      id = R.id.txtIssueImageName;
      AppCompatTextView txtIssueImageName = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueImageName == null) {
        break missingId;
      }

      id = R.id.txtIssueItemCategory;
      AppCompatTextView txtIssueItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueItemCategory == null) {
        break missingId;
      }

      id = R.id.txtIssueName;
      AppCompatTextView txtIssueName = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueName == null) {
        break missingId;
      }

      id = R.id.txtIssueNumber;
      AppCompatTextView txtIssueNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueNumber == null) {
        break missingId;
      }

      id = R.id.txtIssueSolver;
      AppCompatTextView txtIssueSolver = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueSolver == null) {
        break missingId;
      }

      id = R.id.txtIssueVideoFile;
      AppCompatTextView txtIssueVideoFile = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueVideoFile == null) {
        break missingId;
      }

      id = R.id.txtNumberOfAttachments;
      AppCompatTextView txtNumberOfAttachments = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfAttachments == null) {
        break missingId;
      }

      id = R.id.txtProgressStatus;
      AppCompatTextView txtProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusIssueSolver;
      AppCompatTextView txtStatusIssueSolver = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusIssueSolver == null) {
        break missingId;
      }

      id = R.id.txtVideoFile;
      AppCompatTextView txtVideoFile = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoFile == null) {
        break missingId;
      }

      id = R.id.videoPic;
      AppCompatImageView videoPic = ViewBindings.findChildViewById(rootView, id);
      if (videoPic == null) {
        break missingId;
      }

      // Final lookup; falling out of this check means every id was found and the constructor call
      // below will run.
      id = R.id.view_pending;
      View viewPending = ViewBindings.findChildViewById(rootView, id);
      if (viewPending == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all sixty-two lookups succeed, so a wrong root
      // type is reported as a ClassCastException, not as a missing id.
      return new FragmentProductIssueDetailsBinding((LinearLayout) rootView, btnBack,
          btnVideoDownload1, btnVideoPlay, holderClosed, holderCommonIv, holderInProgress,
          holderPending, holderResolved, holderVideo, iconProgressStatus, imgIssueAssignedUser,
          imgIssueSolver, imgProductThumbnail, indicatorClosed, indicatorInProgress,
          indicatorPending, indicatorResolved, indicatorRunningClosed, indicatorRunningProg,
          indicatorRunningResolved, iv1, iv2, iv3, iv4, iv5, ivVideoThumbnail, progLine1, progLine2,
          progressStatus, resolvedLine1, resolvedLine2, tvClosedBy, tvClosedCurrent, tvClosedDate,
          tvInProgressBy, tvInProgressCurrent, tvInProgressDate, tvPendingBy, tvPendingDate,
          tvResolvedBy, tvResolvedCurrent, tvResolvedDate, tvStatusClosed, tvStatusInProgress,
          tvStatusPending, tvStatusResolved, tvTimeline, txtIssueAssignedUser, txtIssueCreatedDate,
          txtIssueDescription, txtIssueImageName, txtIssueItemCategory, txtIssueName,
          txtIssueNumber, txtIssueSolver, txtIssueVideoFile, txtNumberOfAttachments,
          txtProgressStatus, txtStatusIssueSolver, txtVideoFile, videoPic, viewPending);
    }
    // Reached only via break; getResourceName turns the stored id into its full package:type/entry
    // name, and an id unknown to these Resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; the message is the fixed prefix followed by the
    // resource name, for example ending in id/holder_video.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
