/*
 * Binds the row_sp_program layout: a button, a status image, one inner layout and six text views,
 * each kept as a final field. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds the nine children by id and builds the instance through the private constructor, or
 * throws naming the first child it could not find. Fields are set only in that constructor, so a
 * binding always points into the tree it was built from.
 */
package com.norlavex.spro.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.norlavex.spro.R;

public final class RowSpProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a MaterialButton in the layout; a plain Button with this id fails the assignment in
   * bind with a ClassCastException.
   */
  @NonNull
  public final MaterialButton btnDetails;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFreeItem;

  @NonNull
  public final TextView tvFreeItemAmt;

  @NonNull
  public final TextView tvProgramCode;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvStartDate;

  private RowSpProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDetails, @NonNull ImageView ivStatus,
      @NonNull LinearLayout linLay, @NonNull TextView tvEndDate, @NonNull TextView tvFreeItem,
      @NonNull TextView tvFreeItemAmt, @NonNull TextView tvProgramCode,
      @NonNull TextView tvProgramName, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.ivStatus = ivStatus;
    this.linLay = linLay;
    this.tvEndDate = tvEndDate;
    this.tvFreeItem = tvFreeItem;
    this.tvFreeItemAmt = tvFreeItemAmt;
    this.tvProgramCode = tvProgramCode;
    this.tvProgramName = tvProgramName;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params are not created and attaching is left to the
   * caller.
   */
  @NonNull
  public static RowSpProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static RowSpProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so inflate returns the row root that bind needs, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.row_sp_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order; with both tvEndDate and tvStartDate missing, tvEndDate is
   * the one reported.
   */
  @NonNull
  public static RowSpProgramBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Only descendants of rootView are searched, never rootView itself.
      id = R.id.btnDetails;
      MaterialButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.linLay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvFreeItem;
      TextView tvFreeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItem == null) {
        break missingId;
      }

      id = R.id.tvFreeItemAmt;
      TextView tvFreeItemAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItemAmt == null) {
        break missingId;
      }

      id = R.id.tvProgramCode;
      TextView tvProgramCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramCode == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // All nine lookups have returned views at this point, so each non-null field holds.
      return new RowSpProgramBinding((ConstraintLayout) rootView, btnDetails, ivStatus, linLay,
          tvEndDate, tvFreeItem, tvFreeItemAmt, tvProgramCode, tvProgramName, tvStartDate);
    }
    // Turns the id kept from the failed lookup into a name such as
    // com.norlavex.spro:id/btnDetails for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
