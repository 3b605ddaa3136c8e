/*
 * Holds typed references to the 32 child views of one row_sr_sales_order row: a card, two status
 * images, four LinearLayout holders and 25 header and value TextViews for order, invoice,
 * delivery, discount, VAT and excise figures. inflate builds the layout and passes the row view to
 * bind; bind looks every child up by ID in the same order as the fields and either constructs the
 * binding with all of them or throws naming the first absent ID. All references are final and
 * non-null once construction succeeds, so callers can keep the binding and set the views directly
 * without further lookups.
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

public final class RowSrSalesOrderBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it as a ConstraintLayout because
   * bind casts the row view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the layout ID card_view rather than a cardView ID, so the field name and the ID
   * differ.
   */
  @NonNull
  public final CardView cardView;

  /**
   * dlvDateHolder, holderDepoIdAndDelvDate and holderVatExcise are LinearLayout containers, each
   * looked up under an ID equal to its field name.
   */
  @NonNull
  public final LinearLayout dlvDateHolder;

  @NonNull
  public final LinearLayout holderDepoIdAndDelvDate;

  @NonNull
  public final LinearLayout holderVatExcise;

  /**
   * icStatus and ivStatus are two separate ImageViews with distinct IDs; both must exist or bind
   * fails.
   */
  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final ImageView ivStatus;

  /**
   * The header and value TextViews below come in name pairs such as txtDiscountHeader and
   * txtDiscountAmount, but each is an independent view bound under its own ID.
   */
  @NonNull
  public final TextView txtAmountHeader;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateHeader;

  @NonNull
  public final TextView txtDelvAmount;

  @NonNull
  public final TextView txtDepoId;

  @NonNull
  public final TextView txtDiscountAmount;

  @NonNull
  public final TextView txtDiscountHeader;

  @NonNull
  public final TextView txtDlvDate;

  @NonNull
  public final TextView txtDlvDateHeader;

  @NonNull
  public final TextView txtExcise;

  @NonNull
  public final TextView txtExciseAmount;

  @NonNull
  public final TextView txtInvAmountHeader;

  @NonNull
  public final TextView txtInvoiceAmount;

  @NonNull
  public final TextView txtInvoiceHeader;

  @NonNull
  public final TextView txtNetAmountHeader;

  @NonNull
  public final TextView txtOrderAmount;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOrderNetAmount;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtOrderedBy;

  @NonNull
  public final TextView txtSiteName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusHeader;

  /**
   * Although named with the txt prefix, this field is a LinearLayout and bind looks it up as one;
   * a TextView under this ID would fail the assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout txtStatusLayout;

  @NonNull
  public final TextView txtVat;

  @NonNull
  public final TextView txtVatAmount;

  /**
   * Takes every child positionally; with 25 TextView parameters, swapping two arguments in the
   * call from bind still compiles but points a field at the wrong view.
   */
  private RowSrSalesOrderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout dlvDateHolder, @NonNull LinearLayout holderDepoIdAndDelvDate,
      @NonNull LinearLayout holderVatExcise, @NonNull ImageView icStatus,
      @NonNull ImageView ivStatus, @NonNull TextView txtAmountHeader, @NonNull TextView txtDate,
      @NonNull TextView txtDateHeader, @NonNull TextView txtDelvAmount, @NonNull TextView txtDepoId,
      @NonNull TextView txtDiscountAmount, @NonNull TextView txtDiscountHeader,
      @NonNull TextView txtDlvDate, @NonNull TextView txtDlvDateHeader,
      @NonNull TextView txtExcise, @NonNull TextView txtExciseAmount,
      @NonNull TextView txtInvAmountHeader, @NonNull TextView txtInvoiceAmount,
      @NonNull TextView txtInvoiceHeader, @NonNull TextView txtNetAmountHeader,
      @NonNull TextView txtOrderAmount, @NonNull TextView txtOrderId,
      @NonNull TextView txtOrderNetAmount, @NonNull TextView txtOrderType,
      @NonNull TextView txtOrderedBy, @NonNull TextView txtSiteName, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusHeader, @NonNull LinearLayout txtStatusLayout,
      @NonNull TextView txtVat, @NonNull TextView txtVatAmount) {
    // Plain assignment only; no view is checked here, so non-null rests on bind having rejected
    // any missing child first.
    this.rootView = rootView;
    this.cardView = cardView;
    this.dlvDateHolder = dlvDateHolder;
    this.holderDepoIdAndDelvDate = holderDepoIdAndDelvDate;
    this.holderVatExcise = holderVatExcise;
    this.icStatus = icStatus;
    this.ivStatus = ivStatus;
    this.txtAmountHeader = txtAmountHeader;
    this.txtDate = txtDate;
    this.txtDateHeader = txtDateHeader;
    this.txtDelvAmount = txtDelvAmount;
    this.txtDepoId = txtDepoId;
    this.txtDiscountAmount = txtDiscountAmount;
    this.txtDiscountHeader = txtDiscountHeader;
    this.txtDlvDate = txtDlvDate;
    this.txtDlvDateHeader = txtDlvDateHeader;
    this.txtExcise = txtExcise;
    this.txtExciseAmount = txtExciseAmount;
    this.txtInvAmountHeader = txtInvAmountHeader;
    this.txtInvoiceAmount = txtInvoiceAmount;
    this.txtInvoiceHeader = txtInvoiceHeader;
    this.txtNetAmountHeader = txtNetAmountHeader;
    this.txtOrderAmount = txtOrderAmount;
    this.txtOrderId = txtOrderId;
    this.txtOrderNetAmount = txtOrderNetAmount;
    this.txtOrderType = txtOrderType;
    this.txtOrderedBy = txtOrderedBy;
    this.txtSiteName = txtSiteName;
    this.txtStatus = txtStatus;
    this.txtStatusHeader = txtStatusHeader;
    this.txtStatusLayout = txtStatusLayout;
    this.txtVat = txtVat;
    this.txtVatAmount = txtVatAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSrSalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSrSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row view, which bind requires; with true,
    // inflate would return parent instead and bind would search the wrong tree. The manual addView
    // then does the attaching, and needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_sr_sales_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSrSalesOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // so the code after the block can name it; on success the return inside the block means that
    // code is never reached.
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches the views below rootView, not rootView itself; the result is
      // assigned to the declared type, so a view of another type under this ID throws
      // ClassCastException here instead of reaching the missing-ID message.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dlvDateHolder;
      LinearLayout dlvDateHolder = ViewBindings.findChildViewById(rootView, id);
      if (dlvDateHolder == null) {
        break missingId;
      }

      id = R.id.holderDepoIdAndDelvDate;
      LinearLayout holderDepoIdAndDelvDate = ViewBindings.findChildViewById(rootView, id);
      if (holderDepoIdAndDelvDate == null) {
        break missingId;
      }

      id = R.id.holderVatExcise;
      LinearLayout holderVatExcise = ViewBindings.findChildViewById(rootView, id);
      if (holderVatExcise == null) {
        break missingId;
      }

      id = R.id.icStatus;
      ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Lookups from here on are all TextViews except txtStatusLayout, and since checks follow
      // field order, that order decides which ID is reported when several are absent: with both
      // txtDate and txtVat missing, only txtDate is named.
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

      id = R.id.txtDelvAmount;
      TextView txtDelvAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDelvAmount == null) {
        break missingId;
      }

      id = R.id.txtDepoId;
      TextView txtDepoId = ViewBindings.findChildViewById(rootView, id);
      if (txtDepoId == null) {
        break missingId;
      }

      id = R.id.txtDiscountAmount;
      TextView txtDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountAmount == null) {
        break missingId;
      }

      id = R.id.txtDiscountHeader;
      TextView txtDiscountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountHeader == null) {
        break missingId;
      }

      id = R.id.txtDlvDate;
      TextView txtDlvDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDlvDate == null) {
        break missingId;
      }

      id = R.id.txtDlvDateHeader;
      TextView txtDlvDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDlvDateHeader == null) {
        break missingId;
      }

      id = R.id.txtExcise;
      TextView txtExcise = ViewBindings.findChildViewById(rootView, id);
      if (txtExcise == null) {
        break missingId;
      }

      id = R.id.txtExciseAmount;
      TextView txtExciseAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtExciseAmount == null) {
        break missingId;
      }

      id = R.id.txtInvAmountHeader;
      TextView txtInvAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtInvAmountHeader == null) {
        break missingId;
      }

      id = R.id.txtInvoiceAmount;
      TextView txtInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.txtInvoiceHeader;
      TextView txtInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceHeader == null) {
        break missingId;
      }

      id = R.id.txtNetAmountHeader;
      TextView txtNetAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNetAmountHeader == null) {
        break missingId;
      }

      id = R.id.txtOrderAmount;
      TextView txtOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderAmount == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtOrderNetAmount;
      TextView txtOrderNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNetAmount == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtOrderedBy;
      TextView txtOrderedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderedBy == null) {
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

      id = R.id.txtStatusLayout;
      LinearLayout txtStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLayout == null) {
        break missingId;
      }

      id = R.id.txtVat;
      TextView txtVat = ViewBindings.findChildViewById(rootView, id);
      if (txtVat == null) {
        break missingId;
      }

      id = R.id.txtVatAmount;
      TextView txtVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtVatAmount == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; the cast to
      // ConstraintLayout throws ClassCastException if the row layout's root is some other view
      // type.
      return new RowSrSalesOrderBinding((ConstraintLayout) rootView, cardView, dlvDateHolder,
          holderDepoIdAndDelvDate, holderVatExcise, icStatus, ivStatus, txtAmountHeader, txtDate,
          txtDateHeader, txtDelvAmount, txtDepoId, txtDiscountAmount, txtDiscountHeader, txtDlvDate,
          txtDlvDateHeader, txtExcise, txtExciseAmount, txtInvAmountHeader, txtInvoiceAmount,
          txtInvoiceHeader, txtNetAmountHeader, txtOrderAmount, txtOrderId, txtOrderNetAmount,
          txtOrderType, txtOrderedBy, txtSiteName, txtStatus, txtStatusHeader, txtStatusLayout,
          txtVat, txtVatAmount);
    }
    // getResourceName turns the numeric ID back into a package:type/entry name, giving for example
    // a message ending in id/txtVatAmount when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so a layout missing any of the 32 views fails when the row is created
    // rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
