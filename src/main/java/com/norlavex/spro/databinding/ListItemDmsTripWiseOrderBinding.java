/*
 * Gives typed access to the thirteen child views of list_item_dms_trip_wise_order and to its
 * ConstraintLayout root. A caller either inflates through one of the two inflate overloads or
 * wraps an already inflated view with bind; both paths end in bind. bind resolves the ids one by
 * one and throws if any is missing. The resulting object only holds references: callers use its
 * public fields to set text and images, and getRoot to place the row in a container.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ListItemDmsTripWiseOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * collection, delivery, invoice and order are separate views from tvCollectionAmount,
   * tvDeliveryAmount, tvInvoiceAmount and tvOrderAmount; each pair is looked up under two
   * different ids.
   */
  @NonNull
  public final TextView collection;

  @NonNull
  public final TextView delivery;

  /**
   * bind searches the whole tree under the root, so whether a view sits inside this LinearLayout
   * or elsewhere does not change how it is found.
   */
  @NonNull
  public final LinearLayout holderAmounts;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvDeliveryAmount;

  /**
   * Distinct from both invoice and tvInvoiceAmount, each with its own id.
   */
  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvSiteName;

  /**
   * The parameter order must match the argument order in bind exactly; with eleven TextView
   * parameters, two swapped TextViews would still compile and end up in the wrong fields.
   */
  private ListItemDmsTripWiseOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView collection, @NonNull TextView delivery,
      @NonNull LinearLayout holderAmounts, @NonNull TextView invoice, @NonNull ImageView ivStatus,
      @NonNull TextView order, @NonNull TextView tvCollectionAmount,
      @NonNull TextView tvDeliveryAmount, @NonNull TextView tvInvoice,
      @NonNull TextView tvInvoiceAmount, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.collection = collection;
    this.delivery = delivery;
    this.holderAmounts = holderAmounts;
    this.invoice = invoice;
    this.ivStatus = ivStatus;
    this.order = order;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvInvoice = tvInvoice;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root view is returned for the life of the binding.
    return rootView;
  }

  @NonNull
  public static ListItemDmsTripWiseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmsTripWiseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent false here makes inflate return the layout root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.list_item_dms_trip_wise_order, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so getRoot() on the result is the same
    // view that was added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemDmsTripWiseOrderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If several views are missing, only the first in this order is reported; with both order and
    // tvSiteName absent, for example, the message names order.
    missingId: {
      id = R.id.cardView;
      // If more than one descendant carries the same id, findChildViewById returns the first match
      // found while walking the root's children in order.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.collection;
      TextView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.holderAmounts;
      LinearLayout holderAmounts = ViewBindings.findChildViewById(rootView, id);
      if (holderAmounts == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAmount;
      TextView tvDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAmount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListItemDmsTripWiseOrderBinding((ConstraintLayout) rootView, cardView, collection,
          delivery, holderAmounts, invoice, ivStatus, order, tvCollectionAmount, tvDeliveryAmount,
          tvInvoice, tvInvoiceAmount, tvOrderAmount, tvSiteName);
    }
    // Converts the numeric id held in id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as NullPointerException with that name appended, so the log shows which
    // id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
