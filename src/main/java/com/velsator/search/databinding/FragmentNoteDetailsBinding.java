/*
 * Binds the views of the note-details layout to typed fields so callers reach each child without
 * repeated lookups. Both inflate overloads inflate the layout and hand the result to bind, and a
 * caller can also call bind directly with a view that is already inflated. bind finds every child
 * by id and fails on the first one that is absent, and only then calls the private constructor.
 * The resulting object holds final references for its whole lifetime. getRoot exposes the
 * outermost view, which bind requires to be a NestedScrollView.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.card.MaterialCardView;
import com.velsator.search.R;
import com.willy.ratingbar.RotationRatingBar;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class. Every field is final and set once, so an instance never changes after bind returns it.
 */
public final class FragmentNoteDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as NestedScrollView, so callers get
   * the scroll view's own methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final MaterialCardView cardImage4;

  @NonNull
  public final MaterialCardView holderExtraCount;

  @NonNull
  public final MaterialCardView holderExtraCount2;

  @NonNull
  public final LinearLayout holderImage;

  @NonNull
  public final LinearLayout holderImage2;

  /**
   * image1 to image4 each have their own id, and bind needs all four to be in the layout, however
   * many of them a caller later fills.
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
  public final TextView outletName;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView ownerPhone;

  /**
   * The field type comes from a third-party library, so the view with this id in the layout must
   * be a RotationRatingBar or a subclass of it.
   */
  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topAppBar;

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
  public final TextView tvTitleAssignForm;

  @NonNull
  public final TextView tvTitleAssignTo;

  @NonNull
  public final TextView tvTitleNote;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all 32
   * lookups have succeeded. That is why every parameter can be marked NonNull.
   */
  private FragmentNoteDetailsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageButton btnMenu, @NonNull MaterialCardView cardImage2,
      @NonNull MaterialCardView cardImage4, @NonNull MaterialCardView holderExtraCount,
      @NonNull MaterialCardView holderExtraCount2, @NonNull LinearLayout holderImage,
      @NonNull LinearLayout holderImage2, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull TextView outletName,
      @NonNull TextView ownerName, @NonNull TextView ownerPhone, @NonNull RotationRatingBar ratingBar,
      @NonNull RecyclerView rvComments, @NonNull TextView title, @NonNull FrameLayout topAppBar,
      @NonNull TextView tvAssignForm, @NonNull TextView tvAssignTo, @NonNull TextView tvDate,
      @NonNull TextView tvExtraCount, @NonNull TextView tvExtraCount2,
      @NonNull TextView tvJobAssignTime, @NonNull TextView tvJobDoneTime,
      @NonNull TextView tvJobStatus, @NonNull TextView tvNote, @NonNull TextView tvSolutionNote,
      @NonNull TextView tvTitleAssignForm, @NonNull TextView tvTitleAssignTo,
      @NonNull TextView tvTitleNote) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.cardImage2 = cardImage2;
    this.cardImage4 = cardImage4;
    this.holderExtraCount = holderExtraCount;
    this.holderExtraCount2 = holderExtraCount2;
    this.holderImage = holderImage;
    this.holderImage2 = holderImage2;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.outletName = outletName;
    this.ownerName = ownerName;
    this.ownerPhone = ownerPhone;
    this.ratingBar = ratingBar;
    this.rvComments = rvComments;
    this.title = title;
    this.topAppBar = topAppBar;
    this.tvAssignForm = tvAssignForm;
    this.tvAssignTo = tvAssignTo;
    this.tvDate = tvDate;
    this.tvExtraCount = tvExtraCount;
    this.tvExtraCount2 = tvExtraCount2;
    this.tvJobAssignTime = tvJobAssignTime;
    this.tvJobDoneTime = tvJobDoneTime;
    this.tvJobStatus = tvJobStatus;
    this.tvNote = tvNote;
    this.tvSolutionNote = tvSolutionNote;
    this.tvTitleAssignForm = tvTitleAssignForm;
    this.tvTitleAssignTo = tvTitleAssignTo;
    this.tvTitleNote = tvTitleNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root instance on every call. It is not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is attached to
    // nothing, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit the
    // parent's type without adding the view yet. Attaching then happens only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.fragment_note_details, parent, false);
    // Precondition: attachToParent true with a null parent throws NullPointerException at addView,
    // before any child lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentNoteDetailsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, with id still
    // holding the id that failed. Control only falls past the block on failure. Lookups run in the
    // listed order, so when several views are missing only the first is reported. For example, if
    // tvDate and tvNote are both absent, the checks from btnBack through tvAssignTo pass, id
    // becomes R.id.tvDate, the break fires, and tvNote is never checked.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null if rootView is not a ViewGroup. If two children share an id, the match under
      // the earliest child wins.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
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

      id = R.id.ratingBar;
      // The result is typed by inference from the variable. If the view found has another class,
      // the assignment throws ClassCastException here rather than returning null.
      RotationRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if bind is
      // given a root that is not a NestedScrollView, even when all the children are present.
      return new FragmentNoteDetailsBinding((NestedScrollView) rootView, btnBack, btnMenu,
          cardImage2, cardImage4, holderExtraCount, holderExtraCount2, holderImage, holderImage2,
          image1, image2, image3, image4, outletName, ownerName, ownerPhone, ratingBar, rvComments,
          title, topAppBar, tvAssignForm, tvAssignTo, tvDate, tvExtraCount, tvExtraCount2,
          tvJobAssignTime, tvJobDoneTime, tvJobStatus, tvNote, tvSolutionNote, tvTitleAssignForm,
          tvTitleAssignTo, tvTitleNote);
    }
    // getResourceName turns the numeric id into package:type/entry text, so the message names the
    // view and not a bare number. An id unknown to these resources would throw
    // Resources.NotFoundException in place of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A message ends, for example, in id/tvDate, which points straight at the entry the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
