/*
 * Binds the activity_sr_report layout: a ConstraintLayout root with a bottom row of eight buttons
 * and a FrameLayout container. The root is also exposed a second time as drawerLayout. inflate
 * creates the view tree and hands it to bind, which looks up ten child ids in order and throws on
 * the first absent one. drawerLayout is the one field not found by id, because it is the root view
 * itself.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binding holding the views of the sr report activity.
 */
public final class ActivitySrReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonSection;

  @NonNull
  public final Button btnAttendance;

  @NonNull
  public final Button btnByOrder;

  @NonNull
  public final Button btnByProduct;

  @NonNull
  public final Button btnDown;

  @NonNull
  public final Button btnGrv;

  @NonNull
  public final Button btnMapOutlet;

  @NonNull
  public final Button btnNote;

  @NonNull
  public final Button btnRoutePlan;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView and getRoot, since bind passes the one view it received for both.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  /**
   * Takes rootView and drawerLayout as separate arguments, although bind always passes the same
   * view for both.
   */
  private ActivitySrReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonSection, @NonNull Button btnAttendance,
      @NonNull Button btnByOrder, @NonNull Button btnByProduct, @NonNull Button btnDown,
      @NonNull Button btnGrv, @NonNull Button btnMapOutlet, @NonNull Button btnNote,
      @NonNull Button btnRoutePlan, @NonNull FrameLayout container,
      @NonNull ConstraintLayout drawerLayout) {
    this.rootView = rootView;
    this.bottomButtonSection = bottomButtonSection;
    this.btnAttendance = btnAttendance;
    this.btnByOrder = btnByOrder;
    this.btnByProduct = btnByProduct;
    this.btnDown = btnDown;
    this.btnGrv = btnGrv;
    this.btnMapOutlet = btnMapOutlet;
    this.btnNote = btnNote;
    this.btnRoutePlan = btnRoutePlan;
    this.container = container;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySrReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySrReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only lends layout parameters. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_sr_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySrReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked from bottomButtonSection through container. A layout lacking several of
      // them reports only the earliest in this order.
      id = R.id.bottomButtonSection;
      LinearLayout bottomButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonSection == null) {
        break missingId;
      }

      id = R.id.btnAttendance;
      Button btnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendance == null) {
        break missingId;
      }

      id = R.id.btnByOrder;
      Button btnByOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnByOrder == null) {
        break missingId;
      }

      id = R.id.btnByProduct;
      Button btnByProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnByProduct == null) {
        break missingId;
      }

      id = R.id.btnDown;
      Button btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnGrv;
      Button btnGrv = ViewBindings.findChildViewById(rootView, id);
      if (btnGrv == null) {
        break missingId;
      }

      id = R.id.btnMapOutlet;
      Button btnMapOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnMapOutlet == null) {
        break missingId;
      }

      id = R.id.btnNote;
      Button btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btnRoutePlan;
      Button btnRoutePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnRoutePlan == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root layout itself is the drawer layout.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      // Both this cast and the one for drawerLayout require the root to be a ConstraintLayout.
      // findChildViewById skips the root itself, which is why drawerLayout is taken straight from
      // rootView instead of being looked up.
      return new ActivitySrReportBinding((ConstraintLayout) rootView, bottomButtonSection,
          btnAttendance, btnByOrder, btnByProduct, btnDown, btnGrv, btnMapOutlet, btnNote,
          btnRoutePlan, container, drawerLayout);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
