/*
 * Binds the personal credit invoice list layout: a FrameLayout root with a ListView,
 * lvPendingInvoice, three amount text views and an androidx SearchView. inflate builds the tree
 * and calls bind, which finds the five children in declaration order and throws on the first one
 * missing. The binding only keeps references; filling the list or the amounts, and handling search
 * queries, is left to code that holds it.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentPersonalCreditInvoiceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvPendingInvoice;

  @NonNull
  public final TextView txtInvoiceAmount;

  @NonNull
  public final TextView txtNotPaidAmount;

  @NonNull
  public final TextView txtPaidAmount;

  /**
   * Despite its prefix, txtSearch is the appcompat SearchView, not a TextView; the layout must
   * declare that class under this id, or bind throws ClassCastException.
   */
  @NonNull
  public final SearchView txtSearch;

  /**
   * Takes the root plus the five children in the order bind passes them; the three TextView
   * parameters sit next to each other, so swapping two of them would still compile.
   */
  private FragmentPersonalCreditInvoiceListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvPendingInvoice, @NonNull TextView txtInvoiceAmount,
      @NonNull TextView txtNotPaidAmount, @NonNull TextView txtPaidAmount,
      @NonNull SearchView txtSearch) {
    this.rootView = rootView;
    this.lvPendingInvoice = lvPendingInvoice;
    this.txtInvoiceAmount = txtInvoiceAmount;
    this.txtNotPaidAmount = txtNotPaidAmount;
    this.txtPaidAmount = txtPaidAmount;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCreditInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCreditInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the view is added afterwards so bind
    // sees the FrameLayout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_credit_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCreditInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvPendingInvoice;
      ListView lvPendingInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lvPendingInvoice == null) {
        break missingId;
      }

      id = R.id.txtInvoiceAmount;
      TextView txtInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.txtNotPaidAmount;
      TextView txtNotPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotPaidAmount == null) {
        break missingId;
      }

      // Example: if lvPendingInvoice, txtInvoiceAmount and txtNotPaidAmount are found but
      // txtPaidAmount is not, id is left at R.id.txtPaidAmount, txtSearch is never searched, and
      // the exception names txtPaidAmount.
      id = R.id.txtPaidAmount;
      TextView txtPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidAmount == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's top element has another
      // type.
      return new FragmentPersonalCreditInvoiceListBinding((FrameLayout) rootView, lvPendingInvoice,
          txtInvoiceAmount, txtNotPaidAmount, txtPaidAmount, txtSearch);
    }
    // Reached only through a break; the resource name in the message identifies which required id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
