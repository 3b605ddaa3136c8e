/*
 * Holds direct, typed references to the views of the item_all_invoices layout, so callers can
 * reach its buttons, three RecyclerViews, card and amount TextViews without repeated lookups. A
 * binding is made in one of two ways: an inflate overload builds the layout and passes its root to
 * bind, or an existing view tree is passed to bind directly. bind looks up every required child by
 * ID in a fixed order. It then either builds an instance holding all of them or throws, naming the
 * first ID it could not find. Every field is final and set once in the private constructor, so an
 * instance never changes after it is built.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Every public field is non-null, because bind builds an instance only after each of its
 * twenty-three lookups has succeeded; no view in this layout is optional.
 */
public final class ItemAllInvoicesBinding implements ViewBinding {
  /**
   * The root of the bound tree, reachable only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, not Button. The lookup in bind is an unchecked generic call, so if the
   * layout declared another view type under this ID, the failure would show as a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout btnBelowHolder;

  @NonNull
  public final Button btnDelivery;

  @NonNull
  public final Button btnPrintDraft;

  @NonNull
  public final Button btnPrintFinal;

  @NonNull
  public final Button btnPrintPreview;

  @NonNull
  public final MaterialCardView cardTop;

  @NonNull
  public final LinearLayout holderPrintPrevAndCollection;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView recyclerDelivered;

  @NonNull
  public final RecyclerView recyclerDeliveredOthers;

  @NonNull
  public final RelativeLayout recyclerHolder;

  @NonNull
  public final RecyclerView recyclerUndelivered;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvExciseAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvInvoiceCount;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvPayableAmountBeforeRound;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvVat;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind; ten parameters are TextViews and four are Buttons, so swapping two of the same type
   * would still compile but would wire the wrong views.
   */
  private ItemAllInvoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBelowHolder, @NonNull Button btnDelivery,
      @NonNull Button btnPrintDraft, @NonNull Button btnPrintFinal, @NonNull Button btnPrintPreview,
      @NonNull MaterialCardView cardTop, @NonNull LinearLayout holderPrintPrevAndCollection,
      @NonNull ConstraintLayout lay1, @NonNull LinearLayout linearLayout9,
      @NonNull RecyclerView recyclerDelivered, @NonNull RecyclerView recyclerDeliveredOthers,
      @NonNull RelativeLayout recyclerHolder, @NonNull RecyclerView recyclerUndelivered,
      @NonNull TextView textView4, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvExciseAmount, @NonNull TextView tvGrossAmount,
      @NonNull TextView tvInvoiceCount, @NonNull TextView tvOwner, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvPayableAmountBeforeRound, @NonNull TextView tvRound,
      @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnBelowHolder = btnBelowHolder;
    this.btnDelivery = btnDelivery;
    this.btnPrintDraft = btnPrintDraft;
    this.btnPrintFinal = btnPrintFinal;
    this.btnPrintPreview = btnPrintPreview;
    this.cardTop = cardTop;
    this.holderPrintPrevAndCollection = holderPrintPrevAndCollection;
    this.lay1 = lay1;
    this.linearLayout9 = linearLayout9;
    this.recyclerDelivered = recyclerDelivered;
    this.recyclerDeliveredOthers = recyclerDeliveredOthers;
    this.recyclerHolder = recyclerHolder;
    this.recyclerUndelivered = recyclerUndelivered;
    this.textView4 = textView4;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExciseAmount = tvExciseAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvInvoiceCount = tvInvoiceCount;
    this.tvOwner = tvOwner;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPayableAmountBeforeRound = tvPayableAmountBeforeRound;
    this.tvRound = tvRound;
    this.tvVat = tvVat;
  }

  /**
   * Returns exactly the view that bind received, typed as ConstraintLayout rather than as a plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to resolve the root's layout_
   * attributes against and drops them; when the row goes into a container, the three-argument form
   * with that container keeps them.
   */
  @NonNull
  public static ItemAllInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only to build layout params, and attaching is always false
   * there. Attaching is done here with addView, so the returned root is the inflated view and not
   * the parent. A true attachToParent needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemAllInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in the listed order and stops at the first one that
   * is absent. If several are missing, only the earliest is reported; for example, a missing
   * btnBelowHolder is named even when tvVat is missing too.
   */
  @NonNull
  public static ItemAllInvoicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id for the error message.
    int id;
    missingId: {
      // Only views below rootView are searched. If an ID occurs more than once there, the first
      // match found is the one bound.
      id = R.id.btnBelowHolder;
      LinearLayout btnBelowHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnBelowHolder == null) {
        break missingId;
      }

      id = R.id.btnDelivery;
      Button btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btnPrintDraft;
      Button btnPrintDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintDraft == null) {
        break missingId;
      }

      id = R.id.btnPrintFinal;
      Button btnPrintFinal = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintFinal == null) {
        break missingId;
      }

      id = R.id.btnPrintPreview;
      Button btnPrintPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintPreview == null) {
        break missingId;
      }

      id = R.id.cardTop;
      MaterialCardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.holderPrintPrevAndCollection;
      LinearLayout holderPrintPrevAndCollection = ViewBindings.findChildViewById(rootView, id);
      if (holderPrintPrevAndCollection == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.recyclerDelivered;
      RecyclerView recyclerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDelivered == null) {
        break missingId;
      }

      id = R.id.recyclerDeliveredOthers;
      RecyclerView recyclerDeliveredOthers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeliveredOthers == null) {
        break missingId;
      }

      id = R.id.recyclerHolder;
      RelativeLayout recyclerHolder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHolder == null) {
        break missingId;
      }

      id = R.id.recyclerUndelivered;
      RecyclerView recyclerUndelivered = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUndelivered == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvExciseAmount;
      TextView tvExciseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExciseAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
        break missingId;
      }

      id = R.id.tvInvoiceCount;
      TextView tvInvoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCount == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvPayableAmountBeforeRound;
      TextView tvPayableAmountBeforeRound = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmountBeforeRound == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view. This cast is where a root that
      // is not a ConstraintLayout fails, with ClassCastException.
      return new ItemAllInvoicesBinding((ConstraintLayout) rootView, btnBelowHolder, btnDelivery,
          btnPrintDraft, btnPrintFinal, btnPrintPreview, cardTop, holderPrintPrevAndCollection,
          lay1, linearLayout9, recyclerDelivered, recyclerDeliveredOthers, recyclerHolder,
          recyclerUndelivered, textView4, tvDiscountAmount, tvExciseAmount, tvGrossAmount,
          tvInvoiceCount, tvOwner, tvPayableAmount, tvPayableAmountBeforeRound, tvRound, tvVat);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into the
    // package:type/entry form, so a missing tvVat is reported by a name ending in id/tvVat rather
    // than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
