/*
 * Binds the memo_list_item layout: a LinearLayout root holding llReturnLine, two TableLayouts and
 * 26 TextViews, each exposed as a final field. inflate builds the tree and passes it to bind,
 * which resolves every child in a fixed order before the private constructor runs. llmemo is not
 * looked up; bind assigns the root itself to it, so llmemo and getRoot() return the same
 * LinearLayout. If a child is missing, bind throws a NullPointerException naming the first absent
 * id.
 */
package com.velsator.dms.databinding;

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

import com.velsator.dms.R;

public final class MemoListItemBinding implements ViewBinding {
  /**
   * Same object as llmemo; both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReturnLine;

  /**
   * Refers to the root itself, not to a child. Changes made through it, such as visibility, affect
   * the whole item.
   */
  @NonNull
  public final LinearLayout llmemo;

  /**
   * The binding only locates this table and neither adds nor clears rows, so a caller that reuses
   * an item must deal with rows left from earlier use.
   */
  @NonNull
  public final TableLayout tblProduct;

  /**
   * Located independently of llReturnLine; nothing in the binding ties their visibility or
   * contents together.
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
   * Receives the root twice, as rootView and as llmemo, both from the cast in bind. Every other
   * argument has already passed a null check.
   */
  private MemoListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReturnLine,
      @NonNull LinearLayout llmemo, @NonNull TableLayout tblProduct,
      @NonNull TableLayout tblProductReturn, @NonNull TextView textView,
      @NonNull TextView tvGst, @NonNull TextView tvGstTitle, @NonNull TextView tvVat,
      @NonNull TextView tvVatTitle, @NonNull TextView tvWorkingDay, @NonNull TextView txtBaseName,
      @NonNull TextView txtDealerMobile, @NonNull TextView txtDealerName,
      @NonNull TextView txtDeliveryDate, @NonNull TextView txtDistId,
      @NonNull TextView txtGrossAmount, @NonNull TextView txtInWord,
      @NonNull TextView txtNetAmount, @NonNull TextView txtOrderDate,
      @NonNull TextView txtOrderId, @NonNull TextView txtOutletAddress,
      @NonNull TextView txtOutletId, @NonNull TextView txtOutletName,
      @NonNull TextView txtOwnerMobile, @NonNull TextView txtOwnerName,
      @NonNull TextView txtRoute, @NonNull TextView txtSrMobile, @NonNull TextView txtSrName,
      @NonNull TextView txtTitle, @NonNull TextView txtTotalDiscount) {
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
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's XML layout attributes are not applied; prefer the
   * three-argument form when the container is known.
   */
  @NonNull
  public static MemoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only provides layout params, then adds the
   * item by hand when asked. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static MemoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Check order fixes which id is reported. With both tvVat and txtRoute missing, the message
    // names tvVat because it is checked first.
    missingId: {
      id = R.id.llReturnLine;
      LinearLayout llReturnLine = ViewBindings.findChildViewById(rootView, id);
      if (llReturnLine == null) {
        break missingId;
      }

      // No lookup or null check here. The root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException at this point, after llReturnLine has resolved but
      // before any table lookup.
      LinearLayout llmemo = (LinearLayout) rootView;

      id = R.id.tblProduct;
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

      // Reached only when all 29 lookups found a view. The same root is cast again to fill the
      // rootView argument.
      return new MemoListItemBinding((LinearLayout) rootView, llReturnLine, llmemo, tblProduct,
          tblProductReturn, textView, tvGst, tvGstTitle, tvVat, tvVatTitle, tvWorkingDay,
          txtBaseName, txtDealerMobile, txtDealerName, txtDeliveryDate, txtDistId, txtGrossAmount,
          txtInWord, txtNetAmount, txtOrderDate, txtOrderId, txtOutletAddress, txtOutletId,
          txtOutletName, txtOwnerMobile, txtOwnerName, txtRoute, txtSrMobile, txtSrName, txtTitle,
          txtTotalDiscount);
    }
    // Only reached by a break from the block above. id still holds the unresolved resource id, and
    // getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
