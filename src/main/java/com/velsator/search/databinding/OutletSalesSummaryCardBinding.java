/*
 * Binds the outlet_sales_summary_card layout: a MaterialCardView root containing an expand button,
 * two nested MaterialCardViews (holderOrder, holderTotalDues), two LinearLayouts, an ImageView
 * named imageView2, a title and seven amount TextViews. The inflate overloads create the tree and
 * call bind, which looks up all fourteen children once and builds the holder, or throws naming the
 * first that is missing. Afterwards callers reach every view through the public final fields, so
 * no later lookups are needed.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.search.R;

public final class OutletSalesSummaryCardBinding implements ViewBinding {
  /**
   * The outer card; it is private and reached through getRoot, while the nested cards below are
   * separate public fields.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnExpand;

  /**
   * Found by ID beneath the root, so it is a different view from rootView even though both are
   * MaterialCardViews.
   */
  @NonNull
  public final MaterialCardView holderOrder;

  @NonNull
  public final LinearLayout holderSalesSummary;

  @NonNull
  public final MaterialCardView holderTotalDues;

  /**
   * imageView2 and linearLayout are required like every other child, so removing either from the
   * layout makes bind throw even if no caller uses them.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvDuesAmount;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvTotalDuesAmount;

  @NonNull
  public final TextView tvgrvAmount;

  /**
   * Private; bind calls it only after all fourteen lookups succeed, so every field is non-null.
   */
  private OutletSalesSummaryCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnExpand, @NonNull MaterialCardView holderOrder,
      @NonNull LinearLayout holderSalesSummary, @NonNull MaterialCardView holderTotalDues,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView title,
      @NonNull TextView tvCollectionAmount, @NonNull TextView tvDeliveryAmount,
      @NonNull TextView tvDuesAmount, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvTotalDuesAmount,
      @NonNull TextView tvgrvAmount) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.holderOrder = holderOrder;
    this.holderSalesSummary = holderSalesSummary;
    this.holderTotalDues = holderTotalDues;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.title = title;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvDuesAmount = tvDuesAmount;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvTotalDuesAmount = tvTotalDuesAmount;
    this.tvgrvAmount = tvgrvAmount;
  }

  /**
   * Returns the card passed to bind, typed as MaterialCardView to narrow the ViewBinding return
   * type.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletSalesSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and must
    // be added to one by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletSalesSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the card root for bind; with a non-null parent,
    // its layout parameters still apply.
    View root = inflater.inflate(R.layout.outlet_sales_summary_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletSalesSummaryCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnExpand;
      ImageButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.holderOrder;
      MaterialCardView holderOrder = ViewBindings.findChildViewById(rootView, id);
      if (holderOrder == null) {
        break missingId;
      }

      id = R.id.holderSalesSummary;
      LinearLayout holderSalesSummary = ViewBindings.findChildViewById(rootView, id);
      if (holderSalesSummary == null) {
        break missingId;
      }

      id = R.id.holderTotalDues;
      MaterialCardView holderTotalDues = ViewBindings.findChildViewById(rootView, id);
      if (holderTotalDues == null) {
        break missingId;
      }

      // Checks follow a fixed order, so when imageView2 and tvgrvAmount are both absent, the
      // message names imageView2.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAmount;
      TextView tvDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvDuesAmount;
      TextView tvDuesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDuesAmount == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAmount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalDuesAmount;
      TextView tvTotalDuesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuesAmount == null) {
        break missingId;
      }

      // tvgrvAmount is the final check; passing it means all fourteen views exist under rootView.
      id = R.id.tvgrvAmount;
      TextView tvgrvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvgrvAmount == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a MaterialCardView.
      return new OutletSalesSummaryCardBinding((MaterialCardView) rootView, btnExpand, holderOrder,
          holderSalesSummary, holderTotalDues, imageView2, linearLayout, title, tvCollectionAmount,
          tvDeliveryAmount, tvDuesAmount, tvInvoiceAmount, tvOrderAmount, tvTotalDuesAmount,
          tvgrvAmount);
    }
    // id holds the ID of the failed check, since each break comes right after assigning it;
    // getResourceName yields the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
