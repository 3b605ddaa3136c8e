/*
 * Binds the fragment_market_return_memo layout, which holds a print button, a list of return order
 * lines and six amount text views beneath a FrameLayout root. inflate creates the tree from the
 * layout resource and forwards its root to bind. bind resolves each child by id in declaration
 * order and passes them to the private constructor. If any id is absent, it stops at that one and
 * throws a NullPointerException naming it, so every returned binding has all its fields set.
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

public final class FragmentMarketReturnMemoBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type must match the layout's root element, because bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final ListView lvReturnOrderLineList;

  @NonNull
  public final TextView txtDisAmnt;

  @NonNull
  public final TextView txtExciseDuty;

  @NonNull
  public final TextView txtExciseNetAmount;

  @NonNull
  public final TextView txtInclVatAmount;

  @NonNull
  public final TextView txtTotalGross;

  @NonNull
  public final TextView txtVatAmount;

  /**
   * Only bind calls this, after all nine views have been found; the fields are final and never
   * reassigned.
   */
  private FragmentMarketReturnMemoBinding(@NonNull FrameLayout rootView, @NonNull Button btnPrint,
      @NonNull ListView lvReturnOrderLineList, @NonNull TextView txtDisAmnt,
      @NonNull TextView txtExciseDuty, @NonNull TextView txtExciseNetAmount,
      @NonNull TextView txtInclVatAmount, @NonNull TextView txtTotalGross,
      @NonNull TextView txtVatAmount) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.lvReturnOrderLineList = lvReturnOrderLineList;
    this.txtDisAmnt = txtDisAmnt;
    this.txtExciseDuty = txtExciseDuty;
    this.txtExciseNetAmount = txtExciseNetAmount;
    this.txtInclVatAmount = txtInclVatAmount;
    this.txtTotalGross = txtTotalGross;
    this.txtVatAmount = txtVatAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketReturnMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketReturnMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give root the parent's layout
    // parameters without adding it. The addView below does the attaching and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_market_return_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketReturnMemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break id is the first one that failed. For
    // instance, a layout without txtVatAmount passes seven lookups and reports R.id.txtVatAmount.
    missingId: {
      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.lvReturnOrderLineList;
      ListView lvReturnOrderLineList = ViewBindings.findChildViewById(rootView, id);
      if (lvReturnOrderLineList == null) {
        break missingId;
      }

      id = R.id.txtDisAmnt;
      TextView txtDisAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtDisAmnt == null) {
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

      id = R.id.txtTotalGross;
      TextView txtTotalGross = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalGross == null) {
        break missingId;
      }

      id = R.id.txtVatAmount;
      TextView txtVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtVatAmount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new FragmentMarketReturnMemoBinding((FrameLayout) rootView, btnPrint,
          lvReturnOrderLineList, txtDisAmnt, txtExciseDuty, txtExciseNetAmount, txtInclVatAmount,
          txtTotalGross, txtVatAmount);
    }
    // getResourceName yields the id's package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
