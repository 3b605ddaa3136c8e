/*
 * Binds the fragment_memo layout: a print button, a list of order lines and six text views for
 * totals, discount, duty and VAT amounts, under a FrameLayout root. A binding comes either from
 * inflate, which creates the tree and passes the new root to bind, or from calling bind on an
 * existing tree. bind checks each required child by id, in the order the fields are declared, and
 * builds the binding only when all are present. Otherwise it throws with the first missing id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentMemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final ListView lvOrderLineList;

  @NonNull
  public final TextView txtExciseDuty;

  @NonNull
  public final TextView txtExciseNetAmount;

  @NonNull
  public final TextView txtInclVatAmount;

  @NonNull
  public final TextView txtTotalDiscount;

  @NonNull
  public final TextView txtTotalExclExciseDuty;

  @NonNull
  public final TextView txtVatAmount;

  /**
   * Private, so a binding exists only after bind has found every view; each field is set once.
   */
  private FragmentMemoBinding(@NonNull FrameLayout rootView, @NonNull Button btnPrint,
      @NonNull ListView lvOrderLineList, @NonNull TextView txtExciseDuty,
      @NonNull TextView txtExciseNetAmount, @NonNull TextView txtInclVatAmount,
      @NonNull TextView txtTotalDiscount, @NonNull TextView txtTotalExclExciseDuty,
      @NonNull TextView txtVatAmount) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.lvOrderLineList = lvOrderLineList;
    this.txtExciseDuty = txtExciseDuty;
    this.txtExciseNetAmount = txtExciseNetAmount;
    this.txtInclVatAmount = txtInclVatAmount;
    this.txtTotalDiscount = txtTotalDiscount;
    this.txtTotalExclExciseDuty = txtTotalExclExciseDuty;
    this.txtVatAmount = txtVatAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root while parent
    // still supplies layout parameters. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its search, so after a break id names the failed view. If
    // txtTotalDiscount were missing, the five lookups before it succeed and the message names
    // txtTotalDiscount.
    missingId: {
      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.lvOrderLineList;
      ListView lvOrderLineList = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderLineList == null) {
        break missingId;
      }

      id = R.id.txtExciseDuty;
      TextView txtExciseDuty = ViewBindings.findChildViewById(rootView, id);
      if (txtExciseDuty == null) {
        break missingId;
      }

      id = R.id.txtExciseNetAmount;
      TextView txtExciseNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtExciseNetAmount == null) {
        break missingId;
      }

      id = R.id.txtInclVatAmount;
      TextView txtInclVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInclVatAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalDiscount;
      TextView txtTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDiscount == null) {
        break missingId;
      }

      id = R.id.txtTotalExclExciseDuty;
      TextView txtTotalExclExciseDuty = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalExclExciseDuty == null) {
        break missingId;
      }

      id = R.id.txtVatAmount;
      TextView txtVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtVatAmount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a FrameLayout.
      return new FragmentMemoBinding((FrameLayout) rootView, btnPrint, lvOrderLineList,
          txtExciseDuty, txtExciseNetAmount, txtInclVatAmount, txtTotalDiscount,
          txtTotalExclExciseDuty, txtVatAmount);
    }
    // getResourceName turns the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
