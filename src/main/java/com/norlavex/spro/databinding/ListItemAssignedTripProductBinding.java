// Generated-style ViewBinding for the list_item_assigned_trip_product layout, written like the committed bindings.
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

import com.norlavex.spro.R;

/**
 * Binds the four text views of one assigned-trip product row. The fields are public and final, set
 * once in the private constructor.
 */
public final class ListItemAssignedTripProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  private ListItemAssignedTripProductBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvItemName, @NonNull TextView tvQuantity, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvItemName = tvItemName;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAssignedTripProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The returned root has no
    // parent-derived layout params, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAssignedTripProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the code attaches through
    // addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_assigned_trip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAssignedTripProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw. On that path, id holds the view that was not found.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast requires a
      // LinearLayout root.
      return new ListItemAssignedTripProductBinding((LinearLayout) rootView, tvAmount, tvItemName, tvQuantity, tvRate);
    }
    // With tvAmount present but tvItemName missing, id holds R.id.tvItemName here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

