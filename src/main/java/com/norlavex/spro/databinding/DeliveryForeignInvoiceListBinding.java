// Generated-style ViewBinding for the delivery_foreign_invoice_list layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds the six views of a delivery_foreign_invoice_list layout. The views are fixed once bind
 * succeeds.
 */
public final class DeliveryForeignInvoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the layout's widget must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivDeliveryStatus;

  /**
   * Typed only as View: bind accepts any widget type under this id, but callers get only View
   * methods such as setBackground or setVisibility.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalInvoiceAmount;

  @NonNull
  public final TextView tvTotalItem;

  /**
   * Private; bind passes every view only after checking that each is non-null.
   */
  private DeliveryForeignInvoiceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeliveryStatus, @NonNull View ivStatus, @NonNull TextView tvInvoice, @NonNull TextView tvName, @NonNull TextView tvTotalInvoiceAmount, @NonNull TextView tvTotalItem) {
    this.rootView = rootView;
    this.ivDeliveryStatus = ivDeliveryStatus;
    this.ivStatus = ivStatus;
    this.tvInvoice = tvInvoice;
    this.tvName = tvName;
    this.tvTotalInvoiceAmount = tvTotalInvoiceAmount;
    this.tvTotalItem = tvTotalItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryForeignInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryForeignInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_foreign_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryForeignInvoiceListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the missing view's id. For example, a
    // layout without tvName fails with R.id.tvName even if later ids are also absent.
    int id;
    missingId: {
      id = R.id.ivDeliveryStatus;
      ImageView ivDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalInvoiceAmount;
      TextView tvTotalInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalItem;
      TextView tvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DeliveryForeignInvoiceListBinding((LinearLayout) rootView, ivDeliveryStatus, ivStatus, tvInvoice, tvName, tvTotalInvoiceAmount, tvTotalItem);
    }
    // Turns the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

