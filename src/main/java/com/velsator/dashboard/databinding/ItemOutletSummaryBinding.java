/*
 * Binds item_outlet_summary, the largest of these layouts: a LinearLayout holding buttons, cards,
 * images, a nested LinearLayout lin1 and many TextViews, twenty-two children in all. A caller
 * inflates it or binds an existing tree, then sets text and listeners through the public fields;
 * nothing here reacts to input or stores data. bind visits the ids in alphabetical field order and
 * builds the object only when every one is present, so no field is ever null.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

public final class ItemOutletSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a MaterialCardView, not a button class, so button-specific API is not available through
   * this field; btnMap is the same.
   */
  @NonNull
  public final MaterialCardView btnCall;

  /**
   * btnClose is an ImageButton, while btnDashboard, btnExpand and btnShare are MaterialButtons.
   * Each lookup's type must match the layout, or binding throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnDashboard;

  @NonNull
  public final MaterialButton btnExpand;

  @NonNull
  public final MaterialCardView btnMap;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialCardView cardInfo;

  @NonNull
  public final MaterialCardView cardReport;

  /**
   * The field keeps the layout id's spelling iconExpend. Renaming the id in the layout without the
   * field, or the reverse, breaks this lookup.
   */
  @NonNull
  public final AppCompatImageView iconExpend;

  @NonNull
  public final ImageView image;

  /**
   * A nested LinearLayout exposed on its own. It is a different view from the root that getRoot
   * returns, though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noOrder;

  @NonNull
  public final TextView noTrend;

  @NonNull
  public final TextView noVisit;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView staffId;

  @NonNull
  public final TextView totalOrder;

  @NonNull
  public final TextView totalOutlet;

  @NonNull
  public final TextView totalVisit;

  @NonNull
  public final TextView valueTarget;

  @NonNull
  public final TextView valueTotal;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. Many
   * parameters share the TextView type, so the call in bind must keep this exact order: a swap
   * would still compile.
   */
  private ItemOutletSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnCall, @NonNull ImageButton btnClose,
      @NonNull MaterialButton btnDashboard, @NonNull MaterialButton btnExpand,
      @NonNull MaterialCardView btnMap, @NonNull MaterialButton btnShare,
      @NonNull MaterialCardView cardInfo, @NonNull MaterialCardView cardReport,
      @NonNull AppCompatImageView iconExpend, @NonNull ImageView image, @NonNull LinearLayout lin1,
      @NonNull TextView name, @NonNull TextView noOrder, @NonNull TextView noTrend,
      @NonNull TextView noVisit, @NonNull TextView phone, @NonNull TextView staffId,
      @NonNull TextView totalOrder, @NonNull TextView totalOutlet, @NonNull TextView totalVisit,
      @NonNull TextView valueTarget, @NonNull TextView valueTotal) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnClose = btnClose;
    this.btnDashboard = btnDashboard;
    this.btnExpand = btnExpand;
    this.btnMap = btnMap;
    this.btnShare = btnShare;
    this.cardInfo = cardInfo;
    this.cardReport = cardReport;
    this.iconExpend = iconExpend;
    this.image = image;
    this.lin1 = lin1;
    this.name = name;
    this.noOrder = noOrder;
    this.noTrend = noTrend;
    this.noVisit = noVisit;
    this.phone = phone;
    this.staffId = staffId;
    this.totalOrder = totalOrder;
    this.totalOutlet = totalOutlet;
    this.totalVisit = totalVisit;
    this.valueTarget = valueTarget;
    this.valueTotal = valueTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent and attach flag are split. The parent is passed for layout params, and attachment is
    // done by addView, so the returned root is always the item view itself.
    View root = inflater.inflate(R.layout.item_outlet_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Twenty-two lookups in a row, each a separate search from rootView, so binding cost grows
      // with both the number of ids and the size of the layout.
      id = R.id.btnCall;
      MaterialCardView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDashboard;
      MaterialButton btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      MaterialButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnMap;
      MaterialCardView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.cardReport;
      MaterialCardView cardReport = ViewBindings.findChildViewById(rootView, id);
      if (cardReport == null) {
        break missingId;
      }

      id = R.id.iconExpend;
      AppCompatImageView iconExpend = ViewBindings.findChildViewById(rootView, id);
      if (iconExpend == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      // The id name also appears in ItemOutletCategoryDispatchBinding. R.id constants are shared
      // across layouts, but this lookup only searches under this rootView.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noOrder;
      TextView noOrder = ViewBindings.findChildViewById(rootView, id);
      if (noOrder == null) {
        break missingId;
      }

      id = R.id.noTrend;
      TextView noTrend = ViewBindings.findChildViewById(rootView, id);
      if (noTrend == null) {
        break missingId;
      }

      id = R.id.noVisit;
      TextView noVisit = ViewBindings.findChildViewById(rootView, id);
      if (noVisit == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.staffId;
      TextView staffId = ViewBindings.findChildViewById(rootView, id);
      if (staffId == null) {
        break missingId;
      }

      id = R.id.totalOrder;
      TextView totalOrder = ViewBindings.findChildViewById(rootView, id);
      if (totalOrder == null) {
        break missingId;
      }

      id = R.id.totalOutlet;
      TextView totalOutlet = ViewBindings.findChildViewById(rootView, id);
      if (totalOutlet == null) {
        break missingId;
      }

      id = R.id.totalVisit;
      TextView totalVisit = ViewBindings.findChildViewById(rootView, id);
      if (totalVisit == null) {
        break missingId;
      }

      id = R.id.valueTarget;
      TextView valueTarget = ViewBindings.findChildViewById(rootView, id);
      if (valueTarget == null) {
        break missingId;
      }

      id = R.id.valueTotal;
      TextView valueTotal = ViewBindings.findChildViewById(rootView, id);
      if (valueTotal == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. With eleven TextViews among them, a misordered
      // argument would compile and put text in the wrong view.
      return new ItemOutletSummaryBinding((LinearLayout) rootView, btnCall, btnClose, btnDashboard,
          btnExpand, btnMap, btnShare, cardInfo, cardReport, iconExpend, image, lin1, name, noOrder,
          noTrend, noVisit, phone, staffId, totalOrder, totalOutlet, totalVisit, valueTarget,
          valueTotal);
    }
    // Example: a layout lacking only phone passes the first fifteen lookups, breaks on the
    // sixteenth, and throws here naming the phone id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
