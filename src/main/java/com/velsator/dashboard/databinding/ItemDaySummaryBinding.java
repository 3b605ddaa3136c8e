/*
 * View binding for item_day_summary.xml: typed references to the views the code uses.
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
 * Binds item_day_summary, a LinearLayout with three TextViews, timeAttn, timeFirstOrder and
 * timeLastOrder, each reachable as a final field.
 */
public final class ItemDaySummaryBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeAttn;

  @NonNull
  public final TextView timeFirstOrder;

  @NonNull
  public final TextView timeLastOrder;

  /**
   * Private; instances are made only by bind after all three lookups succeed.
   */
  private ItemDaySummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView timeAttn, @NonNull TextView timeFirstOrder, @NonNull TextView timeLastOrder) {
    this.rootView = rootView;
    this.timeAttn = timeAttn;
    this.timeFirstOrder = timeFirstOrder;
    this.timeLastOrder = timeLastOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so nothing is attached.
   */
  @NonNull
  public static ItemDaySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, affects only layout params here because false blocks attaching.
    View root = inflater.inflate(R.layout.item_day_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three TextViews in field order; the first missing one stops the search and triggers
   * the exception.
   */
  @NonNull
  public static ItemDaySummaryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view not found.
    int id;
    // Any break leaves this block and skips the return.
    missingId: {
      id = R.id.timeAttn;
      TextView timeAttn = ViewBindings.findChildViewById(rootView, id);
      if (timeAttn == null) {
        break missingId;
      }

      id = R.id.timeFirstOrder;
      TextView timeFirstOrder = ViewBindings.findChildViewById(rootView, id);
      if (timeFirstOrder == null) {
        break missingId;
      }

      id = R.id.timeLastOrder;
      TextView timeLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (timeLastOrder == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException when the root is of another type.
      return new ItemDaySummaryBinding((LinearLayout) rootView, timeAttn, timeFirstOrder, timeLastOrder);
    }
    // When timeAttn resolves but timeFirstOrder does not, the message ends with the resource name
    // of R.id.timeFirstOrder.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
