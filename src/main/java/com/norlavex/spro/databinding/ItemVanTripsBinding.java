/*
 * Binds the item_van_trips layout, a ConstraintLayout with three TextViews and a status ImageView,
 * to a holder. inflate creates the view tree and delegates to bind, which resolves each child by
 * id in a fixed order. bind stops at the first missing child with an exception naming it. When all
 * four are found, the private constructor stores them in public final fields for direct use.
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

public final class ItemVanTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dmCode;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tripDate;

  @NonNull
  public final TextView tripNo;

  /**
   * Parameters arrive in the same order bind looks them up, and each is stored unchanged.
   */
  private ItemVanTripsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dmCode,
      @NonNull ImageView ivStatus, @NonNull TextView tripDate, @NonNull TextView tripNo) {
    this.rootView = rootView;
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
  public static ItemVanTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVanTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, so the single addView below is the only place attachment can
    // happen.
    View root = inflater.inflate(R.layout.item_van_trips, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVanTripsBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The order of checks decides which id is reported. With both dmCode and tripNo missing, the
      // error names dmCode, because the first break skips all later lookups.
      id = R.id.dmCode;
      TextView dmCode = ViewBindings.findChildViewById(rootView, id);
      if (dmCode == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      // The expected type comes from the variable. A view with this id that is not an ImageView
      // causes a ClassCastException here.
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemVanTripsBinding((ConstraintLayout) rootView, dmCode, ivStatus, tripDate,
          tripNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
