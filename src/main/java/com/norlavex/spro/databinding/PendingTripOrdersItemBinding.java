/*
 * Binds the pending_trip_orders_item layout: a ConstraintLayout root holding a CardView, an
 * ImageView and two TextViews. inflate builds the tree and passes its root to bind. bind checks
 * the four ids in order and returns a holder with all views set, or throws for the first absent
 * one.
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

public final class PendingTripOrdersItemBinding implements ViewBinding {
  /**
   * This is the top-level view given to bind; the cast there requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView tvOrderNo;

  private PendingTripOrdersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivStatus, @NonNull TextView orderAmount,
      @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivStatus = ivStatus;
    this.orderAmount = orderAmount;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingTripOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingTripOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is this layout's root; attaching, when asked
    // for, happens through addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.pending_trip_orders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingTripOrdersItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cardView;
      // This looks up R.id.cardView, an id distinct from the R.id.card_view used by the over-due
      // line item, so each layout must declare the matching spelling.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // This is reached only with all four views non-null.
      return new PendingTripOrdersItemBinding((ConstraintLayout) rootView, cardView, ivStatus,
          orderAmount, tvOrderNo);
    }
    // The first id that failed becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
