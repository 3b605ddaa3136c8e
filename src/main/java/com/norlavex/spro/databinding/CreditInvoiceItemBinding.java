/*
 * Turns the credit invoice item layout into typed view references: a LinearLayout root holding a
 * CardView, a background LinearLayout and ten TextViews. Callers either inflate the layout with
 * one of the two inflate methods or pass an already built view tree to bind. Both routes end in
 * bind, which looks up every child by id before the private constructor runs. All fields are final
 * and set once, so a returned binding never holds a null view.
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

public final class CreditInvoiceItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to LinearLayout, so a
   * root of any other type throws ClassCastException, but only after all child lookups have
   * succeeded.
   */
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
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * views without checking them again.
   */
  private CreditInvoiceItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llbg, @NonNull TextView txtCollectedAmount, @NonNull TextView txtDate,
      @NonNull TextView txtInvoiceAmount, @NonNull TextView txtInvoiceId,
      @NonNull TextView txtInvoiceType, @NonNull TextView txtNotPaid, @NonNull TextView txtSL,
      @NonNull TextView txtSiteId, @NonNull TextView txtSiteName,
      @NonNull TextView txtVatInvoiceId) {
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
  public static CreditInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so there is no container to resolve the root's
    // layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Attaching is done
    // separately below because inflating with attach true would return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.credit_invoice_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException. For example, inflate(inflater, list, true) adds the row as the
      // list's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInvoiceItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss. With card_view and llbg present but
    // txtCollectedAmount absent, id is left at R.id.txtCollectedAmount and the nine later ids are
    // never checked.
    missingId: {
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

      // Reached only when all eleven children were found. The arguments must follow the
      // constructor's parameter order; many share the TextView type, so a swap would still
      // compile.
      return new CreditInvoiceItemBinding((LinearLayout) rootView, cardView, llbg,
          txtCollectedAmount, txtDate, txtInvoiceAmount, txtInvoiceId, txtInvoiceType, txtNotPaid,
          txtSL, txtSiteId, txtSiteName, txtVatInvoiceId);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported even when several are absent, so fixing one can
    // reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
