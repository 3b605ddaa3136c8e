/*
 * Wraps an inflated weekly-report layout in an object that exposes each needed child view as a
 * typed field, so callers skip repeated lookups. Callers get an instance from one of the inflate
 * methods or from bind. Both inflate methods go through bind, which finds every view by resource
 * id in a fixed order and stops at the first one it cannot find. The bars, day labels and axis
 * labels are plain fields set once in the private constructor, and the class has no other state. A
 * layout with a missing id throws an exception instead of producing an object with some views
 * absent.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

/**
 * Every public field is final and non-null, so once bind returns, all thirty-five child views plus
 * the root are known to exist for the life of the object.
 */
public final class FragmentWeeklyReportBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot. bind casts it to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the seven days has a Delivery bar and an Order bar, both held only as View. The day
   * number in the name matches txtDay1 through txtDay7.
   */
  @NonNull
  public final View barDay1Delivery;

  @NonNull
  public final View barDay1Order;

  @NonNull
  public final View barDay2Delivery;

  @NonNull
  public final View barDay2Order;

  @NonNull
  public final View barDay3Delivery;

  @NonNull
  public final View barDay3Order;

  @NonNull
  public final View barDay4Delivery;

  @NonNull
  public final View barDay4Order;

  @NonNull
  public final View barDay5Delivery;

  @NonNull
  public final View barDay5Order;

  @NonNull
  public final View barDay6Delivery;

  @NonNull
  public final View barDay6Order;

  @NonNull
  public final View barDay7Delivery;

  @NonNull
  public final View barDay7Order;

  /**
   * btnBack is a LinearLayout rather than a Button, so callers handle clicks on the layout itself.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Seven day labels, one per pair of bars with the same number.
   */
  @NonNull
  public final TextView txtDay1;

  @NonNull
  public final TextView txtDay2;

  @NonNull
  public final TextView txtDay3;

  @NonNull
  public final TextView txtDay4;

  @NonNull
  public final TextView txtDay5;

  @NonNull
  public final TextView txtDay6;

  @NonNull
  public final TextView txtDay7;

  /**
   * Three summary text fields kept apart from the daily bars: deliveries, orders and total amount.
   */
  @NonNull
  public final TextView txtDeliveries;

  @NonNull
  public final TextView txtOrders;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Held as a plain View with no narrower type, so callers get only View methods on it.
   */
  @NonNull
  public final View viewid;

  /**
   * Six axis labels, numbered 0 to 5, one more than the number of intervals they mark off.
   */
  @NonNull
  public final TextView yAxisLabel0;

  @NonNull
  public final TextView yAxisLabel1;

  @NonNull
  public final TextView yAxisLabel2;

  @NonNull
  public final TextView yAxisLabel3;

  @NonNull
  public final TextView yAxisLabel4;

  @NonNull
  public final TextView yAxisLabel5;

  /**
   * Only bind calls this constructor. The argument order must match the order of the call at the
   * end of bind, because many arguments share a type and a swap would still compile.
   */
  private FragmentWeeklyReportBinding(@NonNull LinearLayout rootView, @NonNull View barDay1Delivery,
      @NonNull View barDay1Order, @NonNull View barDay2Delivery, @NonNull View barDay2Order,
      @NonNull View barDay3Delivery, @NonNull View barDay3Order, @NonNull View barDay4Delivery,
      @NonNull View barDay4Order, @NonNull View barDay5Delivery, @NonNull View barDay5Order,
      @NonNull View barDay6Delivery, @NonNull View barDay6Order, @NonNull View barDay7Delivery,
      @NonNull View barDay7Order, @NonNull LinearLayout btnBack, @NonNull ImageButton btnMenu,
      @NonNull LinearLayout toolbar, @NonNull TextView txtDay1, @NonNull TextView txtDay2,
      @NonNull TextView txtDay3, @NonNull TextView txtDay4, @NonNull TextView txtDay5,
      @NonNull TextView txtDay6, @NonNull TextView txtDay7, @NonNull TextView txtDeliveries,
      @NonNull TextView txtOrders, @NonNull TextView txtTitle, @NonNull TextView txtTotalAmount,
      @NonNull View viewid, @NonNull TextView yAxisLabel0, @NonNull TextView yAxisLabel1,
      @NonNull TextView yAxisLabel2, @NonNull TextView yAxisLabel3, @NonNull TextView yAxisLabel4,
      @NonNull TextView yAxisLabel5) {
    this.rootView = rootView;
    this.barDay1Delivery = barDay1Delivery;
    this.barDay1Order = barDay1Order;
    this.barDay2Delivery = barDay2Delivery;
    this.barDay2Order = barDay2Order;
    this.barDay3Delivery = barDay3Delivery;
    this.barDay3Order = barDay3Order;
    this.barDay4Delivery = barDay4Delivery;
    this.barDay4Order = barDay4Order;
    this.barDay5Delivery = barDay5Delivery;
    this.barDay5Order = barDay5Order;
    this.barDay6Delivery = barDay6Delivery;
    this.barDay6Order = barDay6Order;
    this.barDay7Delivery = barDay7Delivery;
    this.barDay7Order = barDay7Order;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.toolbar = toolbar;
    this.txtDay1 = txtDay1;
    this.txtDay2 = txtDay2;
    this.txtDay3 = txtDay3;
    this.txtDay4 = txtDay4;
    this.txtDay5 = txtDay5;
    this.txtDay6 = txtDay6;
    this.txtDay7 = txtDay7;
    this.txtDeliveries = txtDeliveries;
    this.txtOrders = txtOrders;
    this.txtTitle = txtTitle;
    this.txtTotalAmount = txtTotalAmount;
    this.viewid = viewid;
    this.yAxisLabel0 = yAxisLabel0;
    this.yAxisLabel1 = yAxisLabel1;
    this.yAxisLabel2 = yAxisLabel2;
    this.yAxisLabel3 = yAxisLabel3;
    this.yAxisLabel4 = yAxisLabel4;
    this.yAxisLabel5 = yAxisLabel5;
  }

  /**
   * Returns the same LinearLayout on every call, narrowed from the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a layout with no parent, so its root gets no layout params from a container until
   * someone adds it to one.
   */
  @NonNull
  public static FragmentWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // always refused here and done by hand below, so the returned root is always the layout's own
    // top view.
    View root = inflater.inflate(R.layout.fragment_weekly_report, parent, false);
    // Adding the view after inflation gives the same end result as letting the inflater attach it,
    // but root stays the inflated view and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout's tree, for example one inflated elsewhere.
   * The search starts below rootView, and each result is assigned to the field type it will fill.
   */
  @NonNull
  public static FragmentWeeklyReportBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Only a full
    // set of found views reaches the return inside the block.
    missingId: {
      // Lookups run in field-name order. If barDay1Delivery is present but barDay1Order is
      // missing, id still holds R.id.barDay1Order when the break runs, so that is the name in the
      // message.
      id = R.id.barDay1Delivery;
      View barDay1Delivery = ViewBindings.findChildViewById(rootView, id);
      if (barDay1Delivery == null) {
        break missingId;
      }

      id = R.id.barDay1Order;
      View barDay1Order = ViewBindings.findChildViewById(rootView, id);
      if (barDay1Order == null) {
        break missingId;
      }

      id = R.id.barDay2Delivery;
      View barDay2Delivery = ViewBindings.findChildViewById(rootView, id);
      if (barDay2Delivery == null) {
        break missingId;
      }

      id = R.id.barDay2Order;
      View barDay2Order = ViewBindings.findChildViewById(rootView, id);
      if (barDay2Order == null) {
        break missingId;
      }

      id = R.id.barDay3Delivery;
      View barDay3Delivery = ViewBindings.findChildViewById(rootView, id);
      if (barDay3Delivery == null) {
        break missingId;
      }

      id = R.id.barDay3Order;
      View barDay3Order = ViewBindings.findChildViewById(rootView, id);
      if (barDay3Order == null) {
        break missingId;
      }

      id = R.id.barDay4Delivery;
      View barDay4Delivery = ViewBindings.findChildViewById(rootView, id);
      if (barDay4Delivery == null) {
        break missingId;
      }

      id = R.id.barDay4Order;
      View barDay4Order = ViewBindings.findChildViewById(rootView, id);
      if (barDay4Order == null) {
        break missingId;
      }

      id = R.id.barDay5Delivery;
      View barDay5Delivery = ViewBindings.findChildViewById(rootView, id);
      if (barDay5Delivery == null) {
        break missingId;
      }

      id = R.id.barDay5Order;
      View barDay5Order = ViewBindings.findChildViewById(rootView, id);
      if (barDay5Order == null) {
        break missingId;
      }

      id = R.id.barDay6Delivery;
      View barDay6Delivery = ViewBindings.findChildViewById(rootView, id);
      if (barDay6Delivery == null) {
        break missingId;
      }

      id = R.id.barDay6Order;
      View barDay6Order = ViewBindings.findChildViewById(rootView, id);
      if (barDay6Order == null) {
        break missingId;
      }

      id = R.id.barDay7Delivery;
      View barDay7Delivery = ViewBindings.findChildViewById(rootView, id);
      if (barDay7Delivery == null) {
        break missingId;
      }

      id = R.id.barDay7Order;
      View barDay7Order = ViewBindings.findChildViewById(rootView, id);
      if (barDay7Order == null) {
        break missingId;
      }

      // findChildViewById is generic, so the LinearLayout type comes from this assignment. A view
      // with this id of another class fails with a cast error here, not with the missing-view
      // message.
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDay1;
      TextView txtDay1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay1 == null) {
        break missingId;
      }

      id = R.id.txtDay2;
      TextView txtDay2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay2 == null) {
        break missingId;
      }

      id = R.id.txtDay3;
      TextView txtDay3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay3 == null) {
        break missingId;
      }

      id = R.id.txtDay4;
      TextView txtDay4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay4 == null) {
        break missingId;
      }

      id = R.id.txtDay5;
      TextView txtDay5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay5 == null) {
        break missingId;
      }

      id = R.id.txtDay6;
      TextView txtDay6 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay6 == null) {
        break missingId;
      }

      id = R.id.txtDay7;
      TextView txtDay7 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay7 == null) {
        break missingId;
      }

      id = R.id.txtDeliveries;
      TextView txtDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveries == null) {
        break missingId;
      }

      id = R.id.txtOrders;
      TextView txtOrders = ViewBindings.findChildViewById(rootView, id);
      if (txtOrders == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.viewid;
      View viewid = ViewBindings.findChildViewById(rootView, id);
      if (viewid == null) {
        break missingId;
      }

      id = R.id.yAxisLabel0;
      TextView yAxisLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLabel0 == null) {
        break missingId;
      }

      id = R.id.yAxisLabel1;
      TextView yAxisLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLabel1 == null) {
        break missingId;
      }

      id = R.id.yAxisLabel2;
      TextView yAxisLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLabel2 == null) {
        break missingId;
      }

      id = R.id.yAxisLabel3;
      TextView yAxisLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLabel3 == null) {
        break missingId;
      }

      id = R.id.yAxisLabel4;
      TextView yAxisLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLabel4 == null) {
        break missingId;
      }

      id = R.id.yAxisLabel5;
      TextView yAxisLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLabel5 == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout, even when every child was found.
      return new FragmentWeeklyReportBinding((LinearLayout) rootView, barDay1Delivery, barDay1Order,
          barDay2Delivery, barDay2Order, barDay3Delivery, barDay3Order, barDay4Delivery,
          barDay4Order, barDay5Delivery, barDay5Order, barDay6Delivery, barDay6Order,
          barDay7Delivery, barDay7Order, btnBack, btnMenu, toolbar, txtDay1, txtDay2, txtDay3,
          txtDay4, txtDay5, txtDay6, txtDay7, txtDeliveries, txtOrders, txtTitle, txtTotalAmount,
          viewid, yAxisLabel0, yAxisLabel1, yAxisLabel2, yAxisLabel3, yAxisLabel4, yAxisLabel5);
    }
    // id is the one lookup that returned null. getResourceName gives a name of the form
    // package:type/entry, for example ending in id/barDay1Order, which is easier to read than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because a required non-null view is absent. Nothing is
    // returned, so callers never see an object that is only partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
