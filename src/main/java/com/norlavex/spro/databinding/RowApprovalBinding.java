// Generated-style ViewBinding for the row_approval layout, written like the committed bindings.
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
 * The private constructor leaves bind as the only way to get an instance, which holds the root and
 * six child views.
 */
public final class RowApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvReqAmount;

  /**
   * Receives only views that bind found, so no field is null.
   */
  private RowApprovalBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull ImageView ivCall, @NonNull TextView tvName, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderId, @NonNull TextView tvReqAmount) {
    this.rootView = rootView;
    this.date = date;
    this.ivCall = ivCall;
    this.tvName = tvName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderId = tvOrderId;
    this.tvReqAmount = tvReqAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout.
    return rootView;
  }

  @NonNull
  public static RowApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container generates layout params for the row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root instead of parent, which bind needs; a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.row_approval, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowApprovalBinding bind(@NonNull View rootView) {
    // Tracks the id being sought, so the code after the block knows which view was missing.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ivCall;
      // The generic result is cast to ImageView at this assignment, so a view with this id but of
      // another type throws ClassCastException.
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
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

      // Casting rootView fails with ClassCastException if the row's root is not a LinearLayout.
      return new RowApprovalBinding((LinearLayout) rootView, date, ivCall, tvName, tvOrderAmount, tvOrderId, tvReqAmount);
    }
    // For example, if tvName is missing, id still holds R.id.tvName when the break lands here, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

