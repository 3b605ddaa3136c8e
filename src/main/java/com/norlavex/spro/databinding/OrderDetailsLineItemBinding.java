/*
 * Gives typed access to the views of the order_details_line_item layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Wraps the order_details_line_item root together with six TextViews and llbg. llbg is a
 * LinearLayout found by id like the text views and is kept as a separate field from rootView.
 */
public final class OrderDetailsLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtDfDiscount;

  @NonNull
  public final TextView txtSpDiscount;

  @NonNull
  public final TextView txtProDiscount;

  @NonNull
  public final TextView txtTotalNetAmount;

  @NonNull
  public final LinearLayout llbg;

  private OrderDetailsLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtItemName,
      @NonNull TextView txtQty, @NonNull TextView txtDfDiscount, @NonNull TextView txtSpDiscount,
      @NonNull TextView txtProDiscount, @NonNull TextView txtTotalNetAmount, @NonNull LinearLayout
      llbg) {
    this.rootView = rootView;
    this.txtItemName = txtItemName;
    this.txtQty = txtQty;
    this.txtDfDiscount = txtDfDiscount;
    this.txtSpDiscount = txtSpDiscount;
    this.txtProDiscount = txtProDiscount;
    this.txtTotalNetAmount = txtTotalNetAmount;
    this.llbg = llbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent but is told not to attach. Attaching then happens through
    // addView, which throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.order_details_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsLineItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being looked up, from txtItemName down to llbg. Leaving
    // the labelled block early therefore reports the first absent view. For example, a missing
    // txtSpDiscount stops the search before txtProDiscount, txtTotalNetAmount and llbg.
    missingId: {
      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtDfDiscount;
      TextView txtDfDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDfDiscount == null) {
        break missingId;
      }

      id = R.id.txtSpDiscount;
      TextView txtSpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpDiscount == null) {
        break missingId;
      }

      id = R.id.txtProDiscount;
      TextView txtProDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtProDiscount == null) {
        break missingId;
      }

      id = R.id.txtTotalNetAmount;
      TextView txtTotalNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNetAmount == null) {
        break missingId;
      }

      id = R.id.llbg;
      // Assigning the lookup to a LinearLayout variable casts it. A view with this id of another
      // type fails with ClassCastException instead of the missing-view message.
      LinearLayout llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
        break missingId;
      }

      // Requires all seven lookups to have succeeded and the root itself to be a LinearLayout.
      return new OrderDetailsLineItemBinding((LinearLayout) rootView, txtItemName, txtQty, txtDfDiscount, txtSpDiscount, txtProDiscount, txtTotalNetAmount, llbg);
    }
    // Resolves the numeric id to a readable resource name, e.g. "<package>:id/llbg" when llbg is
    // the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
