/*
 * Binds one row_trip_summary_item row: a CardView, an inner ConstraintLayout named lay1 and two
 * TextViews, held as final fields behind a ConstraintLayout root. inflate creates the row and
 * passes it to bind, which resolves each child by ID and returns the binding, or throws naming the
 * first ID not found.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowTripSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewTop;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final TextView tvTripNoValue;

  @NonNull
  public final TextView tvTripTitle;

  private RowTripSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewTop, @NonNull ConstraintLayout lay1,
      @NonNull TextView tvTripNoValue, @NonNull TextView tvTripTitle) {
    this.rootView = rootView;
    this.cardViewTop = cardViewTop;
    this.lay1 = lay1;
    this.tvTripNoValue = tvTripNoValue;
    this.tvTripTitle = tvTripTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTripSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTripSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row view itself for bind; parent, if given, only supplies
    // layout params until the optional addView, which requires parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_trip_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTripSummaryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return below and leaves id set to the ID that failed, which the code after
    // the block turns into a name.
    missingId: {
      id = R.id.cardViewTop;
      CardView cardViewTop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.lay1;
      // lay1 is itself a ConstraintLayout nested inside the root; a view of another type under
      // this ID throws ClassCastException at this assignment.
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.tvTripNoValue;
      TextView tvTripNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNoValue == null) {
        break missingId;
      }

      id = R.id.tvTripTitle;
      TextView tvTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTitle == null) {
        break missingId;
      }

      return new RowTripSummaryItemBinding((ConstraintLayout) rootView, cardViewTop, lay1,
          tvTripNoValue, tvTripTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example ending in id/tvTripTitle when only
    // that last view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
