/*
 * Keeps typed references to the twenty-six required child views of the fragment_invoice_uae
 * layout: four Buttons, three RecyclerViews, the layouts around them, a CardView and many
 * TextViews. inflate builds the layout and hands its root to bind, which can also be used on a
 * view inflated elsewhere. bind looks up each child in a fixed order, stops at the first one that
 * is absent and throws a NullPointerException naming it; only when every lookup succeeds does it
 * call the private constructor. The fields are final, so callers get one fixed set of view
 * references for the life of the holder.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * View binding for {@code fragment_invoice_uae.xml}.
 */
public final class FragmentInvoiceUaeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind cast to ConstraintLayout, so bind fails
   * with ClassCastException when given a root of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button, so only LinearLayout members are reachable through it.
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
  public final CardView cardTop;

  @NonNull
  public final LinearLayout holderPrintPrevAndCollection;

  /**
   * A second ConstraintLayout found by id beneath the root; it is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView recyclerDelivered;

  @NonNull
  public final RecyclerView recyclerDeliveredOthers;

  /**
   * Typed as a RelativeLayout, while recyclerDelivered, recyclerDeliveredOthers and
   * recyclerUndelivered are the RecyclerView fields.
   */
  @NonNull
  public final RelativeLayout recyclerHolder;

  @NonNull
  public final RecyclerView recyclerUndelivered;

  @NonNull
  public final TextView textView4;

  /**
   * Bound from the id textView_out_mob; the field name drops the underscores, so a search for the
   * id name will not find this field, and the same holds for textViewOutName.
   */
  @NonNull
  public final TextView textViewOutMob;

  @NonNull
  public final TextView textViewOutName;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvExciseAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvOutletMob;

  @NonNull
  public final TextView tvOutletName;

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
   * The parameter order here must match the argument order in bind exactly; many parameters share
   * a type, so swapping two TextViews would still compile but wire the wrong views.
   */
  private FragmentInvoiceUaeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBelowHolder, @NonNull Button btnDelivery,
      @NonNull Button btnPrintDraft, @NonNull Button btnPrintFinal, @NonNull Button btnPrintPreview,
      @NonNull CardView cardTop, @NonNull LinearLayout holderPrintPrevAndCollection,
      @NonNull ConstraintLayout lay1, @NonNull LinearLayout linearLayout9,
      @NonNull RecyclerView recyclerDelivered, @NonNull RecyclerView recyclerDeliveredOthers,
      @NonNull RelativeLayout recyclerHolder, @NonNull RecyclerView recyclerUndelivered,
      @NonNull TextView textView4, @NonNull TextView textViewOutMob,
      @NonNull TextView textViewOutName, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvExciseAmount, @NonNull TextView tvGrossAmount,
      @NonNull TextView tvOutletMob, @NonNull TextView tvOutletName, @NonNull TextView tvOwner,
      @NonNull TextView tvPayableAmount, @NonNull TextView tvPayableAmountBeforeRound,
      @NonNull TextView tvRound, @NonNull TextView tvVat) {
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
    this.textViewOutMob = textViewOutMob;
    this.textViewOutName = textViewOutName;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExciseAmount = tvExciseAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvOutletMob = tvOutletMob;
    this.tvOutletName = tvOutletName;
    this.tvOwner = tvOwner;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPayableAmountBeforeRound = tvPayableAmountBeforeRound;
    this.tvRound = tvRound;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceUaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout rather than the parent; the view
    // is added afterwards only when requested, which calls addView on parent and so needs it
    // non-null.
    View root = inflater.inflate(R.layout.fragment_invoice_uae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceUaeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated just before every lookup, so a break always leaves it naming the failed view.
    // For example, if the four Buttons are found but cardTop is absent, the break happens with id
    // equal to R.id.cardTop and the message names cardTop, not any earlier view. A layout missing
    // several views reports only the first in this order.
    missingId: {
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
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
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

      // The id spelling with underscores is what is looked up; only the local and field names use
      // camel case.
      id = R.id.textView_out_mob;
      TextView textViewOutMob = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutMob == null) {
        break missingId;
      }

      id = R.id.textView_out_name;
      TextView textViewOutName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutName == null) {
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

      id = R.id.tvOutletMob;
      TextView tvOutletMob = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletMob == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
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

      // Last of the twenty-six checks; passing it means every required view exists.
      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // All arguments are non-null here, which is what the NonNull fields promise to callers.
      return new FragmentInvoiceUaeBinding((ConstraintLayout) rootView, btnBelowHolder, btnDelivery,
          btnPrintDraft, btnPrintFinal, btnPrintPreview, cardTop, holderPrintPrevAndCollection, lay1,
          linearLayout9, recyclerDelivered, recyclerDeliveredOthers, recyclerHolder,
          recyclerUndelivered, textView4, textViewOutMob, textViewOutName, tvDiscountAmount,
          tvExciseAmount, tvGrossAmount, tvOutletMob, tvOutletName, tvOwner, tvPayableAmount,
          tvPayableAmountBeforeRound, tvRound, tvVat);
    }
    // getResourceName turns the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
