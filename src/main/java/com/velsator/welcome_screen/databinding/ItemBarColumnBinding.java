/*
 * Binds item_bar_column, a LinearLayout root with a segments LinearLayout and two TextViews for a
 * day label and a top value. bind checks segmentsLayout, tvDayLabel and tvTopValue in that order
 * and throws for the first absent one; otherwise it wraps all three with the cast root. The
 * single-argument inflate overload yields a detached view with no parent to supply layout
 * parameters.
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

public final class ItemBarColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout segmentsLayout;

  @NonNull
  public final TextView tvDayLabel;

  @NonNull
  public final TextView tvTopValue;

  private ItemBarColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout segmentsLayout, @NonNull TextView tvDayLabel,
      @NonNull TextView tvTopValue) {
    this.rootView = rootView;
    this.segmentsLayout = segmentsLayout;
    this.tvDayLabel = tvDayLabel;
    this.tvTopValue = tvTopValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment is a separate addView, so bind always receives the
    // inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_bar_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarColumnBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, reporting the last looked-up ID.
    int id;
    missingId: {
      id = R.id.segmentsLayout;
      LinearLayout segmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentsLayout == null) {
        break missingId;
      }

      id = R.id.tvDayLabel;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLabel == null) {
        break missingId;
      }

      id = R.id.tvTopValue;
      TextView tvTopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopValue == null) {
        break missingId;
      }

      // Each argument has passed its null check, so every public field is non-null, matching the
      // @NonNull annotations.
      return new ItemBarColumnBinding((LinearLayout) rootView, segmentsLayout, tvDayLabel,
          tvTopValue);
    }
    // getResourceName gives the package-qualified name of the missing ID, and throws if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
