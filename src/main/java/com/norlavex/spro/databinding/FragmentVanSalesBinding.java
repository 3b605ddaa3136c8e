/*
 * Gives typed access to the views of the fragment_van_sales layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Sixteen TextViews and seven Buttons under one LinearLayout root, all required, so a layout
 * variant lacking any one of the 23 ids cannot be bound at all.
 */
public final class FragmentVanSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text fields are declared in the same order the constructor takes them and bind checks
   * them. Keeping the three orders aligned makes it easy to match a missing-id message to a field.
   */
  @NonNull
  public final TextView tvTripId;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvStockCr;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvStockAmount;

  @NonNull
  public final TextView tvBalance;

  /**
   * tvPersonalCreditLimit and tvPersonalCreditAmount are separate views. The binding sets no text
   * in either, so any relation between the two values is kept by the code that fills them.
   */
  @NonNull
  public final TextView tvPersonalCreditLimit;

  @NonNull
  public final TextView tvPersonalCreditAmount;

  @NonNull
  public final TextView tvTotalDelivery;

  @NonNull
  public final TextView tvTotalCollection;

  /**
   * tvCashInHand, tvChequeInHand, tvOnlineInHand and tvTotalInHand are four independent TextViews;
   * nothing here computes the total from the other three.
   */
  @NonNull
  public final TextView tvCashInHand;

  @NonNull
  public final TextView tvChequeInHand;

  @NonNull
  public final TextView tvOnlineInHand;

  @NonNull
  public final TextView tvTotalInHand;

  @NonNull
  public final TextView tvHoCollection;

  @NonNull
  public final TextView tvCreditPartyCollLeft;

  /**
   * The seven Buttons follow the text views in both the constructor and bind, so a missing button
   * is detected only after all sixteen text ids were found.
   */
  @NonNull
  public final Button btnDeliveryCollection;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final Button btnLoadReverse;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final Button btnTrip;

  @NonNull
  public final Button btnLoadStatus;

  @NonNull
  public final Button btnEot;

  /**
   * Takes the root plus 23 views by position. Since most are TextViews, swapping two arguments
   * still compiles, so the call at the end of bind must list them in exactly this order.
   */
  private FragmentVanSalesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTripId,
      @NonNull TextView tvVehicle, @NonNull TextView tvStockCr, @NonNull TextView tvLoad, @NonNull
      TextView tvStockAmount, @NonNull TextView tvBalance, @NonNull TextView tvPersonalCreditLimit,
      @NonNull TextView tvPersonalCreditAmount, @NonNull TextView tvTotalDelivery, @NonNull TextView
      tvTotalCollection, @NonNull TextView tvCashInHand, @NonNull TextView tvChequeInHand, @NonNull
      TextView tvOnlineInHand, @NonNull TextView tvTotalInHand, @NonNull TextView tvHoCollection,
      @NonNull TextView tvCreditPartyCollLeft, @NonNull Button btnDeliveryCollection, @NonNull
      Button btnRequest, @NonNull Button btnLoadReverse, @NonNull Button btnOrder, @NonNull Button
      btnTrip, @NonNull Button btnLoadStatus, @NonNull Button btnEot) {
    this.rootView = rootView;
    this.tvTripId = tvTripId;
    this.tvVehicle = tvVehicle;
    this.tvStockCr = tvStockCr;
    this.tvLoad = tvLoad;
    this.tvStockAmount = tvStockAmount;
    this.tvBalance = tvBalance;
    this.tvPersonalCreditLimit = tvPersonalCreditLimit;
    this.tvPersonalCreditAmount = tvPersonalCreditAmount;
    this.tvTotalDelivery = tvTotalDelivery;
    this.tvTotalCollection = tvTotalCollection;
    this.tvCashInHand = tvCashInHand;
    this.tvChequeInHand = tvChequeInHand;
    this.tvOnlineInHand = tvOnlineInHand;
    this.tvTotalInHand = tvTotalInHand;
    this.tvHoCollection = tvHoCollection;
    this.tvCreditPartyCollLeft = tvCreditPartyCollLeft;
    this.btnDeliveryCollection = btnDeliveryCollection;
    this.btnRequest = btnRequest;
    this.btnLoadReverse = btnLoadReverse;
    this.btnOrder = btnOrder;
    this.btnTrip = btnTrip;
    this.btnLoadStatus = btnLoadStatus;
    this.btnEot = btnEot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, typed as LinearLayout rather than View so callers can use
    // its layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentVanSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back unattached and its own layout
    // attributes are not applied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVanSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true the root is added through
    // addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_van_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVanSalesBinding bind(@NonNull View rootView) {
    int id;
    // All 23 lookups share one exit. Each assigns id first, and any null result breaks out of the
    // block with id still holding the id that was not found.
    missingId: {
      // For instance, if tvLoad is absent: tvTripId, tvVehicle and tvStockCr are found, id is set
      // to R.id.tvLoad, the lookup returns null, and the message names tvLoad. No later id is
      // checked.
      id = R.id.tvTripId;
      TextView tvTripId = ViewBindings.findChildViewById(rootView, id);
      if (tvTripId == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvStockCr;
      TextView tvStockCr = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCr == null) {
        break missingId;
      }

      id = R.id.tvLoad;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tvStockAmount;
      TextView tvStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvPersonalCreditLimit;
      TextView tvPersonalCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvPersonalCreditAmount;
      TextView tvPersonalCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalDelivery;
      TextView tvTotalDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDelivery == null) {
        break missingId;
      }

      id = R.id.tvTotalCollection;
      TextView tvTotalCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollection == null) {
        break missingId;
      }

      id = R.id.tvCashInHand;
      TextView tvCashInHand = ViewBindings.findChildViewById(rootView, id);
      if (tvCashInHand == null) {
        break missingId;
      }

      id = R.id.tvChequeInHand;
      TextView tvChequeInHand = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeInHand == null) {
        break missingId;
      }

      id = R.id.tvOnlineInHand;
      TextView tvOnlineInHand = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineInHand == null) {
        break missingId;
      }

      id = R.id.tvTotalInHand;
      TextView tvTotalInHand = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInHand == null) {
        break missingId;
      }

      id = R.id.tvHoCollection;
      TextView tvHoCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvHoCollection == null) {
        break missingId;
      }

      id = R.id.tvCreditPartyCollLeft;
      TextView tvCreditPartyCollLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPartyCollLeft == null) {
        break missingId;
      }

      // Button lookups begin here. findChildViewById is generic, so a view with this id that is
      // not a Button fails at this assignment with a ClassCastException rather than the
      // missing-view message.
      id = R.id.btnDeliveryCollection;
      Button btnDeliveryCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryCollection == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.btnLoadReverse;
      Button btnLoadReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadReverse == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnTrip;
      Button btnTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnTrip == null) {
        break missingId;
      }

      id = R.id.btnLoadStatus;
      Button btnLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadStatus == null) {
        break missingId;
      }

      id = R.id.btnEot;
      Button btnEot = ViewBindings.findChildViewById(rootView, id);
      if (btnEot == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast to LinearLayout happens last, so
      // a wrong root type is reported only when all children exist.
      return new FragmentVanSalesBinding((LinearLayout) rootView, tvTripId, tvVehicle, tvStockCr, tvLoad, tvStockAmount, tvBalance, tvPersonalCreditLimit, tvPersonalCreditAmount, tvTotalDelivery, tvTotalCollection, tvCashInHand, tvChequeInHand, tvOnlineInHand, tvTotalInHand, tvHoCollection, tvCreditPartyCollLeft, btnDeliveryCollection, btnRequest, btnLoadReverse, btnOrder, btnTrip, btnLoadStatus, btnEot);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
