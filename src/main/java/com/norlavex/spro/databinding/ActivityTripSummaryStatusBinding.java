// Generated-style ViewBinding for the activity_trip_summary_status layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Typed access to the activity_trip_summary_status views: a top MaterialCardView, the toolbar
 * include and seven value TextViews, all required.
 */
public final class ActivityTripSummaryStatusBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound by id from inside the tree. The found view must be a MaterialCardView, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardViewTop;

  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final TextView tvChalanValue;

  @NonNull
  public final TextView tvCollectionValue;

  @NonNull
  public final TextView tvCreditValue;

  @NonNull
  public final TextView tvDeliveryValue;

  @NonNull
  public final TextView tvInvoiceValue;

  @NonNull
  public final TextView tvReturnValue;

  @NonNull
  public final TextView tvTripValue;

  /**
   * Private, so bind is the only caller, and it passes only views it has found.
   */
  private ActivityTripSummaryStatusBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardViewTop, @NonNull ToolbarBinding layToolbar, @NonNull TextView tvChalanValue, @NonNull TextView tvCollectionValue, @NonNull TextView tvCreditValue, @NonNull TextView tvDeliveryValue, @NonNull TextView tvInvoiceValue, @NonNull TextView tvReturnValue, @NonNull TextView tvTripValue) {
    this.rootView = rootView;
    this.cardViewTop = cardViewTop;
    this.layToolbar = layToolbar;
    this.tvChalanValue = tvChalanValue;
    this.tvCollectionValue = tvCollectionValue;
    this.tvCreditValue = tvCreditValue;
    this.tvDeliveryValue = tvDeliveryValue;
    this.tvInvoiceValue = tvInvoiceValue;
    this.tvReturnValue = tvReturnValue;
    this.tvTripValue = tvTripValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripSummaryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripSummaryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs. The
    // parent only lends layout parameters here.
    View root = inflater.inflate(R.layout.activity_trip_summary_status, parent, false);
    // A null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripSummaryStatusBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return to the throw, with id set to that lookup's id.
    // For example, a layout without tvCreditValue gets through cardViewTop, the toolbar,
    // tvChalanValue and tvCollectionValue, then breaks with id equal to R.id.tvCreditValue.
    missingId: {
      id = R.id.cardViewTop;
      MaterialCardView cardViewTop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar before the value fields are looked up.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.tvChalanValue;
      TextView tvChalanValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChalanValue == null) {
        break missingId;
      }

      id = R.id.tvCollectionValue;
      TextView tvCollectionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionValue == null) {
        break missingId;
      }

      id = R.id.tvCreditValue;
      TextView tvCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryValue;
      TextView tvDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryValue == null) {
        break missingId;
      }

      id = R.id.tvInvoiceValue;
      TextView tvInvoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceValue == null) {
        break missingId;
      }

      id = R.id.tvReturnValue;
      TextView tvReturnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnValue == null) {
        break missingId;
      }

      id = R.id.tvTripValue;
      TextView tvTripValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTripValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast to LinearLayout still fails if the
      // layout root is another type.
      return new ActivityTripSummaryStatusBinding((LinearLayout) rootView, cardViewTop, binding_layToolbar, tvChalanValue, tvCollectionValue, tvCreditValue, tvDeliveryValue, tvInvoiceValue, tvReturnValue, tvTripValue);
    }
    // getResourceName turns the int id into a readable name for the message. An id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

