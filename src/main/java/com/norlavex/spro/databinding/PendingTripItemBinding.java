/*
 * Holds the views of the pending_trip_item layout: a ConstraintLayout root with two buttons, three
 * text views and an image view, each in a final field. inflate creates the tree and hands it to
 * bind, which finds every child by id and builds the holder only when all six are present.
 * Otherwise bind throws, naming the first id it could not find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class PendingTripItemBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind casts the given view to ConstraintLayout, so it must be the
   * layout's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAssignOrder;

  @NonNull
  public final Button btnChangeDm;

  @NonNull
  public final TextView dmCode;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tripDate;

  @NonNull
  public final TextView tripNo;

  private PendingTripItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAssignOrder, @NonNull Button btnChangeDm, @NonNull TextView dmCode,
      @NonNull ImageView ivStatus, @NonNull TextView tripDate, @NonNull TextView tripNo) {
    this.rootView = rootView;
    this.btnAssignOrder = btnAssignOrder;
    this.btnChangeDm = btnChangeDm;
    this.dmCode = dmCode;
    this.ivStatus = ivStatus;
    this.tripDate = tripDate;
    this.tripNo = tripNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the result as the item root, not the parent. The
    // later addView attaches it without changing what bind receives.
    View root = inflater.inflate(R.layout.pending_trip_item, parent, false);
    // A null parent combined with attachToParent true reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingTripItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnAssignOrder;
      // If btnAssignOrder is found but btnChangeDm is not, id ends at R.id.btnChangeDm and the
      // message reports it; the later ids are never checked.
      Button btnAssignOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignOrder == null) {
        break missingId;
      }

      id = R.id.btnChangeDm;
      Button btnChangeDm = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDm == null) {
        break missingId;
      }

      id = R.id.dmCode;
      TextView dmCode = ViewBindings.findChildViewById(rootView, id);
      if (dmCode == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tripDate;
      TextView tripDate = ViewBindings.findChildViewById(rootView, id);
      if (tripDate == null) {
        break missingId;
      }

      id = R.id.tripNo;
      TextView tripNo = ViewBindings.findChildViewById(rootView, id);
      if (tripNo == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned a view.
      return new PendingTripItemBinding((ConstraintLayout) rootView, btnAssignOrder, btnChangeDm,
          dmCode, ivStatus, tripDate, tripNo);
    }
    // Converts the integer id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
