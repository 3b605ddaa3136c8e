/*
 * Connects the work note topics screen's layout to typed references for its many views. inflate
 * builds the layout and hands its root to bind. bind checks every required child by id, one after
 * another. When all are present, it builds one immutable holder rooted at a CoordinatorLayout.
 * Callers then reach each view through a public final field instead of searching by id. If any
 * view is absent, bind stops at the first missing one and throws an exception naming its id, so a
 * holder is never partly filled.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.core.ui.edittext.NoCopyPasteEditText;
import com.velsator.work_note.R;

/**
 * Only bind calls the private constructor, so every field is non-null once a caller holds an
 * instance.
 */
public final class FragmentWorkNoteTopicsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers attach the tree without being able
   * to replace the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnAssign;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final MaterialCardView btnReport;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final LinearLayout cardReceived;

  @NonNull
  public final LinearLayout cardSent;

  @NonNull
  public final LinearLayout cardUnsolved;

  @NonNull
  public final LinearLayout commonHolder;

  /**
   * Declared with the custom NoCopyPasteEditText class instead of EditText, so the layout element
   * with this id must be that class or a subclass of it.
   */
  @NonNull
  public final NoCopyPasteEditText etCommonNote;

  @NonNull
  public final RelativeLayout holderAssign;

  @NonNull
  public final LinearLayout holderAssignedUsers;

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
   * imageView is a plain ImageView while imageView2 is an AppCompatImageView, and each lookup in
   * bind enforces its own declared type.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ImageView ivAssignedArrow;

  @NonNull
  public final AppCompatImageView ivCloseDistribution;

  @NonNull
  public final AppCompatImageView ivCloseOutlet;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialCardView otherImagesHolder;

  @NonNull
  public final RecyclerView rvAssignedUser;

  @NonNull
  public final RecyclerView rvNoteTypes;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAssignCount;

  /**
   * Field name and layout id differ: this field is filled from R.id.tv_distribution, not from an
   * id spelled like the field.
   */
  @NonNull
  public final TextView tvDistribution;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvReceivedTitle;

  @NonNull
  public final TextView tvSent;

  @NonNull
  public final TextView tvSentTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnsolved;

  @NonNull
  public final TextView tvUnsolvedTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this id without failing the cast
   * in bind.
   */
  @NonNull
  public final View viewSeparate;

  @NonNull
  public final LinearLayout viewState;

  /**
   * Parameter order must match the argument list at the return in bind. Many neighbouring
   * parameters share a type (MaterialCardView, LinearLayout, TextView), so swapping two arguments
   * would compile and silently bind the wrong views.
   */
  private FragmentWorkNoteTopicsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnAssign, @NonNull LinearLayout btnBack,
      @NonNull MaterialCardView btnCaptureImage, @NonNull ImageButton btnMenu,
      @NonNull MaterialCardView btnReport, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialCardView cardImage1, @NonNull MaterialCardView cardImage2,
      @NonNull LinearLayout cardReceived, @NonNull LinearLayout cardSent,
      @NonNull LinearLayout cardUnsolved, @NonNull LinearLayout commonHolder,
      @NonNull NoCopyPasteEditText etCommonNote, @NonNull RelativeLayout holderAssign,
      @NonNull LinearLayout holderAssignedUsers,
      @NonNull MaterialCardView holderSelectedDistributor,
      @NonNull MaterialCardView holderSelectedOutlet, @NonNull LinearLayout holderSelection,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull ImageView ivAssignedArrow,
      @NonNull AppCompatImageView ivCloseDistribution,
      @NonNull AppCompatImageView ivCloseOutlet, @NonNull ImageView ivShare,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialCardView otherImagesHolder,
      @NonNull RecyclerView rvAssignedUser, @NonNull RecyclerView rvNoteTypes,
      @NonNull LinearLayout toolbar, @NonNull TextView tvAssignCount,
      @NonNull TextView tvDistribution, @NonNull TextView tvExtraCount,
      @NonNull TextView tvOutletName, @NonNull TextView tvReceived,
      @NonNull TextView tvReceivedTitle, @NonNull TextView tvSent,
      @NonNull TextView tvSentTitle, @NonNull TextView tvTitle, @NonNull TextView tvUnsolved,
      @NonNull TextView tvUnsolvedTitle, @NonNull View viewSeparate,
      @NonNull LinearLayout viewState) {
    // Stores each argument unchanged. The holder never looks views up again after construction.
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnBack = btnBack;
    this.btnCaptureImage = btnCaptureImage;
    this.btnMenu = btnMenu;
    this.btnReport = btnReport;
    this.btnSubmit = btnSubmit;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.cardReceived = cardReceived;
    this.cardSent = cardSent;
    this.cardUnsolved = cardUnsolved;
    this.commonHolder = commonHolder;
    this.etCommonNote = etCommonNote;
    this.holderAssign = holderAssign;
    this.holderAssignedUsers = holderAssignedUsers;
    this.holderSelectedDistributor = holderSelectedDistributor;
    this.holderSelectedOutlet = holderSelectedOutlet;
    this.holderSelection = holderSelection;
    this.image1 = image1;
    this.image2 = image2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivAssignedArrow = ivAssignedArrow;
    this.ivCloseDistribution = ivCloseDistribution;
    this.ivCloseOutlet = ivCloseOutlet;
    this.ivShare = ivShare;
    this.nestedScrollView = nestedScrollView;
    this.otherImagesHolder = otherImagesHolder;
    this.rvAssignedUser = rvAssignedUser;
    this.rvNoteTypes = rvNoteTypes;
    this.toolbar = toolbar;
    this.tvAssignCount = tvAssignCount;
    this.tvDistribution = tvDistribution;
    this.tvExtraCount = tvExtraCount;
    this.tvOutletName = tvOutletName;
    this.tvReceived = tvReceived;
    this.tvReceivedTitle = tvReceivedTitle;
    this.tvSent = tvSent;
    this.tvSentTitle = tvSentTitle;
    this.tvTitle = tvTitle;
    this.tvUnsolved = tvUnsolved;
    this.tvUnsolvedTitle = tvUnsolvedTitle;
    this.viewSeparate = viewSeparate;
    this.viewState = viewState;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkNoteTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // added to any.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkNoteTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given. The parent still provides layout
    // parameters, and bind receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_work_note_topics, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root that was already inflated elsewhere, as long as it holds every id
   * checked below and is itself a CoordinatorLayout.
   */
  @NonNull
  public static FragmentWorkNoteTopicsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labelled block, leaving id set to the id
    // just tried. Only the first missing view, in the order below, is reported. For example, if
    // btnAssign and btnBack exist but btnCaptureImage does not, id equals R.id.btnCaptureImage at
    // the throw.
    missingId: {
      id = R.id.btnAssign;
      // findChildViewById gives null when nothing under rootView has this id. The typed local adds
      // a cast, so a view of the wrong class throws ClassCastException instead of being reported
      // as missing.
      ImageButton btnAssign = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialCardView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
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

      id = R.id.cardReceived;
      LinearLayout cardReceived = ViewBindings.findChildViewById(rootView, id);
      if (cardReceived == null) {
        break missingId;
      }

      id = R.id.cardSent;
      LinearLayout cardSent = ViewBindings.findChildViewById(rootView, id);
      if (cardSent == null) {
        break missingId;
      }

      id = R.id.cardUnsolved;
      LinearLayout cardUnsolved = ViewBindings.findChildViewById(rootView, id);
      if (cardUnsolved == null) {
        break missingId;
      }

      id = R.id.commonHolder;
      LinearLayout commonHolder = ViewBindings.findChildViewById(rootView, id);
      if (commonHolder == null) {
        break missingId;
      }

      id = R.id.etCommonNote;
      // A plain EditText under this id would pass the null check but fail the cast to
      // NoCopyPasteEditText.
      NoCopyPasteEditText etCommonNote = ViewBindings.findChildViewById(rootView, id);
      if (etCommonNote == null) {
        break missingId;
      }

      id = R.id.holderAssign;
      RelativeLayout holderAssign = ViewBindings.findChildViewById(rootView, id);
      if (holderAssign == null) {
        break missingId;
      }

      id = R.id.holderAssignedUsers;
      LinearLayout holderAssignedUsers = ViewBindings.findChildViewById(rootView, id);
      if (holderAssignedUsers == null) {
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
      // Requires AppCompatImageView. A plain ImageView with this id would throw ClassCastException
      // here.
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.ivCloseOutlet;
      AppCompatImageView ivCloseOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOutlet == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.otherImagesHolder;
      MaterialCardView otherImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesHolder == null) {
        break missingId;
      }

      id = R.id.rvAssignedUser;
      RecyclerView rvAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignedUser == null) {
        break missingId;
      }

      id = R.id.rvNoteTypes;
      RecyclerView rvNoteTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteTypes == null) {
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

      // Looks up tv_distribution, so renaming the field alone would not change which view is
      // found.
      id = R.id.tv_distribution;
      TextView tvDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvDistribution == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvReceivedTitle;
      TextView tvReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTitle == null) {
        break missingId;
      }

      id = R.id.tvSent;
      TextView tvSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSent == null) {
        break missingId;
      }

      id = R.id.tvSentTitle;
      TextView tvSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSentTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnsolved;
      TextView tvUnsolved = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsolved == null) {
        break missingId;
      }

      id = R.id.tvUnsolvedTitle;
      TextView tvUnsolvedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsolvedTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparate;
      // Declared as View, so the only way this step can fail is a missing id, never a wrong type.
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      id = R.id.viewState;
      // Last of the checks. Adding a required view means adding a lookup in this block, a field, a
      // constructor parameter and an argument in the same position below.
      LinearLayout viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      // Runs only when all checks above have passed. The root must itself be a CoordinatorLayout,
      // or this cast throws ClassCastException.
      return new FragmentWorkNoteTopicsBinding((CoordinatorLayout) rootView, btnAssign, btnBack,
          btnCaptureImage, btnMenu, btnReport, btnSubmit, cardImage1, cardImage2, cardReceived,
          cardSent, cardUnsolved, commonHolder, etCommonNote, holderAssign, holderAssignedUsers,
          holderSelectedDistributor, holderSelectedOutlet, holderSelection, image1, image2, imageView,
          imageView2, ivAssignedArrow, ivCloseDistribution, ivCloseOutlet, ivShare, nestedScrollView,
          otherImagesHolder, rvAssignedUser, rvNoteTypes, toolbar, tvAssignCount, tvDistribution,
          tvExtraCount, tvOutletName, tvReceived, tvReceivedTitle, tvSent, tvSentTitle, tvTitle,
          tvUnsolved, tvUnsolvedTitle, viewSeparate, viewState);
    }
    // Reached only through a break, and converts the failing numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type will also catch a layout
    // missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
