/*
 * Connects the attendance_item layout, rooted in a ConstraintLayout, to nine required child views.
 * inflate creates the tree; bind finds each child by id under the root in order and builds the
 * binding through the private constructor. If any id is absent, bind throws a NullPointerException
 * naming the first one missing. It uses several of the same id names as attendance_item2, but this
 * root is a ConstraintLayout and the set includes txtName instead of icon and user.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class AttendanceItemBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, while the nine children are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtStartTime;

  /**
   * Called only by bind after every lookup succeeded; stores each view as given.
   */
  private AttendanceItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivStatus, @NonNull TextView status, @NonNull TextView txtDate,
      @NonNull TextView txtDay, @NonNull TextView txtEndTime, @NonNull TextView txtName,
      @NonNull TextView txtReason, @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivStatus = ivStatus;
    this.status = status;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtEndTime = txtEndTime;
    this.txtName = txtName;
    this.txtReason = txtReason;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root that bind expects; attaching, if asked
    // for, follows through addView and throws a NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so it names the failing view when a lookup breaks out.
    int id;
    // Any null lookup exits this block early; only a run that finds all nine views returns
    // normally.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      // txtName sits between txtEndTime and txtReason in lookup order; if both txtName and
      // txtReason were absent, only txtName would be reported.
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AttendanceItemBinding((ConstraintLayout) rootView, cardView, ivStatus, status,
          txtDate, txtDay, txtEndTime, txtName, txtReason, txtStartTime);
    }
    // Turns the failed int id into its resource name; an unknown id throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
