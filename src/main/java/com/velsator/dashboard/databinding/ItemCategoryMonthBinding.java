/*
 * View binding for item_category_month.xml: typed references to the views the code uses.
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
 * Wraps an item_category_month tree, a LinearLayout row holding three TextViews: amount, name and
 * percent.
 */
public final class ItemCategoryMonthBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView percent;

  /**
   * Only bind calls this, and by then all three TextViews are non-null.
   */
  private ItemCategoryMonthBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull TextView name, @NonNull TextView percent) {
    this.rootView = rootView;
    this.amount = amount;
    this.name = name;
    this.percent = percent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent supplying layout params.
   */
  @NonNull
  public static ItemCategoryMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here; the check below is the only place the root is
    // added to parent.
    View root = inflater.inflate(R.layout.item_category_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves amount, name and percent in that order, ending at the first view the tree lacks.
   */
  @NonNull
  public static ItemCategoryMonthBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a failure can be named.
    int id;
    // Breaking out skips construction and falls to the exception below.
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

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemCategoryMonthBinding((LinearLayout) rootView, amount, name, percent);
    }
    // If amount resolves but name does not, id is R.id.name and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to mark a required view absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
