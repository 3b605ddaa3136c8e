/*
 * Gives typed access to the views of the fragment_phone_order_menu layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Holds fifteen views of the layout plus its root. None of them is ever null, because bind refuses
 * to build an instance when any lookup fails.
 */
public final class FragmentPhoneOrderMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot. bind casts the view it receives to
   * LinearLayout, so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvOutletId;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerMobile;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvOutstanding;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvOverDue;

  @NonNull
  public final TextView tvChanel;

  @NonNull
  public final TextView tvSubChanel;

  @NonNull
  public final TextView tvVatTRN;

  @NonNull
  public final TextView tvHaveFridge;

  /**
   * The two card fields are typed MaterialCardView. bind's generic lookup casts to that type on
   * assignment, so a view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardPhnOrder;

  @NonNull
  public final MaterialCardView cardCheckout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentPhoneOrderMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView
      tvOutletName, @NonNull TextView tvOutletId, @NonNull TextView tvOwner, @NonNull TextView
      tvOwnerMobile, @NonNull TextView tvPaymentType, @NonNull TextView tvCreditLimit, @NonNull
      TextView tvOutstanding, @NonNull TextView tvAvailableBalance, @NonNull TextView tvOverDue,
      @NonNull TextView tvChanel, @NonNull TextView tvSubChanel, @NonNull TextView tvVatTRN,
      @NonNull TextView tvHaveFridge, @NonNull MaterialCardView cardPhnOrder, @NonNull
      MaterialCardView cardCheckout) {
    this.rootView = rootView;
    this.tvOutletName = tvOutletName;
    this.tvOutletId = tvOutletId;
    this.tvOwner = tvOwner;
    this.tvOwnerMobile = tvOwnerMobile;
    this.tvPaymentType = tvPaymentType;
    this.tvCreditLimit = tvCreditLimit;
    this.tvOutstanding = tvOutstanding;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvOverDue = tvOverDue;
    this.tvChanel = tvChanel;
    this.tvSubChanel = tvSubChanel;
    this.tvVatTRN = tvVatTRN;
    this.tvHaveFridge = tvHaveFridge;
    this.cardPhnOrder = cardPhnOrder;
    this.cardCheckout = cardCheckout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneOrderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The returned root is detached, and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneOrderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always false here, because attaching is done by addView below. This makes the inflater
    // return the layout root rather than parent, and bind needs that root as its input. A non-null
    // parent still lends its layout params.
    View root = inflater.inflate(R.layout.fragment_phone_order_menu, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneOrderMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. id is assigned before each one, so
    // on a break it still holds the failing id. Example: if tvOutletId and tvOverDue are both
    // absent, tvOutletName is found, the block breaks at tvOutletId, and only that id is reported.
    missingId: {
      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvOutletId;
      TextView tvOutletId = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletId == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvOwnerMobile;
      TextView tvOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerMobile == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvCreditLimit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvOutstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvOverDue;
      TextView tvOverDue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDue == null) {
        break missingId;
      }

      id = R.id.tvChanel;
      TextView tvChanel = ViewBindings.findChildViewById(rootView, id);
      if (tvChanel == null) {
        break missingId;
      }

      id = R.id.tvSubChanel;
      TextView tvSubChanel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChanel == null) {
        break missingId;
      }

      id = R.id.tvVatTRN;
      TextView tvVatTRN = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTRN == null) {
        break missingId;
      }

      id = R.id.tvHaveFridge;
      TextView tvHaveFridge = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveFridge == null) {
        break missingId;
      }

      id = R.id.cardPhnOrder;
      MaterialCardView cardPhnOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardPhnOrder == null) {
        break missingId;
      }

      id = R.id.cardCheckout;
      MaterialCardView cardCheckout = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The arguments follow the constructor's
      // parameter order.
      return new FragmentPhoneOrderMenuBinding((LinearLayout) rootView, tvOutletName, tvOutletId, tvOwner, tvOwnerMobile, tvPaymentType, tvCreditLimit, tvOutstanding, tvAvailableBalance, tvOverDue, tvChanel, tvSubChanel, tvVatTRN, tvHaveFridge, cardPhnOrder, cardCheckout);
    }
    // getResourceName turns the int id into its package:type/entry form, giving a message such as
    // "Missing required view with ID: <package>:id/tvOutletId". The exception thrown is a
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
