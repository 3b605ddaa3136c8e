/*
 * Holds typed references to the views of the row_outlet_wise_sales_order_last_five layout, so
 * callers can reach its card, image and text views without repeated id lookups. Either inflate
 * method builds the view tree and hands its root to bind. bind looks up fourteen children by id in
 * a fixed order and only then calls the private constructor. A binding therefore exists only when
 * every required child was found, and its fields never change afterwards.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowOutletWiseSalesOrderLastFiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the inflated root to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id card_view; the snake_case id becomes this camelCase field name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountHeader;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateHeader;

  @NonNull
  public final TextView txtInvAmount;

  @NonNull
  public final TextView txtInvAmountHeader;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtSiteName;

  @NonNull
  public final TextView txtSrName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusHeader;

  /**
   * Private so that bind is the only way to build an instance. bind passes a view for every
   * parameter only after each lookup returned non-null, which is what makes the NonNull
   * annotations hold.
   */
  private RowOutletWiseSalesOrderLastFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivStatus, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountHeader, @NonNull TextView txtDate,
      @NonNull TextView txtDateHeader, @NonNull TextView txtInvAmount,
      @NonNull TextView txtInvAmountHeader, @NonNull TextView txtOrderId,
      @NonNull TextView txtOrderType, @NonNull TextView txtSiteName, @NonNull TextView txtSrName,
      @NonNull TextView txtStatus, @NonNull TextView txtStatusHeader) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivStatus = ivStatus;
    this.txtAmount = txtAmount;
    this.txtAmountHeader = txtAmountHeader;
    this.txtDate = txtDate;
    this.txtDateHeader = txtDateHeader;
    this.txtInvAmount = txtInvAmount;
    this.txtInvAmountHeader = txtInvAmountHeader;
    this.txtOrderId = txtOrderId;
    this.txtOrderType = txtOrderType;
    this.txtSiteName = txtSiteName;
    this.txtSrName = txtSrName;
    this.txtStatus = txtStatus;
    this.txtStatusHeader = txtStatusHeader;
  }

  /**
   * Returns the same root instance that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's XML layout_* attributes are not
   * turned into LayoutParams until a parent is supplied later.
   */
  @NonNull
  public static RowOutletWiseSalesOrderLastFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build the root's LayoutParams for that parent's type,
   * even when the root is not attached.
   */
  @NonNull
  public static RowOutletWiseSalesOrderLastFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the row itself and not the parent that
    // LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.row_outlet_wise_sales_order_last_five, parent, false);
    // attachToParent true needs a non-null parent; with null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown while the root
    // already sits in parent.
    return bind(root);
  }

  /**
   * Also works on a view already inflated from this layout elsewhere. Each lookup searches the
   * children of rootView and their descendants, and its result is assigned without a type check,
   * so a child of another class fails with ClassCastException. The checks run in field order: with
   * both txtDate and txtStatus absent, the exception names txtDate, the first one reached.
   */
  @NonNull
  public static RowOutletWiseSalesOrderLastFiveBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so if the lookup returns null the id left in place is the
      // one reported.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmountHeader;
      TextView txtAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountHeader == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateHeader;
      TextView txtDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDateHeader == null) {
        break missingId;
      }

      id = R.id.txtInvAmount;
      TextView txtInvAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInvAmount == null) {
        break missingId;
      }

      id = R.id.txtInvAmountHeader;
      TextView txtInvAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtInvAmountHeader == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtSiteName;
      TextView txtSiteName = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteName == null) {
        break missingId;
      }

      id = R.id.txtSrName;
      TextView txtSrName = ViewBindings.findChildViewById(rootView, id);
      if (txtSrName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusHeader;
      TextView txtStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusHeader == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new RowOutletWiseSalesOrderLastFiveBinding((ConstraintLayout) rootView, cardView,
          ivStatus, txtAmount, txtAmountHeader, txtDate, txtDateHeader, txtInvAmount,
          txtInvAmountHeader, txtOrderId, txtOrderType, txtSiteName, txtSrName, txtStatus,
          txtStatusHeader);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding means callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
