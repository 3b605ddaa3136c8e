// Generated-style ViewBinding for the row_approved layout, written like the committed bindings.
package com.norlavex.spro.databinding;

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

import com.norlavex.spro.R;

/**
 * Built only through bind; holds the root and nine child views, each checked for null before
 * construction.
 */
public final class RowApprovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, whatever
   * widget the layout puts under this id.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final TextView tvApvAmount;

  @NonNull
  public final TextView tvCollAmount;

  @NonNull
  public final TextView tvCollDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvReqAmount;

  /**
   * Every argument comes from a successful lookup in bind, so no field is null.
   */
  private RowApprovedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall, @NonNull View ivStatus, @NonNull TextView tvApvAmount, @NonNull TextView tvCollAmount, @NonNull TextView tvCollDate, @NonNull TextView tvName, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderId, @NonNull TextView tvReqAmount) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivStatus = ivStatus;
    this.tvApvAmount = tvApvAmount;
    this.tvCollAmount = tvCollAmount;
    this.tvCollDate = tvCollDate;
    this.tvName = tvName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderId = tvOrderId;
    this.tvReqAmount = tvReqAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static RowApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's root, not the parent, and bind is
    // handed the right view.
    View root = inflater.inflate(R.layout.row_approved, parent, false);
    // Calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowApprovedBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the failing view if the block is left early.
    int id;
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      // Assigned to View, so any widget carrying this id is accepted and no narrower type is
      // checked.
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvApvAmount;
      // An assignment to TextView inserts a cast on the generic result, so a non-TextView with
      // this id throws ClassCastException.
      TextView tvApvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApvAmount == null) {
        break missingId;
      }

      id = R.id.tvCollAmount;
      TextView tvCollAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollAmount == null) {
        break missingId;
      }

      id = R.id.tvCollDate;
      TextView tvCollDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCollDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvReqAmount;
      TextView tvReqAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReqAmount == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a LinearLayout;
      // by this point all nine lookups have passed.
      return new RowApprovedBinding((LinearLayout) rootView, ivCall, ivStatus, tvApvAmount, tvCollAmount, tvCollDate, tvName, tvOrderAmount, tvOrderId, tvReqAmount);
    }
    // Only the first missing view is reported: if tvCollDate and tvOrderId were both absent, the
    // break after tvCollDate leaves id as R.id.tvCollDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

