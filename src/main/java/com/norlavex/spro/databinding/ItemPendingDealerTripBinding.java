/*
 * Inflates or wraps the item_pending_dealer_trip layout, a ConstraintLayout holding the dmName and
 * tripCode text views and the ivStatus image. Both inflate overloads pass the inflated root to
 * bind. bind looks the three children up in that order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class ItemPendingDealerTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dmName;

  /**
   * Uses the same R.id.ivStatus as the load products binding. Lookups are scoped to this root, so
   * the two layouts do not interfere.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tripCode;

  private ItemPendingDealerTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dmName, @NonNull ImageView ivStatus, @NonNull TextView tripCode) {
    this.rootView = rootView;
    this.dmName = dmName;
    this.ivStatus = ivStatus;
    this.tripCode = tripCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingDealerTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingDealerTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching happens afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pending_dealer_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingDealerTripBinding bind(@NonNull View rootView) {
    // Assigned before each lookup. If dmName is found but ivStatus is not, id stays R.id.ivStatus
    // and tripCode is never searched.
    int id;
    missingId: {
      id = R.id.dmName;
      TextView dmName = ViewBindings.findChildViewById(rootView, id);
      if (dmName == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tripCode;
      TextView tripCode = ViewBindings.findChildViewById(rootView, id);
      if (tripCode == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemPendingDealerTripBinding((ConstraintLayout) rootView, dmName, ivStatus,
          tripCode);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
