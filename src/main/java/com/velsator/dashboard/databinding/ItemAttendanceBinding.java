/*
 * View binding for item_attendance.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

/**
 * Wraps one item_attendance tree whose top view is a MaterialCardView and exposes its eight
 * TextViews; every instance is built by bind.
 */
public final class ItemAttendanceBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot with its card type kept.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dayAbsent;

  @NonNull
  public final TextView dayForceLeave;

  @NonNull
  public final TextView dayIOM;

  @NonNull
  public final TextView dayLeave;

  @NonNull
  public final TextView dayPresent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView staffId;

  @NonNull
  public final TextView timeAttend;

  /**
   * Private, so callers must go through bind or inflate, which supply only non-null views.
   */
  private ItemAttendanceBinding(@NonNull MaterialCardView rootView, @NonNull TextView dayAbsent, @NonNull TextView dayForceLeave, @NonNull TextView dayIOM, @NonNull TextView dayLeave, @NonNull TextView dayPresent, @NonNull TextView name, @NonNull TextView staffId, @NonNull TextView timeAttend) {
    this.rootView = rootView;
    this.dayAbsent = dayAbsent;
    this.dayForceLeave = dayForceLeave;
    this.dayIOM = dayIOM;
    this.dayLeave = dayLeave;
    this.dayPresent = dayPresent;
    this.name = name;
    this.staffId = staffId;
    this.timeAttend = timeAttend;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Detached inflation, the form a caller uses when it will add the root to a container itself.
   */
  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, shapes the root's layout params; it is joined to the root only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops LayoutInflater from attaching, leaving that choice to the check
    // below.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eight TextViews one by one in field order; the first that cannot be found ends
   * the search and leads to the exception.
   */
  @NonNull
  public static ItemAttendanceBinding bind(@NonNull View rootView) {
    // Always set just before its lookup, so it still holds the failing id after a break.
    int id;
    // Breaking this block skips the constructor call below and goes straight to building the
    // error.
    missingId: {
      id = R.id.dayAbsent;
      // Returns null if no view beneath rootView carries this id.
      TextView dayAbsent = ViewBindings.findChildViewById(rootView, id);
      if (dayAbsent == null) {
        break missingId;
      }

      id = R.id.dayForceLeave;
      TextView dayForceLeave = ViewBindings.findChildViewById(rootView, id);
      if (dayForceLeave == null) {
        break missingId;
      }

      id = R.id.dayIOM;
      TextView dayIOM = ViewBindings.findChildViewById(rootView, id);
      if (dayIOM == null) {
        break missingId;
      }

      id = R.id.dayLeave;
      TextView dayLeave = ViewBindings.findChildViewById(rootView, id);
      if (dayLeave == null) {
        break missingId;
      }

      id = R.id.dayPresent;
      TextView dayPresent = ViewBindings.findChildViewById(rootView, id);
      if (dayPresent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.staffId;
      TextView staffId = ViewBindings.findChildViewById(rootView, id);
      if (staffId == null) {
        break missingId;
      }

      id = R.id.timeAttend;
      TextView timeAttend = ViewBindings.findChildViewById(rootView, id);
      if (timeAttend == null) {
        break missingId;
      }

      // Casts rootView to MaterialCardView, so binding a root of another type throws
      // ClassCastException even when all eight children exist.
      return new ItemAttendanceBinding((MaterialCardView) rootView, dayAbsent, dayForceLeave, dayIOM, dayLeave, dayPresent, name, staffId, timeAttend);
    }
    // Looks up the readable name of the failed id; if dayAbsent through dayPresent resolve but
    // name does not, the message ends with the name of R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to report a required view absent from the inflated tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
