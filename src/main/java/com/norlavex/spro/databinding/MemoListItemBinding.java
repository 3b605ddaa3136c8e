// Generated-style ViewBinding for the memo_list_item layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Exposes many child views of the memo_list_item layout, including two TableLayouts. The root view
 * itself is exposed a second time as llmemo.
 */
public final class MemoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReturnLine;

  /**
   * Refers to the same object as rootView and getRoot(): bind assigns it from the root without a
   * lookup, so changing this view changes the root.
   */
  @NonNull
  public final LinearLayout llmemo;

  /**
   * A TableLayout, so callers can add or remove rows at run time through the ViewGroup methods.
   */
  @NonNull
  public final TableLayout tblProduct;

  /**
   * A separate TableLayout from tblProduct, found by its own id under the same root.
   */
  @NonNull
  public final TableLayout tblProductReturn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvGstTitle;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final TextView tvVatTitle;

  @NonNull
  public final TextView tvWorkingDay;

  @NonNull
  public final TextView txtBaseName;

  @NonNull
  public final TextView txtDealerMobile;

  @NonNull
  public final TextView txtDealerName;

  @NonNull
  public final TextView txtDeliveryDate;

  @NonNull
  public final TextView txtDistId;

  @NonNull
  public final TextView txtGrossAmount;

  @NonNull
  public final TextView txtInWord;

  @NonNull
  public final TextView txtNetAmount;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOutletAddress;

  @NonNull
  public final TextView txtOutletId;

  @NonNull
  public final TextView txtOutletName;

  @NonNull
  public final TextView txtOwnerMobile;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtRoute;

  @NonNull
  public final TextView txtSrMobile;

  @NonNull
  public final TextView txtSrName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalDiscount;

  /**
   * Every argument but the first four is TextView, so the compiler cannot catch a reordering among
   * them. This order, which puts llReturnLine before llmemo, must match the call in bind exactly.
   */
  private MemoListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReturnLine, @NonNull LinearLayout llmemo, @NonNull TableLayout tblProduct, @NonNull TableLayout tblProductReturn, @NonNull TextView textView, @NonNull TextView tvGst, @NonNull TextView tvGstTitle, @NonNull TextView tvVat, @NonNull TextView tvVatTitle, @NonNull TextView tvWorkingDay, @NonNull TextView txtBaseName, @NonNull TextView txtDealerMobile, @NonNull TextView txtDealerName, @NonNull TextView txtDeliveryDate, @NonNull TextView txtDistId, @NonNull TextView txtGrossAmount, @NonNull TextView txtInWord, @NonNull TextView txtNetAmount, @NonNull TextView txtOrderDate, @NonNull TextView txtOrderId, @NonNull TextView txtOutletAddress, @NonNull TextView txtOutletId, @NonNull TextView txtOutletName, @NonNull TextView txtOwnerMobile, @NonNull TextView txtOwnerName, @NonNull TextView txtRoute, @NonNull TextView txtSrMobile, @NonNull TextView txtSrName, @NonNull TextView txtTitle, @NonNull TextView txtTotalDiscount) {
    this.rootView = rootView;
    this.llReturnLine = llReturnLine;
    this.llmemo = llmemo;
    this.tblProduct = tblProduct;
    this.tblProductReturn = tblProductReturn;
    this.textView = textView;
    this.tvGst = tvGst;
    this.tvGstTitle = tvGstTitle;
    this.tvVat = tvVat;
    this.tvVatTitle = tvVatTitle;
    this.tvWorkingDay = tvWorkingDay;
    this.txtBaseName = txtBaseName;
    this.txtDealerMobile = txtDealerMobile;
    this.txtDealerName = txtDealerName;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtDistId = txtDistId;
    this.txtGrossAmount = txtGrossAmount;
    this.txtInWord = txtInWord;
    this.txtNetAmount = txtNetAmount;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtOutletAddress = txtOutletAddress;
    this.txtOutletId = txtOutletId;
    this.txtOutletName = txtOutletName;
    this.txtOwnerMobile = txtOwnerMobile;
    this.txtOwnerName = txtOwnerName;
    this.txtRoute = txtRoute;
    this.txtSrMobile = txtSrMobile;
    this.txtSrName = txtSrName;
    this.txtTitle = txtTitle;
    this.txtTotalDiscount = txtTotalDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view as the llmemo field.
    return rootView;
  }

  @NonNull
  public static MemoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of parent. bind needs that root, both to
    // search it and because it becomes llmemo.
    View root = inflater.inflate(R.layout.memo_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the single error path after it, instead of
    // repeating the throw at every step.
    missingId: {
      id = R.id.llReturnLine;
      // The first lookup. If llReturnLine is absent, nothing else is checked and the error names
      // llReturnLine.
      LinearLayout llReturnLine = ViewBindings.findChildViewById(rootView, id);
      if (llReturnLine == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so it cannot fail as a missing view and id is
      // not updated for it. If the root is not a LinearLayout, this cast throws
      // ClassCastException.
      LinearLayout llmemo = (LinearLayout) rootView;

      id = R.id.tblProduct;
      // The assignment to TableLayout fails with ClassCastException if the view with this id is of
      // another class.
      TableLayout tblProduct = ViewBindings.findChildViewById(rootView, id);
      if (tblProduct == null) {
        break missingId;
      }

      id = R.id.tblProductReturn;
      TableLayout tblProductReturn = ViewBindings.findChildViewById(rootView, id);
      if (tblProductReturn == null) {
        break missingId;
      }

      id = R.id.textView;
      // Looked up by the id textView like any other child. The generic name does not make it the
      // root.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvGst;
      TextView tvGst = ViewBindings.findChildViewById(rootView, id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tvGstTitle;
      TextView tvGstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGstTitle == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tvVatTitle;
      TextView tvVatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkingDay;
      TextView tvWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingDay == null) {
        break missingId;
      }

      id = R.id.txtBaseName;
      TextView txtBaseName = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseName == null) {
        break missingId;
      }

      id = R.id.txtDealerMobile;
      TextView txtDealerMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerMobile == null) {
        break missingId;
      }

      id = R.id.txtDealerName;
      TextView txtDealerName = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerName == null) {
        break missingId;
      }

      id = R.id.txtDeliveryDate;
      TextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txtDistId;
      TextView txtDistId = ViewBindings.findChildViewById(rootView, id);
      if (txtDistId == null) {
        break missingId;
      }

      id = R.id.txtGrossAmount;
      TextView txtGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtGrossAmount == null) {
        break missingId;
      }

      id = R.id.txtInWord;
      TextView txtInWord = ViewBindings.findChildViewById(rootView, id);
      if (txtInWord == null) {
        break missingId;
      }

      id = R.id.txtNetAmount;
      TextView txtNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNetAmount == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtOutletAddress;
      TextView txtOutletAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtOutletAddress == null) {
        break missingId;
      }

      id = R.id.txtOutletId;
      TextView txtOutletId = ViewBindings.findChildViewById(rootView, id);
      if (txtOutletId == null) {
        break missingId;
      }

      id = R.id.txtOutletName;
      TextView txtOutletName = ViewBindings.findChildViewById(rootView, id);
      if (txtOutletName == null) {
        break missingId;
      }

      id = R.id.txtOwnerMobile;
      TextView txtOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerMobile == null) {
        break missingId;
      }

      id = R.id.txtOwnerName;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txtRoute;
      TextView txtRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtRoute == null) {
        break missingId;
      }

      id = R.id.txtSrMobile;
      TextView txtSrMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtSrMobile == null) {
        break missingId;
      }

      id = R.id.txtSrName;
      TextView txtSrName = ViewBindings.findChildViewById(rootView, id);
      if (txtSrName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalDiscount;
      TextView txtTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDiscount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here and passed as the
      // root, alongside llmemo, which is the same object.
      return new MemoListItemBinding((LinearLayout) rootView, llReturnLine, llmemo, tblProduct, tblProductReturn, textView, tvGst, tvGstTitle, tvVat, tvVatTitle, tvWorkingDay, txtBaseName, txtDealerMobile, txtDealerName, txtDeliveryDate, txtDistId, txtGrossAmount, txtInWord, txtNetAmount, txtOrderDate, txtOrderId, txtOutletAddress, txtOutletId, txtOutletName, txtOwnerMobile, txtOwnerName, txtRoute, txtSrMobile, txtSrName, txtTitle, txtTotalDiscount);
    }
    // id still holds the id from the failing step. For example, if only txtTotalDiscount is
    // missing, the message ends with "id/txtTotalDiscount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

