/*
 * Maps the dm_site_wise_invoice_collection_list layout onto typed fields: a card, an inner
 * ConstraintLayout, a status image and five text views. Both inflate overloads build the view tree
 * and rely on bind. bind checks the eight children one after another and throws a
 * NullPointerException naming the first missing resource ID. The object keeps final references to
 * those views, and getRoot gives the outer ConstraintLayout that the layout must start with.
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

/**
 * Every field except the private root is a public final reference that bind fills, so none of them
 * is ever null on an existing object.
 */
public final class DmSiteWiseInvoiceCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clickAble;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvInvoiceCode;

  @NonNull
  public final TextView txtCollectionAmount;

  @NonNull
  public final TextView txtInvoiceAmount;

  private DmSiteWiseInvoiceCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clickAble, @NonNull ImageView ivStatus,
      @NonNull TextView tvCollection, @NonNull TextView tvInvoice, @NonNull TextView tvInvoiceCode,
      @NonNull TextView txtCollectionAmount, @NonNull TextView txtInvoiceAmount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clickAble = clickAble;
    this.ivStatus = ivStatus;
    this.tvCollection = tvCollection;
    this.tvInvoice = tvInvoice;
    this.tvInvoiceCode = tvInvoiceCode;
    this.txtCollectionAmount = txtCollectionAmount;
    this.txtInvoiceAmount = txtInvoiceAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmSiteWiseInvoiceCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached view is returned; it has no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmSiteWiseInvoiceCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real attachToParent value is kept from the inflater; the parent, which may be null, only
    // affects how the root's layout attributes are resolved.
    View root = inflater.inflate(R.layout.dm_site_wise_invoice_collection_list, parent, false);
    if (attachToParent) {
      // The view is attached here instead of by the inflater, so inflate returns the same root
      // view whichever way the flag is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmSiteWiseInvoiceCollectionListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order: cardView, clickAble, ivStatus, tvCollection, tvInvoice,
      // tvInvoiceCode, txtCollectionAmount, txtInvoiceAmount. Only the first missing one is
      // reported, so when several are absent, they show up one per failed call.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clickAble;
      ConstraintLayout clickAble = ViewBindings.findChildViewById(rootView, id);
      if (clickAble == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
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

      id = R.id.txtCollectionAmount;
      TextView txtCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionAmount == null) {
        break missingId;
      }

      id = R.id.txtInvoiceAmount;
      TextView txtInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceAmount == null) {
        break missingId;
      }

      // All eight children are non-null at this point. Casting the root throws ClassCastException
      // if it is not a ConstraintLayout.
      return new DmSiteWiseInvoiceCollectionListBinding((ConstraintLayout) rootView, cardView,
          clickAble, ivStatus, tvCollection, tvInvoice, tvInvoiceCode, txtCollectionAmount,
          txtInvoiceAmount);
    }
    // If, for example, tvInvoice is the first view not found, id is R.id.tvInvoice and the
    // exception text is the fixed prefix followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
