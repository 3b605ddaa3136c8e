/*
 * Binds the row_outlet_po layout, keeping final typed references to its image and text views. The
 * inflate overloads create the tree and hand its root to bind. bind looks up all eight children in
 * a fixed order and constructs the binding only if every one is found. On the first miss it throws
 * with that view's resource name. The result's fields are therefore never null.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowOutletPoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast fixes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icDial;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDeliverySchedule;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParty;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private RowOutletPoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icDial,
      @NonNull ImageView ivCall, @NonNull ImageView ivStatus, @NonNull TextView tvAddress,
      @NonNull TextView tvCode, @NonNull TextView tvDeliverySchedule, @NonNull TextView tvName,
      @NonNull TextView tvParty) {
    this.rootView = rootView;
    this.icDial = icDial;
    this.ivCall = ivCall;
    this.ivStatus = ivStatus;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvDeliverySchedule = tvDeliverySchedule;
    this.tvName = tvName;
    this.tvParty = tvParty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOutletPoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes produce no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOutletPoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, but attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.row_outlet_po, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOutletPoBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that failed. For example, if
    // tvName is absent, six lookups succeed and id is left as R.id.tvName.
    int id;
    // Breaking out skips construction and reaches the exception; partial results are dropped.
    missingId: {
      id = R.id.icDial;
      ImageView icDial = ViewBindings.findChildViewById(rootView, id);
      if (icDial == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDeliverySchedule;
      TextView tvDeliverySchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySchedule == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      // Reached only when all eight views exist; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new RowOutletPoBinding((ConstraintLayout) rootView, icDial, ivCall, ivStatus, tvAddress,
          tvCode, tvDeliverySchedule, tvName, tvParty);
    }
    // Resource name rather than the raw integer, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
