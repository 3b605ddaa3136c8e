/*
 * Binds the views of the outlet summary card layout to typed fields, so callers reach each text
 * view, the image, the inner card and the row layout without repeated lookups. The inflate methods
 * build the view tree from R.layout.outlet_summary_card and hand its root to bind. bind resolves
 * every required child by ID and either returns a fully populated binding or throws, naming the
 * first view it could not find. All fields are final and set once in the private constructor, so a
 * binding always refers to exactly one inflated tree.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

public final class OutletSummaryCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to MaterialCardView, so the
   * layout's top element has to be a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amountDelivery;

  @NonNull
  public final TextView amountDue;

  @NonNull
  public final TextView bucketSize;

  @NonNull
  public final TextView countSku;

  @NonNull
  public final TextView countSubCtg;

  /**
   * A second card nested inside the root card, separate from rootView.
   */
  @NonNull
  public final MaterialCardView holderOrder;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView invoiceAmount;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView lpc;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView strikeRate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalItem;

  @NonNull
  public final TextView tvDuesAmount;

  /**
   * Private so that only bind creates instances, which means every argument has already been
   * checked to be non-null.
   */
  private OutletSummaryCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView amountDelivery, @NonNull TextView amountDue, @NonNull TextView bucketSize,
      @NonNull TextView countSku, @NonNull TextView countSubCtg, @NonNull MaterialCardView holderOrder,
      @NonNull AppCompatImageView imageView, @NonNull TextView invoiceAmount,
      @NonNull LinearLayout linearLayout, @NonNull TextView lpc, @NonNull TextView orderAmount,
      @NonNull TextView orderTotal, @NonNull TextView strikeRate, @NonNull TextView title,
      @NonNull TextView totalItem, @NonNull TextView tvDuesAmount) {
    this.rootView = rootView;
    this.amountDelivery = amountDelivery;
    this.amountDue = amountDue;
    this.bucketSize = bucketSize;
    this.countSku = countSku;
    this.countSubCtg = countSubCtg;
    this.holderOrder = holderOrder;
    this.imageView = imageView;
    this.invoiceAmount = invoiceAmount;
    this.linearLayout = linearLayout;
    this.lpc = lpc;
    this.orderAmount = orderAmount;
    this.orderTotal = orderTotal;
    this.strikeRate = strikeRate;
    this.title = title;
    this.totalItem = totalItem;
    this.tvDuesAmount = tvDuesAmount;
  }

  /**
   * Returns the card at the top of the tree; after inflating without attaching, the caller adds
   * this view to a parent or sets it as content.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static OutletSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the card itself and not the
    // parent, which is what bind needs. Attaching then happens separately through addView, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.outlet_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order inside the labelled block; any miss breaks out to the
   * throw at the end. For example, if amountDelivery is found but amountDue is absent, id holds
   * R.id.amountDue when the break happens, and the message names that resource.
   */
  @NonNull
  public static OutletSummaryCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed;
    // when several views are missing, this lookup order decides which one is reported.
    missingId: {
      id = R.id.amountDelivery;
      // findChildViewById returns a matching descendant or null, and the result takes the
      // variable's type, so the layout must declare a TextView under this ID.
      TextView amountDelivery = ViewBindings.findChildViewById(rootView, id);
      if (amountDelivery == null) {
        break missingId;
      }

      id = R.id.amountDue;
      TextView amountDue = ViewBindings.findChildViewById(rootView, id);
      if (amountDue == null) {
        break missingId;
      }

      id = R.id.bucketSize;
      TextView bucketSize = ViewBindings.findChildViewById(rootView, id);
      if (bucketSize == null) {
        break missingId;
      }

      id = R.id.countSku;
      TextView countSku = ViewBindings.findChildViewById(rootView, id);
      if (countSku == null) {
        break missingId;
      }

      id = R.id.countSubCtg;
      TextView countSubCtg = ViewBindings.findChildViewById(rootView, id);
      if (countSubCtg == null) {
        break missingId;
      }

      id = R.id.holderOrder;
      MaterialCardView holderOrder = ViewBindings.findChildViewById(rootView, id);
      if (holderOrder == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.invoiceAmount;
      TextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lpc;
      TextView lpc = ViewBindings.findChildViewById(rootView, id);
      if (lpc == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.strikeRate;
      TextView strikeRate = ViewBindings.findChildViewById(rootView, id);
      if (strikeRate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalItem;
      TextView totalItem = ViewBindings.findChildViewById(rootView, id);
      if (totalItem == null) {
        break missingId;
      }

      id = R.id.tvDuesAmount;
      TextView tvDuesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDuesAmount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root that is not a MaterialCardView
      // fails here on the cast instead of producing a missing-ID message.
      return new OutletSummaryCardBinding((MaterialCardView) rootView, amountDelivery, amountDue,
          bucketSize, countSku, countSubCtg, holderOrder, imageView, invoiceAmount, linearLayout,
          lpc, orderAmount, orderTotal, strikeRate, title, totalItem, tvDuesAmount);
    }
    // getResourceName turns the int ID into its package:type/name form for the message, so the
    // failure shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
