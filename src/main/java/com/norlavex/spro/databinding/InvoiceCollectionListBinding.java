// Generated-style ViewBinding for the invoice_collection_list layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * The root is a MaterialCardView rather than a LinearLayout. Besides the status View it requires
 * seventeen TextViews, and it exposes the root a second time as cardView.
 */
public final class InvoiceCollectionListBinding implements ViewBinding {
  /**
   * Typed MaterialCardView, so getRoot gives callers card-specific methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardView is the same object held in rootView, not a child, so changes made through either
   * field affect the same card.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * ivStatus is a plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View ivStatus;

  /**
   * The tv*Coll and txt*Amount fields are independent TextViews. The binding computes no totals,
   * so any consistency among collection, credit and invoice amounts is kept by the code that sets
   * their text.
   */
  @NonNull
  public final TextView tvCashColl;

  @NonNull
  public final TextView tvChequeColl;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvGrvColl;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvInvoiceCode;

  @NonNull
  public final TextView tvOnlineColl;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvPartyType;

  @NonNull
  public final TextView tvPreCredit;

  @NonNull
  public final TextView tvSr;

  @NonNull
  public final TextView txtActualInvoiceAmount;

  @NonNull
  public final TextView txtCollectionAmount;

  @NonNull
  public final TextView txtCreditAmount;

  @NonNull
  public final TextView txtInvoiceAmount;

  /**
   * Takes the root, the same root again as cardView, then ivStatus and seventeen TextViews by
   * position. Swapping two TextView arguments would compile, so the call at the end of bind must
   * follow this exact order.
   */
  private InvoiceCollectionListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView, @NonNull View ivStatus, @NonNull TextView tvCashColl, @NonNull TextView tvChequeColl, @NonNull TextView tvCollection, @NonNull TextView tvDeliveryDate, @NonNull TextView tvGrvColl, @NonNull TextView tvInvoice, @NonNull TextView tvInvoiceCode, @NonNull TextView tvOnlineColl, @NonNull TextView tvOrderNo, @NonNull TextView tvOutletName, @NonNull TextView tvPartyType, @NonNull TextView tvPreCredit, @NonNull TextView tvSr, @NonNull TextView txtActualInvoiceAmount, @NonNull TextView txtCollectionAmount, @NonNull TextView txtCreditAmount, @NonNull TextView txtInvoiceAmount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivStatus = ivStatus;
    this.tvCashColl = tvCashColl;
    this.tvChequeColl = tvChequeColl;
    this.tvCollection = tvCollection;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvGrvColl = tvGrvColl;
    this.tvInvoice = tvInvoice;
    this.tvInvoiceCode = tvInvoiceCode;
    this.tvOnlineColl = tvOnlineColl;
    this.tvOrderNo = tvOrderNo;
    this.tvOutletName = tvOutletName;
    this.tvPartyType = tvPartyType;
    this.tvPreCredit = tvPreCredit;
    this.tvSr = tvSr;
    this.txtActualInvoiceAmount = txtActualInvoiceAmount;
    this.txtCollectionAmount = txtCollectionAmount;
    this.txtCreditAmount = txtCreditAmount;
    this.txtInvoiceAmount = txtInvoiceAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's own layout_ attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated against parent for layout params but not attached. addView attaches it
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.invoice_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceCollectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView comes from casting rootView rather than from an id lookup, so it can never be
      // reported missing. A root of another type throws ClassCastException here, before id is
      // assigned or any child is searched.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookups run in alphabetical order of id, ivStatus first and txtInvoiceAmount last. For
      // example, if tvOrderNo and tvSr are both absent, the nine earlier lookups succeed,
      // tvOrderNo fails, and only it is named.
      id = R.id.ivStatus;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCashColl;
      TextView tvCashColl = ViewBindings.findChildViewById(rootView, id);
      if (tvCashColl == null) {
        break missingId;
      }

      id = R.id.tvChequeColl;
      TextView tvChequeColl = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeColl == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvGrvColl;
      TextView tvGrvColl = ViewBindings.findChildViewById(rootView, id);
      if (tvGrvColl == null) {
        break missingId;
      }

      // tvInvoice and tvInvoiceCode are distinct ids checked one after the other; a layout with
      // only one of them fails at whichever is missing.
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

      id = R.id.tvOnlineColl;
      TextView tvOnlineColl = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineColl == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvPartyType;
      TextView tvPartyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyType == null) {
        break missingId;
      }

      id = R.id.tvPreCredit;
      TextView tvPreCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvPreCredit == null) {
        break missingId;
      }

      id = R.id.tvSr;
      TextView tvSr = ViewBindings.findChildViewById(rootView, id);
      if (tvSr == null) {
        break missingId;
      }

      // txtActualInvoiceAmount and txtInvoiceAmount are separate views, and the binding copies no
      // value between them.
      id = R.id.txtActualInvoiceAmount;
      TextView txtActualInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtActualInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.txtCollectionAmount;
      TextView txtCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionAmount == null) {
        break missingId;
      }

      id = R.id.txtCreditAmount;
      TextView txtCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditAmount == null) {
        break missingId;
      }

      id = R.id.txtInvoiceAmount;
      TextView txtInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceAmount == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as cardView. Its cast cannot fail here because
      // the same cast already succeeded at the top of the block.
      return new InvoiceCollectionListBinding((MaterialCardView) rootView, cardView, ivStatus, tvCashColl, tvChequeColl, tvCollection, tvDeliveryDate, tvGrvColl, tvInvoice, tvInvoiceCode, tvOnlineColl, tvOrderNo, tvOutletName, tvPartyType, tvPreCredit, tvSr, txtActualInvoiceAmount, txtCollectionAmount, txtCreditAmount, txtInvoiceAmount);
    }
    // Reached only by a break. cardView is never the named view, because it is not looked up by
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

