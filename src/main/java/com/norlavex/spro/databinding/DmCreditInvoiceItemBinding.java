/*
 * Binds the dm_credit_invoice_item layout, a LinearLayout root holding a card, an inner
 * LinearLayout and ten text fields, to final typed fields. The inflate overloads create the view
 * tree and always finish in bind. bind looks up the twelve children in a fixed order, builds the
 * object only when all of them are present, and otherwise throws with the name of the first
 * missing ID. Callers then fill the text fields through the public references and reach the whole
 * tree through getRoot.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Every field is final and set once in the constructor, so a bound object always points at the
 * same views for its whole life.
 */
public final class DmCreditInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final TextView txtCollectedAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtInvoiceAmount;

  @NonNull
  public final TextView txtInvoiceId;

  @NonNull
  public final TextView txtInvoiceType;

  @NonNull
  public final TextView txtNotPaid;

  @NonNull
  public final TextView txtSL;

  @NonNull
  public final TextView txtSiteId;

  @NonNull
  public final TextView txtSiteName;

  @NonNull
  public final TextView txtVatInvoiceId;

  /**
   * The constructor is private and does no checks; bind has already made sure that none of the
   * arguments is null.
   */
  private DmCreditInvoiceItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llbg, @NonNull TextView txtCollectedAmount, @NonNull TextView txtDate,
      @NonNull TextView txtInvoiceAmount, @NonNull TextView txtInvoiceId,
      @NonNull TextView txtInvoiceType, @NonNull TextView txtNotPaid, @NonNull TextView txtSL,
      @NonNull TextView txtSiteId, @NonNull TextView txtSiteName, @NonNull TextView txtVatInvoiceId) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llbg = llbg;
    this.txtCollectedAmount = txtCollectedAmount;
    this.txtDate = txtDate;
    this.txtInvoiceAmount = txtInvoiceAmount;
    this.txtInvoiceId = txtInvoiceId;
    this.txtInvoiceType = txtInvoiceType;
    this.txtNotPaid = txtNotPaid;
    this.txtSL = txtSL;
    this.txtSiteId = txtSiteId;
    this.txtSiteName = txtSiteName;
    this.txtVatInvoiceId = txtVatInvoiceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmCreditInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root is created detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmCreditInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes are resolved against it, but
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dm_credit_invoice_item, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, yet this call throws NullPointerException if attachToParent is
      // true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmCreditInvoiceItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The resource ID is card_view while the field is cardView, so an error message for this
      // view shows card_view.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llbg;
      LinearLayout llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
        break missingId;
      }

      id = R.id.txtCollectedAmount;
      TextView txtCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectedAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtInvoiceAmount;
      TextView txtInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.txtInvoiceId;
      TextView txtInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceId == null) {
        break missingId;
      }

      id = R.id.txtInvoiceType;
      TextView txtInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceType == null) {
        break missingId;
      }

      id = R.id.txtNotPaid;
      TextView txtNotPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtNotPaid == null) {
        break missingId;
      }

      id = R.id.txtSL;
      TextView txtSL = ViewBindings.findChildViewById(rootView, id);
      if (txtSL == null) {
        break missingId;
      }

      id = R.id.txtSiteId;
      TextView txtSiteId = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteId == null) {
        break missingId;
      }

      id = R.id.txtSiteName;
      TextView txtSiteName = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteName == null) {
        break missingId;
      }

      id = R.id.txtVatInvoiceId;
      TextView txtVatInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (txtVatInvoiceId == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though all
      // twelve children were found.
      return new DmCreditInvoiceItemBinding((LinearLayout) rootView, cardView, llbg,
          txtCollectedAmount, txtDate, txtInvoiceAmount, txtInvoiceId, txtInvoiceType, txtNotPaid,
          txtSL, txtSiteId, txtSiteName, txtVatInvoiceId);
    }
    // Suppose only txtVatInvoiceId is absent. The eleven views found before it are dropped, id is
    // left at R.id.txtVatInvoiceId, and getResourceName turns it into the text appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
