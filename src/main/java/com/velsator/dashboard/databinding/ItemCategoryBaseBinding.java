/*
 * View binding for item_category_base.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dashboard.R;

/**
 * Wraps an item_category_base tree rooted at a LinearLayout and exposes five children, four
 * TextViews and an ImageView, as final fields built by bind.
 */
public final class ItemCategoryBaseBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountCurrent;

  @NonNull
  public final TextView amountLast;

  /**
   * The single ImageView among the fields; all the others here are TextViews.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView percent;

  /**
   * Private so the only route in is bind, which hands over non-null views.
   */
  private ItemCategoryBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView amountCurrent, @NonNull TextView amountLast, @NonNull ImageView arrow, @NonNull TextView name, @NonNull TextView percent) {
    this.rootView = rootView;
    this.amountCurrent = amountCurrent;
    this.amountLast = amountLast;
    this.arrow = arrow;
    this.name = name;
    this.percent = percent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the caller decides later where the root goes.
   */
  @NonNull
  public static ItemCategoryBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent right after inflation; with false, parent
   * only shapes its layout params.
   */
  @NonNull
  public static ItemCategoryBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater never attaches on its own.
    View root = inflater.inflate(R.layout.item_category_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for amountCurrent, amountLast, arrow, name and percent in turn, and stops at the
   * first missing one.
   */
  @NonNull
  public static ItemCategoryBaseBinding bind(@NonNull View rootView) {
    // Records which lookup is running, for use in the error message after a break.
    int id;
    // Leaving this block by break bypasses the constructor call and reaches the throw.
    missingId: {
      id = R.id.amountCurrent;
      TextView amountCurrent = ViewBindings.findChildViewById(rootView, id);
      if (amountCurrent == null) {
        break missingId;
      }

      id = R.id.amountLast;
      TextView amountLast = ViewBindings.findChildViewById(rootView, id);
      if (amountLast == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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

      // Needs the root to be a LinearLayout; another root type makes this cast throw
      // ClassCastException.
      return new ItemCategoryBaseBinding((LinearLayout) rootView, amountCurrent, amountLast, arrow, name, percent);
    }
    // Converts the failed id to its resource name; if amountCurrent and amountLast resolve but
    // arrow does not, the message names R.id.arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
