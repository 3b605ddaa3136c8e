/*
 * Gives typed access to the views of the activity_selected_order_item_display layout, so callers
 * use fields instead of looking up ids. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds every required child by id in a fixed order and builds an instance only
 * when all are present; otherwise it throws. All fields are final and set once, so a returned
 * binding never holds a missing view.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ActivitySelectedOrderItemDisplayBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private and reached only through getRoot, which returns
   * it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnMemo;

  @NonNull
  public final Button btnNote;

  @NonNull
  public final Button btnSpecial;

  @NonNull
  public final ConstraintLayout layHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryDateTitle;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvGstAmount;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvUtId;

  @NonNull
  public final TextView tvUtMob;

  @NonNull
  public final TextView tvVat;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned
   * non-null. Every public field is therefore set and never changes afterwards.
   */
  private ActivitySelectedOrderItemDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddMore, @NonNull Button btnConfirm, @NonNull Button btnInvoice,
      @NonNull Button btnMemo, @NonNull Button btnNote, @NonNull Button btnSpecial,
      @NonNull ConstraintLayout layHeader, @NonNull RecyclerView recycler,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDeliveryDateTitle,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvGrossAmount,
      @NonNull TextView tvGstAmount, @NonNull TextView tvPayableAmount, @NonNull TextView tvUtId,
      @NonNull TextView tvUtMob, @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnConfirm = btnConfirm;
    this.btnInvoice = btnInvoice;
    this.btnMemo = btnMemo;
    this.btnNote = btnNote;
    this.btnSpecial = btnSpecial;
    this.layHeader = layHeader;
    this.recycler = recycler;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryDateTitle = tvDeliveryDateTitle;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvGstAmount = tvGstAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvUtId = tvUtId;
    this.tvUtMob = tvUtMob;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the root's layout_
   * attributes from the XML are not turned into layout parameters, so whoever adds the root later
   * decides its size.
   */
  @NonNull
  public static ActivitySelectedOrderItemDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedOrderItemDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so it can build layout
    // parameters for the root. Attaching is done by hand below, so attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_selected_order_item_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root always goes through bind, so a layout missing a required view
    // fails here.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedOrderItemDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets any failed lookup break straight to the throw after it, skipping the
    // return. Because id is reassigned before each lookup, it still holds the one that failed. For
    // example, if btnAddMore and btnConfirm are found but btnInvoice is not, id is R.id.btnInvoice
    // when the break runs.
    missingId: {
      id = R.id.btnAddMore;
      Button btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnInvoice;
      Button btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btnMemo;
      Button btnMemo = ViewBindings.findChildViewById(rootView, id);
      if (btnMemo == null) {
        break missingId;
      }

      id = R.id.btnNote;
      Button btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btnSpecial;
      Button btnSpecial = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecial == null) {
        break missingId;
      }

      id = R.id.layHeader;
      ConstraintLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateTitle;
      TextView tvDeliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
        break missingId;
      }

      id = R.id.tvGstAmount;
      TextView tvGstAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGstAmount == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvUtId;
      TextView tvUtId = ViewBindings.findChildViewById(rootView, id);
      if (tvUtId == null) {
        break missingId;
      }

      id = R.id.tvUtMob;
      TextView tvUtMob = ViewBindings.findChildViewById(rootView, id);
      if (tvUtMob == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A root of another type
      // ends in ClassCastException, not the missing-view error.
      return new ActivitySelectedOrderItemDisplayBinding((ConstraintLayout) rootView, btnAddMore,
          btnConfirm, btnInvoice, btnMemo, btnNote, btnSpecial, layHeader, recycler,
          tvDeliveryDate, tvDeliveryDateTitle, tvDiscountAmount, tvGrossAmount, tvGstAmount,
          tvPayableAmount, tvUtId, tvUtMob, tvVat);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view, such as the btnInvoice entry in the
    // trace above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
