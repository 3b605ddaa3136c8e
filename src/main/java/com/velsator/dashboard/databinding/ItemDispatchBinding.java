/*
 * View binding for item_dispatch.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dashboard.R;

/**
 * Wraps an item_dispatch row, a LinearLayout whose four TextViews amount, name, orderBylpc and
 * visitByRoute are exposed as final fields.
 */
public final class ItemDispatchBinding implements ViewBinding {
  /**
   * Top LinearLayout of the row, given back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderBylpc;

  @NonNull
  public final TextView visitByRoute;

  /**
   * Private constructor; bind is its only caller and passes four non-null TextViews.
   */
  private ItemDispatchBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull TextView name, @NonNull TextView orderBylpc, @NonNull TextView visitByRoute) {
    this.rootView = rootView;
    this.amount = amount;
    this.name = name;
    this.orderBylpc = orderBylpc;
    this.visitByRoute = visitByRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached root with no parent.
   */
  @NonNull
  public static ItemDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so attaching happens only through the explicit addView below, never inside
    // inflate.
    View root = inflater.inflate(R.layout.item_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four TextViews in order and returns a binding only if every one is found and the
   * root is a LinearLayout.
   */
  @NonNull
  public static ItemDispatchBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, used to name the failure.
    int id;
    // A break goes straight past the return to the error path.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderBylpc;
      TextView orderBylpc = ViewBindings.findChildViewById(rootView, id);
      if (orderBylpc == null) {
        break missingId;
      }

      id = R.id.visitByRoute;
      TextView visitByRoute = ViewBindings.findChildViewById(rootView, id);
      if (visitByRoute == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemDispatchBinding((LinearLayout) rootView, amount, name, orderBylpc, visitByRoute);
    }
    // If amount and name resolve but orderBylpc does not, id still holds R.id.orderBylpc and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
