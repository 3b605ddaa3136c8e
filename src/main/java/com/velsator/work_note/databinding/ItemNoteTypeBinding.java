/*
 * Holds direct references to the views of the item_note_type layout so callers reach them without
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * looks up nineteen required children by ID in a fixed order and then calls the private
 * constructor, so a binding exists only when every view was found. The root LinearLayout is
 * returned by getRoot and is also exposed as the parent field. All fields are final, so one
 * instance stays tied to one inflated tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.work_note.R;

public final class ItemNoteTypeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; the same object is also stored in parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextInputEditText editTextMeetingPoints;

  @NonNull
  public final LinearLayout holderMeeting;

  @NonNull
  public final MaterialCardView holderSelectDistributor;

  @NonNull
  public final MaterialCardView holderSelectOutlet;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaterialCardView ivIconHolder;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final LinearLayout meetingLayout;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it by casting the root rather than by
   * a lookup, so it can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final RecyclerView rvMeetingPoints;

  @NonNull
  public final TextView tvCountdownTimer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMeetingDesc;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectedOutlet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it simply stores
   * the references it is given.
   */
  private ItemNoteTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPause,
      @NonNull ImageView btnPlay, @NonNull TextInputEditText editTextMeetingPoints,
      @NonNull LinearLayout holderMeeting, @NonNull MaterialCardView holderSelectDistributor,
      @NonNull MaterialCardView holderSelectOutlet, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull MaterialCardView ivIconHolder,
      @NonNull MaterialCardView materialCardView, @NonNull LinearLayout meetingLayout,
      @NonNull LinearLayout parent, @NonNull RecyclerView questionsRecyclerView,
      @NonNull RecyclerView rvMeetingPoints, @NonNull TextView tvCountdownTimer,
      @NonNull TextView tvDesc, @NonNull TextView tvMeetingDesc, @NonNull TextView tvReset,
      @NonNull TextView tvSelectedOutlet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.editTextMeetingPoints = editTextMeetingPoints;
    this.holderMeeting = holderMeeting;
    this.holderSelectDistributor = holderSelectDistributor;
    this.holderSelectOutlet = holderSelectOutlet;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivIconHolder = ivIconHolder;
    this.materialCardView = materialCardView;
    this.meetingLayout = meetingLayout;
    this.parent = parent;
    this.questionsRecyclerView = questionsRecyclerView;
    this.rvMeetingPoints = rvMeetingPoints;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvDesc = tvDesc;
    this.tvMeetingDesc = tvMeetingDesc;
    this.tvReset = tvReset;
    this.tvSelectedOutlet = tvSelectedOutlet;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as the parent field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static ItemNoteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; passing parent still lets it build layout
    // params suited to that container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_note_type, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in the listed order and stops at the first one that
   * is absent. For example, if both tvReset and tvTitle are missing, only tvReset is named in the
   * exception, because its lookup comes first.
   */
  @NonNull
  public static ItemNoteTypeBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a failed lookup can be reported below.
    int id;
    // Every failed lookup breaks out of this labelled block, so control reaches the return at its
    // end only when all nineteen views were found.
    missingId: {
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

      id = R.id.editTextMeetingPoints;
      TextInputEditText editTextMeetingPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextMeetingPoints == null) {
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

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconHolder;
      MaterialCardView ivIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivIconHolder == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.meetingLayout;
      LinearLayout meetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingLayout == null) {
        break missingId;
      }

      // The root itself serves as parent. This cast, like the one passed to the constructor,
      // throws ClassCastException if rootView is not a LinearLayout, and it does so before the
      // remaining lookups run.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvMeetingPoints;
      RecyclerView rvMeetingPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvMeetingPoints == null) {
        break missingId;
      }

      id = R.id.tvCountdownTimer;
      TextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMeetingDesc;
      TextView tvMeetingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDesc == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSelectedOutlet;
      TextView tvSelectedOutlet = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedOutlet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All lookups succeeded here, so every argument is non-null, matching the @NonNull fields.
      return new ItemNoteTypeBinding((LinearLayout) rootView, btnPause, btnPlay,
          editTextMeetingPoints, holderMeeting, holderSelectDistributor, holderSelectOutlet,
          ivArrow, ivIcon, ivIconHolder, materialCardView, meetingLayout, parent,
          questionsRecyclerView, rvMeetingPoints, tvCountdownTimer, tvDesc, tvMeetingDesc, tvReset,
          tvSelectedOutlet, tvTitle);
    }
    // Reached only through a break; id still holds the ID that failed, so its resource name
    // identifies the missing view in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
