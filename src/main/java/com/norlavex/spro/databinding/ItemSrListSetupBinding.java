/*
 * Binds the item_sr_list_setup layout, a ConstraintLayout with a status ImageView and two
 * TextViews, to a holder of direct view references. inflate creates the tree and passes the root
 * to bind, which finds each child by id before the private constructor stores them. A holder
 * therefore always carries three non-null children plus the root returned by getRoot.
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

public final class ItemSrListSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView srName;

  @NonNull
  public final TextView srZone;

  /**
   * Stores the root and the three children exactly as bind found them. Nothing else creates an
   * instance.
   */
  private ItemSrListSetupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView srName, @NonNull TextView srZone) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.srName = srName;
    this.srZone = srZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrListSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrListSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself, which leaves attaching to the single addView call
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.item_sr_list_setup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrListSetupBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so a break leaves id naming the missing view. If
      // srName is absent, the error reports srName, and srZone is never looked up.
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.srName;
      TextView srName = ViewBindings.findChildViewById(rootView, id);
      if (srName == null) {
        break missingId;
      }

      id = R.id.srZone;
      TextView srZone = ViewBindings.findChildViewById(rootView, id);
      if (srZone == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemSrListSetupBinding((ConstraintLayout) rootView, ivStatus, srName, srZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
