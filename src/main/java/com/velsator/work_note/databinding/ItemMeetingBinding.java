/*
 * Wraps the item_meeting layout in typed references to its buttons, cards, arrow icon and text
 * views for a title, descriptions, a countdown timer and a reset label. inflate creates the view
 * tree and passes it to bind. bind resolves each required child by ID in a fixed order and either
 * builds the binding or throws on the first one it cannot find. The field named parent does not
 * refer to a separate child: it is the root view itself. Callers therefore get the root both
 * through getRoot and through that field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.work_note.R;

public final class ItemMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout holderMeeting;

  @NonNull
  public final MaterialCardView holderSelectOutlet;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * This field holds the same object as rootView, assigned from the root in bind rather than
   * looked up by ID.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvCountdownTimer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMeetingDesc;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three ImageView and five TextView parameters share types. Swapping two arguments in bind would
   * still compile and silently bind the wrong views, so the argument order there must follow this
   * list.
   */
  private ItemMeetingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPause,
      @NonNull ImageView btnPlay, @NonNull LinearLayout holderMeeting,
      @NonNull MaterialCardView holderSelectOutlet, @NonNull ImageView ivArrow,
      @NonNull MaterialCardView materialCardView, @NonNull LinearLayout parent,
      @NonNull TextView tvCountdownTimer, @NonNull TextView tvDesc, @NonNull TextView tvMeetingDesc,
      @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.holderMeeting = holderMeeting;
    this.holderSelectOutlet = holderSelectOutlet;
    this.ivArrow = ivArrow;
    this.materialCardView = materialCardView;
    this.parent = parent;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvDesc = tvDesc;
    this.tvMeetingDesc = tvMeetingDesc;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. This keeps the returned root equal to the item layout,
    // which bind needs for its LinearLayout cast, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_meeting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingBinding bind(@NonNull View rootView) {
    // Each looked-up ID is kept so that a missing view can be named in the exception.
    int id;
    // Each step records the ID before its lookup, so the exception names exactly the first absent
    // view. With btnPause and btnPlay found but holderMeeting absent, the message names
    // holderMeeting and the remaining views are never searched.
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

      id = R.id.holderMeeting;
      LinearLayout holderMeeting = ViewBindings.findChildViewById(rootView, id);
      if (holderMeeting == null) {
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

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // The root needs no ID check because it is the view passed in. A root that is not a
      // LinearLayout throws ClassCastException here, before tvCountdownTimer or any later view is
      // looked up.
      LinearLayout parent = (LinearLayout) rootView;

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed as the root, while the same object also goes in as
      // parent.
      return new ItemMeetingBinding((LinearLayout) rootView, btnPause, btnPlay, holderMeeting,
          holderSelectOutlet, ivArrow, materialCardView, parent, tvCountdownTimer, tvDesc,
          tvMeetingDesc, tvReset, tvTitle);
    }
    // Only reached through a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
