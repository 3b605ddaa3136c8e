/*
 * Holds typed references to every view of the work note add dialog layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which resolves each
 * required id under the root and hands the results to the private constructor. After construction
 * the object never changes: every field is final and non-null, and getRoot returns the
 * RelativeLayout that holds all of them. If any id is absent, bind throws instead of returning a
 * partial binding, so an instance always has every view present.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.core.ui.edittext.NoCopyPasteEditText;
import com.velsator.work_note.R;

/**
 * Implements ViewBinding so that code written against that interface can ask for getRoot without
 * knowing this concrete type. Instances come only from bind, because the constructor is private.
 */
public final class FragmentWorkNoteAddDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. It is the very same object as
   * parentLayout, not a copy or a separate lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAssign;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final MaterialCardView btnReport;

  @NonNull
  public final FrameLayout btnReset;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final CheckBox cbShowAmountBox;

  @NonNull
  public final LinearLayout commonHolder;

  /**
   * distCheckInDateTime, distCheckInDateTime1 and distCheckInDateTime3 are three separate
   * TextViews, each bound through its own id, and no field carries the suffix 2.
   */
  @NonNull
  public final TextView distCheckInDateTime;

  @NonNull
  public final TextView distCheckInDateTime1;

  @NonNull
  public final TextView distCheckInDateTime3;

  /**
   * Typed as TextInputEditText, so the lookup in bind succeeds only if the view under this id has
   * that class or a subclass of it.
   */
  @NonNull
  public final TextInputEditText editTextMeetingPoints;

  /**
   * Typed as the project's NoCopyPasteEditText rather than a plain EditText, so callers can use
   * that class's own members without a cast. The matching lookup in bind relies on the view under
   * this id being of that class.
   */
  @NonNull
  public final NoCopyPasteEditText etCommonNote;

  @NonNull
  public final LinearLayout holderAssignedUsers;

  @NonNull
  public final LinearLayout holderDistCheckIn;

  @NonNull
  public final LinearLayout holderDistCheckIn1;

  /**
   * Spelled differently from holderDistCheckIn and bound to a different id. The two are separate
   * views, so renaming one to match the other would make bind look up the wrong id.
   */
  @NonNull
  public final LinearLayout holderDistChekIn;

  @NonNull
  public final LinearLayout holderMeeting;

  @NonNull
  public final MaterialCardView holderSelectDistributor;

  @NonNull
  public final MaterialCardView holderSelectOutlet;

  @NonNull
  public final MaterialCardView holderSelectedDistributor;

  @NonNull
  public final MaterialCardView holderSelectedOutlet;

  @NonNull
  public final LinearLayout holderSelection;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * imageView is a plain ImageView while imageView2 is an AppCompatImageView. Each lookup in bind
   * casts to the declared type, so changing a view's class in the layout means changing the field
   * type to match.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageViewDistributor;

  @NonNull
  public final ImageView imageViewOutlet;

  @NonNull
  public final ImageView ivArrowDist;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivAssignedArrow;

  @NonNull
  public final AppCompatImageView ivCloseDistribution;

  @NonNull
  public final AppCompatImageView ivCloseDistributor;

  @NonNull
  public final AppCompatImageView ivCloseOutlet;

  /**
   * A separate view from ivCloseOutlet, found through its own id, R.id.ivCloseOutlet1.
   */
  @NonNull
  public final AppCompatImageView ivCloseOutlet1;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout meetingLayout;

  @NonNull
  public final MaterialCardView otherImagesHolder;

  /**
   * Not looked up by id: bind assigns the root itself here, so parentLayout and getRoot return one
   * object, and changes made through either apply to both.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * The three RecyclerViews are only bound here. Nothing in this class sets an adapter or a layout
   * manager, so callers must supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final RecyclerView rvAssignedUser;

  @NonNull
  public final RecyclerView rvMeetingPoints;

  /**
   * Named as its resource id, R.id.separetor, and typed as plain View, so subclass members are not
   * reachable without a cast. The field name and the id lookup in bind have to stay in step.
   */
  @NonNull
  public final View separetor;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAssignCount;

  @NonNull
  public final TextView tvCountdownTimer;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvDistributorName;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvMeetingDesc;

  @NonNull
  public final TextView tvOutlet;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempView;

  @NonNull
  public final TextView tvTitle;

  /**
   * txtDate, txtDate1 and txtDate3 follow the same suffix pattern as the distCheckInDateTime
   * fields, each with its own id and with no suffix 2.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDate1;

  @NonNull
  public final TextView txtDate3;

  /**
   * Distinct from separetor: it has its own id and is likewise typed as plain View.
   */
  @NonNull
  public final View viewSeparate;

  /**
   * Private so that only bind can build an instance, which keeps the rule that every argument has
   * already been null-checked. The argument order matches the call in bind one to one. Adding a
   * view means adding it at the same position in the fields, in this parameter list and in that
   * call.
   */
  private FragmentWorkNoteAddDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAssign, @NonNull LinearLayout btnBack,
      @NonNull MaterialCardView btnCaptureImage, @NonNull ImageView btnPause,
      @NonNull ImageView btnPlay, @NonNull MaterialCardView btnReport,
      @NonNull FrameLayout btnReset, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialCardView cardImage1, @NonNull MaterialCardView cardImage2,
      @NonNull CheckBox cbShowAmountBox, @NonNull LinearLayout commonHolder,
      @NonNull TextView distCheckInDateTime, @NonNull TextView distCheckInDateTime1,
      @NonNull TextView distCheckInDateTime3, @NonNull TextInputEditText editTextMeetingPoints,
      @NonNull NoCopyPasteEditText etCommonNote, @NonNull LinearLayout holderAssignedUsers,
      @NonNull LinearLayout holderDistCheckIn, @NonNull LinearLayout holderDistCheckIn1,
      @NonNull LinearLayout holderDistChekIn, @NonNull LinearLayout holderMeeting,
      @NonNull MaterialCardView holderSelectDistributor,
      @NonNull MaterialCardView holderSelectOutlet,
      @NonNull MaterialCardView holderSelectedDistributor,
      @NonNull MaterialCardView holderSelectedOutlet, @NonNull LinearLayout holderSelection,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageViewDistributor,
      @NonNull ImageView imageViewOutlet, @NonNull ImageView ivArrowDist,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivAssignedArrow,
      @NonNull AppCompatImageView ivCloseDistribution,
      @NonNull AppCompatImageView ivCloseDistributor, @NonNull AppCompatImageView ivCloseOutlet,
      @NonNull AppCompatImageView ivCloseOutlet1, @NonNull ImageView ivShare,
      @NonNull LinearLayout meetingLayout, @NonNull MaterialCardView otherImagesHolder,
      @NonNull RelativeLayout parentLayout, @NonNull RecyclerView questionsRecyclerView,
      @NonNull RecyclerView rvAssignedUser, @NonNull RecyclerView rvMeetingPoints,
      @NonNull View separetor, @NonNull LinearLayout toolbar, @NonNull TextView tvAssignCount,
      @NonNull TextView tvCountdownTimer, @NonNull TextView tvDistributor,
      @NonNull TextView tvDistributorName, @NonNull TextView tvExtraCount,
      @NonNull TextView tvMeetingDesc, @NonNull TextView tvOutlet,
      @NonNull TextView tvOutletName, @NonNull TextView tvReset, @NonNull TextView tvTemp,
      @NonNull TextView tvTempView, @NonNull TextView tvTitle, @NonNull TextView txtDate,
      @NonNull TextView txtDate1, @NonNull TextView txtDate3, @NonNull View viewSeparate) {
    // Each reference is stored once. Since the fields are final, a binding never switches to
    // another view, and a new tree needs a new inflate or bind.
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnBack = btnBack;
    this.btnCaptureImage = btnCaptureImage;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnReport = btnReport;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.cbShowAmountBox = cbShowAmountBox;
    this.commonHolder = commonHolder;
    this.distCheckInDateTime = distCheckInDateTime;
    this.distCheckInDateTime1 = distCheckInDateTime1;
    this.distCheckInDateTime3 = distCheckInDateTime3;
    this.editTextMeetingPoints = editTextMeetingPoints;
    this.etCommonNote = etCommonNote;
    this.holderAssignedUsers = holderAssignedUsers;
    this.holderDistCheckIn = holderDistCheckIn;
    this.holderDistCheckIn1 = holderDistCheckIn1;
    this.holderDistChekIn = holderDistChekIn;
    this.holderMeeting = holderMeeting;
    this.holderSelectDistributor = holderSelectDistributor;
    this.holderSelectOutlet = holderSelectOutlet;
    this.holderSelectedDistributor = holderSelectedDistributor;
    this.holderSelectedOutlet = holderSelectedOutlet;
    this.holderSelection = holderSelection;
    this.image1 = image1;
    this.image2 = image2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageViewDistributor = imageViewDistributor;
    this.imageViewOutlet = imageViewOutlet;
    this.ivArrowDist = ivArrowDist;
    this.ivArrowDown = ivArrowDown;
    this.ivAssignedArrow = ivAssignedArrow;
    this.ivCloseDistribution = ivCloseDistribution;
    this.ivCloseDistributor = ivCloseDistributor;
    this.ivCloseOutlet = ivCloseOutlet;
    this.ivCloseOutlet1 = ivCloseOutlet1;
    this.ivShare = ivShare;
    this.meetingLayout = meetingLayout;
    this.otherImagesHolder = otherImagesHolder;
    this.parentLayout = parentLayout;
    this.questionsRecyclerView = questionsRecyclerView;
    this.rvAssignedUser = rvAssignedUser;
    this.rvMeetingPoints = rvMeetingPoints;
    this.separetor = separetor;
    this.toolbar = toolbar;
    this.tvAssignCount = tvAssignCount;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvDistributor = tvDistributor;
    this.tvDistributorName = tvDistributorName;
    this.tvExtraCount = tvExtraCount;
    this.tvMeetingDesc = tvMeetingDesc;
    this.tvOutlet = tvOutlet;
    this.tvOutletName = tvOutletName;
    this.tvReset = tvReset;
    this.tvTemp = tvTemp;
    this.tvTempView = tvTempView;
    this.tvTitle = tvTitle;
    this.txtDate = txtDate;
    this.txtDate1 = txtDate1;
    this.txtDate3 = txtDate3;
    this.viewSeparate = viewSeparate;
  }

  /**
   * Declares RelativeLayout instead of View as the return type, which the ViewBinding contract
   * allows as a covariant return, so callers get RelativeLayout members without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes are not
   * resolved against any container. The caller must add getRoot to a parent or set it as content
   * itself.
   */
  @NonNull
  public static FragmentWorkNoteAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater even when not attaching, so the root's layout attributes become
   * parameters suited to that parent. Attaching is done afterwards with addView rather than
   * through the inflater, and bind runs the same way on a detached or an attached root.
   */
  @NonNull
  public static FragmentWorkNoteAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the boolean only decides the addView below. For
    // example, inflate(inflater, container, false) gives a root with layout parameters for
    // container that is not yet a child of container.
    View root = inflater.inflate(R.layout.fragment_work_note_add_dialog, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks one of the required ids fails with the
    // exception that bind throws.
    return bind(root);
  }

  /**
   * Works for any root inflated from this layout, not only one made by inflate. The root must be a
   * RelativeLayout, because it is cast to that type both for parentLayout and for the
   * constructor's first argument, and any other root class throws ClassCastException.
   */
  @NonNull
  public static FragmentWorkNoteAddDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks to the code after it, skipping the constructor call,
    // while id still holds the id that failed.
    missingId: {
      // id is set before each lookup, not after, so at a break it names the view that was not
      // found. Example: if btnAssign and btnBack resolve but btnCaptureImage does not, id holds
      // R.id.btnCaptureImage and the thrown message names that entry.
      id = R.id.btnAssign;
      // findChildViewById is generic in its result, so the type of the variable on the left picks
      // the type. If the view under this id has another class, the implied cast throws
      // ClassCastException instead of the lookup returning null.
      ImageView btnAssign = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under the root has this id. The checks stop at the first such id, so
      // later ids are never examined and only one missing id is reported per call.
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

      id = R.id.btnPause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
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

      id = R.id.cbShowAmountBox;
      CheckBox cbShowAmountBox = ViewBindings.findChildViewById(rootView, id);
      if (cbShowAmountBox == null) {
        break missingId;
      }

      id = R.id.commonHolder;
      LinearLayout commonHolder = ViewBindings.findChildViewById(rootView, id);
      if (commonHolder == null) {
        break missingId;
      }

      id = R.id.distCheckInDateTime;
      TextView distCheckInDateTime = ViewBindings.findChildViewById(rootView, id);
      if (distCheckInDateTime == null) {
        break missingId;
      }

      id = R.id.distCheckInDateTime1;
      TextView distCheckInDateTime1 = ViewBindings.findChildViewById(rootView, id);
      if (distCheckInDateTime1 == null) {
        break missingId;
      }

      id = R.id.distCheckInDateTime3;
      TextView distCheckInDateTime3 = ViewBindings.findChildViewById(rootView, id);
      if (distCheckInDateTime3 == null) {
        break missingId;
      }

      id = R.id.editTextMeetingPoints;
      TextInputEditText editTextMeetingPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextMeetingPoints == null) {
        break missingId;
      }

      id = R.id.etCommonNote;
      NoCopyPasteEditText etCommonNote = ViewBindings.findChildViewById(rootView, id);
      if (etCommonNote == null) {
        break missingId;
      }

      id = R.id.holderAssignedUsers;
      LinearLayout holderAssignedUsers = ViewBindings.findChildViewById(rootView, id);
      if (holderAssignedUsers == null) {
        break missingId;
      }

      id = R.id.holderDistCheckIn;
      LinearLayout holderDistCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (holderDistCheckIn == null) {
        break missingId;
      }

      id = R.id.holderDistCheckIn1;
      LinearLayout holderDistCheckIn1 = ViewBindings.findChildViewById(rootView, id);
      if (holderDistCheckIn1 == null) {
        break missingId;
      }

      id = R.id.holderDistChekIn;
      LinearLayout holderDistChekIn = ViewBindings.findChildViewById(rootView, id);
      if (holderDistChekIn == null) {
        break missingId;
      }

      id = R.id.holderMeeting;
      LinearLayout holderMeeting = ViewBindings.findChildViewById(rootView, id);
      if (holderMeeting == null) {
        break missingId;
      }

      id = R.id.holderSelectDistributor;
      MaterialCardView holderSelectDistributor = ViewBindings.findChildViewById(rootView, id);
      if (holderSelectDistributor == null) {
        break missingId;
      }

      id = R.id.holderSelectOutlet;
      MaterialCardView holderSelectOutlet = ViewBindings.findChildViewById(rootView, id);
      if (holderSelectOutlet == null) {
        break missingId;
      }

      id = R.id.holderSelectedDistributor;
      MaterialCardView holderSelectedDistributor = ViewBindings.findChildViewById(rootView, id);
      if (holderSelectedDistributor == null) {
        break missingId;
      }

      id = R.id.holderSelectedOutlet;
      MaterialCardView holderSelectedOutlet = ViewBindings.findChildViewById(rootView, id);
      if (holderSelectedOutlet == null) {
        break missingId;
      }

      id = R.id.holderSelection;
      LinearLayout holderSelection = ViewBindings.findChildViewById(rootView, id);
      if (holderSelection == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewDistributor;
      AppCompatImageView imageViewDistributor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDistributor == null) {
        break missingId;
      }

      id = R.id.imageViewOutlet;
      ImageView imageViewOutlet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOutlet == null) {
        break missingId;
      }

      id = R.id.ivArrowDist;
      ImageView ivArrowDist = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDist == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivAssignedArrow;
      ImageView ivAssignedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignedArrow == null) {
        break missingId;
      }

      id = R.id.ivCloseDistribution;
      AppCompatImageView ivCloseDistribution = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDistribution == null) {
        break missingId;
      }

      id = R.id.ivCloseDistributor;
      AppCompatImageView ivCloseDistributor = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDistributor == null) {
        break missingId;
      }

      id = R.id.ivCloseOutlet;
      AppCompatImageView ivCloseOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOutlet == null) {
        break missingId;
      }

      id = R.id.ivCloseOutlet1;
      AppCompatImageView ivCloseOutlet1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOutlet1 == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.meetingLayout;
      LinearLayout meetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingLayout == null) {
        break missingId;
      }

      id = R.id.otherImagesHolder;
      MaterialCardView otherImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesHolder == null) {
        break missingId;
      }

      // The root fills parentLayout directly instead of through a lookup. This cast throws
      // ClassCastException, before any later lookups run, if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // After the root assignment, the remaining ids follow the same pattern of set, find and null
      // check, so a break can still come from any of them.
      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvAssignedUser;
      RecyclerView rvAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignedUser == null) {
        break missingId;
      }

      id = R.id.rvMeetingPoints;
      RecyclerView rvMeetingPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvMeetingPoints == null) {
        break missingId;
      }

      id = R.id.separetor;
      // Looked up as plain View, so any view class under this id passes without a cast failure.
      View separetor = ViewBindings.findChildViewById(rootView, id);
      if (separetor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssignCount;
      TextView tvAssignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignCount == null) {
        break missingId;
      }

      id = R.id.tvCountdownTimer;
      TextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimer == null) {
        break missingId;
      }

      id = R.id.tvDistributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tvDistributorName;
      TextView tvDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorName == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = R.id.tvMeetingDesc;
      TextView tvMeetingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDesc == null) {
        break missingId;
      }

      id = R.id.tvOutlet;
      TextView tvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlet == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTempView;
      TextView tvTempView = ViewBindings.findChildViewById(rootView, id);
      if (tvTempView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDate1;
      TextView txtDate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate1 == null) {
        break missingId;
      }

      id = R.id.txtDate3;
      TextView txtDate3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate3 == null) {
        break missingId;
      }

      id = R.id.viewSeparate;
      // Also a plain View lookup. It is the last required id, so reaching the return below means
      // all of them resolved.
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each argument satisfies the
      // constructor's non-null fields. The root is cast again here and stored both as rootView
      // and, through the earlier assignment, as parentLayout.
      return new FragmentWorkNoteAddDialogBinding((RelativeLayout) rootView, btnAssign, btnBack,
          btnCaptureImage, btnPause, btnPlay, btnReport, btnReset, btnSubmit, cardImage1,
          cardImage2, cbShowAmountBox, commonHolder, distCheckInDateTime, distCheckInDateTime1,
          distCheckInDateTime3, editTextMeetingPoints, etCommonNote, holderAssignedUsers,
          holderDistCheckIn, holderDistCheckIn1, holderDistChekIn, holderMeeting,
          holderSelectDistributor, holderSelectOutlet, holderSelectedDistributor,
          holderSelectedOutlet, holderSelection, image1, image2, imageView, imageView2,
          imageViewDistributor, imageViewOutlet, ivArrowDist, ivArrowDown, ivAssignedArrow,
          ivCloseDistribution, ivCloseDistributor, ivCloseOutlet, ivCloseOutlet1, ivShare,
          meetingLayout, otherImagesHolder, parentLayout, questionsRecyclerView, rvAssignedUser,
          rvMeetingPoints, separetor, toolbar, tvAssignCount, tvCountdownTimer, tvDistributor,
          tvDistributorName, tvExtraCount, tvMeetingDesc, tvOutlet, tvOutletName, tvReset, tvTemp,
          tvTempView, tvTitle, txtDate, txtDate1, txtDate3, viewSeparate);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // in the form package:id/entry, so the message says which view is absent instead of printing a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name. The type is NullPointerException, so
    // callers that catch by type must catch that, not a resource or cast exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
