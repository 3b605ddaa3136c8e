/*
 * Keeps typed references to the views of the fragment_invoice_list_delivery layout, whose root is
 * a ConstraintLayout holding two MaterialCardView containers, a RecyclerView and two TextViews.
 * inflate creates the layout and passes it to bind; bind can also be called on a view inflated
 * elsewhere. bind checks the five children in a fixed order and returns a filled holder only when
 * all exist. The fields never change once it is built.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for {@code fragment_invoice_list_delivery.xml}.
 */
public final class FragmentInvoiceListDeliveryBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to ConstraintLayout, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView holderDetails;

  @NonNull
  public final MaterialCardView holderPrint;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBasketNo;

  @NonNull
  public final TextView tvTotalAmount;

  private FragmentInvoiceListDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView holderDetails, @NonNull MaterialCardView holderPrint,
      @NonNull RecyclerView recycler, @NonNull TextView tvBasketNo,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.holderDetails = holderDetails;
    this.holderPrint = holderPrint;
    this.recycler = recycler;
    this.tvBasketNo = tvBasketNo;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceListDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceListDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached, so root is the
    // layout and not the parent; it is added by hand only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_invoice_list_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceListDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Because id changes just before each lookup, a break leaves it on the missing view; if
    // holderDetails and holderPrint exist but recycler does not, the thrown message names
    // recycler.
    missingId: {
      id = R.id.holderDetails;
      MaterialCardView holderDetails = ViewBindings.findChildViewById(rootView, id);
      if (holderDetails == null) {
        break missingId;
      }

      id = R.id.holderPrint;
      MaterialCardView holderPrint = ViewBindings.findChildViewById(rootView, id);
      if (holderPrint == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvBasketNo;
      TextView tvBasketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketNo == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new FragmentInvoiceListDeliveryBinding((ConstraintLayout) rootView, holderDetails,
          holderPrint, recycler, tvBasketNo, tvTotalAmount);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
