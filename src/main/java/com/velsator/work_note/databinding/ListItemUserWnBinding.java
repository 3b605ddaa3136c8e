/*
 * Wraps one inflated user-list row so callers can reach its fifteen child views through typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree from the
 * list_item_user_wn layout and hand the root to bind. bind finds each child by ID and only then
 * calls the private constructor, so a finished instance never holds a null field. The root must be
 * a LinearLayout; getRoot returns it for adding to a list or container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.work_note.R;

/**
 * Every public field is final and set once, so the references stay fixed for the life of the
 * instance.
 */
public final class ListItemUserWnBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which gives it the narrower LinearLayout type rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final MaterialCardView cardCall;

  @NonNull
  public final MaterialCardView cardMap;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoOfSr;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvStaffId;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final View view;

  /**
   * Private, so the only route to an instance is bind, after every lookup has succeeded.
   */
  private ListItemUserWnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSelect,
      @NonNull MaterialCardView cardCall, @NonNull MaterialCardView cardMap,
      @NonNull ImageView ivProfile, @NonNull ConstraintLayout parentLayout, @NonNull ImageView pin,
      @NonNull TextView tvDistance, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvNoOfSr, @NonNull TextView tvRole, @NonNull TextView tvStaffId,
      @NonNull TextView tvUserStatus, @NonNull View view) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.cardCall = cardCall;
    this.cardMap = cardMap;
    this.ivProfile = ivProfile;
    this.parentLayout = parentLayout;
    this.pin = pin;
    this.tvDistance = tvDistance;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNoOfSr = tvNoOfSr;
    this.tvRole = tvRole;
    this.tvStaffId = tvStaffId;
    this.tvUserStatus = tvUserStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserWnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserWnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the inflater size the root's layout params against
    // it while leaving attachment to this method; attachToParent true therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.list_item_user_wn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the children are already in the tree bind searches.
    return bind(root);
  }

  @NonNull
  public static ListItemUserWnBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its ID is reported.
    int id;
    // Each break skips the constructor call and lands on the throw below, and id still holds the
    // ID that just failed, so lookup order decides which view gets reported when several are
    // absent.
    missingId: {
      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.cardCall;
      MaterialCardView cardCall = ViewBindings.findChildViewById(rootView, id);
      if (cardCall == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoOfSr;
      TextView tvNoOfSr = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfSr == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvStaffId;
      TextView tvStaffId = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffId == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as a plain View, so any widget type carrying this ID satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ListItemUserWnBinding((LinearLayout) rootView, btnSelect, cardCall, cardMap,
          ivProfile, parentLayout, pin, tvDistance, tvMobile, tvName, tvNoOfSr, tvRole, tvStaffId,
          tvUserStatus, view);
    }
    // Turns the numeric ID into its resource name for the message; for example, if tvMobile is the
    // first absent view, id equals R.id.tvMobile and the message ends in id/tvMobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
