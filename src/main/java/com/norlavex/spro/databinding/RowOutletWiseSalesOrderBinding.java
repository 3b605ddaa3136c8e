/*
 * Binds the row_outlet_wise_sales_order layout, keeping final typed references to its card, status
 * icon and paired header and value text views. The inflate overloads create the view tree and pass
 * its root to bind. bind checks thirteen children in a fixed order and calls the private
 * constructor only if all of them exist. So callers of a returned binding never see a null field.
 * A missing child ends binding with an exception naming it, and a root of any type but
 * ConstraintLayout fails at the cast.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class RowOutletWiseSalesOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the ID card_view, so this field's name and the layout ID differ in spelling; an
   * error message for it names card_view.
   */
  @NonNull
  public final MaterialCardView cardView;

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
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusHeader;

  /**
   * Private, so instances exist only through bind, which supplies each view after confirming it
   * was found.
   */
  private RowOutletWiseSalesOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivStatus,
      @NonNull TextView txtAmount, @NonNull TextView txtAmountHeader, @NonNull TextView txtDate,
      @NonNull TextView txtDateHeader, @NonNull TextView txtInvAmount,
      @NonNull TextView txtInvAmountHeader, @NonNull TextView txtOrderId,
      @NonNull TextView txtOrderType, @NonNull TextView txtSiteName, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusHeader) {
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
    this.txtStatus = txtStatus;
    this.txtStatusHeader = txtStatusHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOutletWiseSalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout parameters, and the row stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOutletWiseSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters, while attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.row_outlet_wise_sales_order, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOutletWiseSalesOrderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that was missing. For example,
    // if txtOrderId is absent, eight lookups succeed first and id is left as R.id.txtOrderId.
    int id;
    // Any null result breaks out here, skipping construction and dropping the views already found.
    // Since the order is fixed, only the first missing view is reported, even when several are
    // absent.
    missingId: {
      // The only lookup here whose ID uses underscores; a rename on either side must keep the ID
      // and this reference in step.
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all thirteen lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException for any other root.
      return new RowOutletWiseSalesOrderBinding((ConstraintLayout) rootView, cardView, ivStatus,
          txtAmount, txtAmountHeader, txtDate, txtDateHeader, txtInvAmount, txtInvAmountHeader,
          txtOrderId, txtOrderType, txtSiteName, txtStatus, txtStatusHeader);
    }
    // Looks up the name of the ID left in id, so the exception names the missing view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
