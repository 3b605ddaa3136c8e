/*
 * Binds one sr_sales_order_line_item row: a LinearLayout root with a CardView, a second
 * LinearLayout and five TextViews. Unlike the other row bindings, llbg is not looked up but is the
 * root view itself. The llbg and rootView fields therefore refer to the same object. bind resolves
 * the remaining children by id and throws on the first one missing, so a constructed binding
 * always has every field set.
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

public final class SrSalesOrderLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final LinearLayout llbg2;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtOtherDiscount;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSpDiscount;

  @NonNull
  public final TextView txtTotalNetAmount;

  private SrSalesOrderLineItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llbg, @NonNull LinearLayout llbg2, @NonNull TextView txtItemName,
      @NonNull TextView txtOtherDiscount, @NonNull TextView txtQty, @NonNull TextView txtSpDiscount,
      @NonNull TextView txtTotalNetAmount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llbg = llbg;
    this.llbg2 = llbg2;
    this.txtItemName = txtItemName;
    this.txtOtherDiscount = txtOtherDiscount;
    this.txtQty = txtQty;
    this.txtSpDiscount = txtSpDiscount;
    this.txtTotalNetAmount = txtTotalNetAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrSalesOrderLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrSalesOrderLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, it must be non-null
    // or addView below throws.
    View root = inflater.inflate(R.layout.sr_sales_order_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrSalesOrderLineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out to the throw, with id still naming that view.
    // Success falls through to the return.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // llbg is the root view itself.
      LinearLayout llbg = (LinearLayout) rootView;

      id = R.id.llbg2;
      // llbg2 is a real child lookup, unlike llbg. Its absence is reported like any other missing
      // view.
      LinearLayout llbg2 = ViewBindings.findChildViewById(rootView, id);
      if (llbg2 == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtOtherDiscount;
      TextView txtOtherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherDiscount == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtSpDiscount;
      TextView txtSpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpDiscount == null) {
        break missingId;
      }

      id = R.id.txtTotalNetAmount;
      TextView txtTotalNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNetAmount == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside llbg, so the constructor receives the same
      // object twice.
      return new SrSalesOrderLineItemBinding((LinearLayout) rootView, cardView, llbg, llbg2,
          txtItemName, txtOtherDiscount, txtQty, txtSpDiscount, txtTotalNetAmount);
    }
    // Converts the numeric id into its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
