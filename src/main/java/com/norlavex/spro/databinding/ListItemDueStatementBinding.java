/*
 * Binds list_item_due_statement, whose ConstraintLayout root holds seven TextViews and no other
 * bound views. bind checks the ids in field order and builds the object only when all are present.
 * The inflate overloads create the view tree first and then call bind. The fields are final and
 * public, so a binding returns the same views for its whole life.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ListItemDueStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvActualInvoice and txtActualInvoiceAmount, like tvInvoice and txtInvoiceAmount, are separate
   * views with separate ids; the tv and txt prefixes are part of the id names bind looks up.
   */
  @NonNull
  public final TextView tvActualInvoice;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvInvoiceCode;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView txtActualInvoiceAmount;

  @NonNull
  public final TextView txtInvoiceAmount;

  /**
   * All seven parameters are TextViews, so swapping two arguments in bind would still compile and
   * put text into the wrong field.
   */
  private ListItemDueStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActualInvoice, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvInvoice, @NonNull TextView tvInvoiceCode, @NonNull TextView tvOrderNo,
      @NonNull TextView txtActualInvoiceAmount, @NonNull TextView txtInvoiceAmount) {
    this.rootView = rootView;
    this.tvActualInvoice = tvActualInvoice;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvInvoice = tvInvoice;
    this.tvInvoiceCode = tvInvoiceCode;
    this.tvOrderNo = tvOrderNo;
    this.txtActualInvoiceAmount = txtActualInvoiceAmount;
    this.txtInvoiceAmount = txtInvoiceAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, not any of the TextViews.
    return rootView;
  }

  @NonNull
  public static ListItemDueStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDueStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the returned view is this layout's root, never
    // parent.
    View root = inflater.inflate(R.layout.list_item_due_statement, parent, false);
    // When this branch runs, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDueStatementBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Any null lookup breaks here; the code after the block then reads id to name the missing
    // view.
    missingId: {
      id = R.id.tvActualInvoice;
      // Each lookup casts its result to TextView, so a non-TextView under one of these ids ends in
      // ClassCastException, not the missing-view message.
      TextView tvActualInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualInvoice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvInvoiceCode;
      TextView tvInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCode == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.txtActualInvoiceAmount;
      TextView txtActualInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtActualInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.txtInvoiceAmount;
      TextView txtInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceAmount == null) {
        break missingId;
      }

      // Reached only when all seven TextViews were found; the root must be a ConstraintLayout for
      // this cast.
      return new ListItemDueStatementBinding((ConstraintLayout) rootView, tvActualInvoice,
          tvDeliveryDate, tvInvoice, tvInvoiceCode, tvOrderNo, txtActualInvoiceAmount,
          txtInvoiceAmount);
    }
    // If only tvOrderNo were absent, id would equal R.id.tvOrderNo here and the message would end
    // in its package:id/tvOrderNo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
