/*
 * Binds item_category_legend, a LinearLayout row with a colour indicator View and TextViews for a
 * category's name, percentage and value. bind looks these up in that order, each under its own ID,
 * and stops at the first absent one, so the exception names exactly one view even when several are
 * missing. A successful bind yields four non-null child references plus the root, which callers
 * fill in per category without searching the tree again.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.welcome_screen.R;

public final class ItemCategoryLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View colorIndicator;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategoryPercentage;

  @NonNull
  public final TextView tvCategoryValue;

  private ItemCategoryLegendBinding(@NonNull LinearLayout rootView, @NonNull View colorIndicator,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCategoryPercentage,
      @NonNull TextView tvCategoryValue) {
    this.rootView = rootView;
    this.colorIndicator = colorIndicator;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryPercentage = tvCategoryPercentage;
    this.tvCategoryValue = tvCategoryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind requires; attaching during
    // inflation would hand bind the parent instead.
    View root = inflater.inflate(R.layout.item_category_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLegendBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, reporting the last looked-up ID.
    int id;
    missingId: {
      // colorIndicator is typed only as View, so any widget with this ID satisfies the lookup.
      id = R.id.colorIndicator;
      View colorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCategoryPercentage;
      TextView tvCategoryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPercentage == null) {
        break missingId;
      }

      id = R.id.tvCategoryValue;
      TextView tvCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown, not the missing-view error.
      return new ItemCategoryLegendBinding((LinearLayout) rootView, colorIndicator, tvCategoryName,
          tvCategoryPercentage, tvCategoryValue);
    }
    // For instance, if tvCategoryPercentage is absent, id still holds its ID and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
