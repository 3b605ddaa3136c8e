/*
 * Exposes the seventeen required children of the fragment_attendance layout as typed fields under
 * a ConstraintLayout root. These are four ConstraintLayout blocks, three FrameLayouts, a platform
 * Toolbar and nine text labels. inflate builds the view tree and delegates to bind, which searches
 * the root's children id by id in a fixed order. It constructs the holder only when every lookup
 * succeeds. The first absent id aborts the search and becomes a NullPointerException, so a
 * returned instance always has all fields set and callers need no null checks.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockAbsent;

  @NonNull
  public final ConstraintLayout blockForceLeave;

  @NonNull
  public final ConstraintLayout blockLeave;

  @NonNull
  public final ConstraintLayout blockPresent;

  /**
   * Typed as a FrameLayout rather than a Button, so only FrameLayout and View methods are
   * available on it without a further cast.
   */
  @NonNull
  public final FrameLayout btnAttendance;

  @NonNull
  public final TextView circleText1;

  @NonNull
  public final TextView circleText2;

  @NonNull
  public final TextView circleText3;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout headingLayout;

  @NonNull
  public final FrameLayout shadowCircle;

  @NonNull
  public final TextView time;

  /**
   * This is android.widget.Toolbar, the platform class. The view with this id must be that class
   * or a subclass, or bind fails on the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbsentCount;

  @NonNull
  public final TextView tvForceLeaveCount;

  @NonNull
  public final TextView tvLeaveCount;

  @NonNull
  public final TextView tvPresentCount;

  /**
   * Private and reached only from bind, which has already checked each of the seventeen views for
   * null, so the body only assigns them.
   */
  private FragmentAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockAbsent, @NonNull ConstraintLayout blockForceLeave,
      @NonNull ConstraintLayout blockLeave, @NonNull ConstraintLayout blockPresent,
      @NonNull FrameLayout btnAttendance, @NonNull TextView circleText1,
      @NonNull TextView circleText2, @NonNull TextView circleText3, @NonNull TextView date,
      @NonNull FrameLayout headingLayout, @NonNull FrameLayout shadowCircle, @NonNull TextView time,
      @NonNull Toolbar toolbar, @NonNull TextView tvAbsentCount,
      @NonNull TextView tvForceLeaveCount, @NonNull TextView tvLeaveCount,
      @NonNull TextView tvPresentCount) {
    this.rootView = rootView;
    this.blockAbsent = blockAbsent;
    this.blockForceLeave = blockForceLeave;
    this.blockLeave = blockLeave;
    this.blockPresent = blockPresent;
    this.btnAttendance = btnAttendance;
    this.circleText1 = circleText1;
    this.circleText2 = circleText2;
    this.circleText3 = circleText3;
    this.date = date;
    this.headingLayout = headingLayout;
    this.shadowCircle = shadowCircle;
    this.time = time;
    this.toolbar = toolbar;
    this.tvAbsentCount = tvAbsentCount;
    this.tvForceLeaveCount = tvForceLeaveCount;
    this.tvLeaveCount = tvLeaveCount;
    this.tvPresentCount = tvPresentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached, so the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Passing false
    // here and calling addView separately keeps the return value as the new root, not the parent.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order. If both blockAbsent and tvPresentCount are absent, only
      // blockAbsent is reported, because the search stops at the first miss.
      id = R.id.blockAbsent;
      ConstraintLayout blockAbsent = ViewBindings.findChildViewById(rootView, id);
      if (blockAbsent == null) {
        break missingId;
      }

      id = R.id.blockForceLeave;
      ConstraintLayout blockForceLeave = ViewBindings.findChildViewById(rootView, id);
      if (blockForceLeave == null) {
        break missingId;
      }

      id = R.id.blockLeave;
      ConstraintLayout blockLeave = ViewBindings.findChildViewById(rootView, id);
      if (blockLeave == null) {
        break missingId;
      }

      id = R.id.blockPresent;
      ConstraintLayout blockPresent = ViewBindings.findChildViewById(rootView, id);
      if (blockPresent == null) {
        break missingId;
      }

      id = R.id.btnAttendance;
      // The lookup's result type is inferred from the variable, so a view with this id that is not
      // a FrameLayout throws ClassCastException at this assignment instead of breaking to the
      // error.
      FrameLayout btnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendance == null) {
        break missingId;
      }

      id = R.id.circleText1;
      TextView circleText1 = ViewBindings.findChildViewById(rootView, id);
      if (circleText1 == null) {
        break missingId;
      }

      id = R.id.circleText2;
      TextView circleText2 = ViewBindings.findChildViewById(rootView, id);
      if (circleText2 == null) {
        break missingId;
      }

      id = R.id.circleText3;
      TextView circleText3 = ViewBindings.findChildViewById(rootView, id);
      if (circleText3 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      FrameLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.shadowCircle;
      FrameLayout shadowCircle = ViewBindings.findChildViewById(rootView, id);
      if (shadowCircle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same inferred cast: a view registered under this id must be a platform Toolbar, or this
      // line throws.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAbsentCount;
      TextView tvAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentCount == null) {
        break missingId;
      }

      id = R.id.tvForceLeaveCount;
      TextView tvForceLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvForceLeaveCount == null) {
        break missingId;
      }

      id = R.id.tvLeaveCount;
      TextView tvLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveCount == null) {
        break missingId;
      }

      id = R.id.tvPresentCount;
      TextView tvPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentCount == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so a root that is not a ConstraintLayout
      // fails here after all the child checks have passed.
      return new FragmentAttendanceBinding((ConstraintLayout) rootView, blockAbsent, blockForceLeave,
          blockLeave, blockPresent, btnAttendance, circleText1, circleText2, circleText3, date,
          headingLayout, shadowCircle, time, toolbar, tvAbsentCount, tvForceLeaveCount, tvLeaveCount,
          tvPresentCount);
    }
    // The error carries the full resource name, for instance
    // com.norlavex.spro:id/tvLeaveCount, which makes the missing id readable without an R
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
