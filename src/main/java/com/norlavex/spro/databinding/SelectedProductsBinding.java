/*
 * Gives typed access to the views of the selected_products layout. bind, reached directly or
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Instances come only from bind and hold the root, six views and one nested DropdownBinding.
 */
public final class SelectedProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnAddMore;

  /**
   * A nested binding, not a view: bind wraps the view found under this id with
   * DropdownBinding.bind.
   */
  @NonNull
  public final DropdownBinding spnDealer;

  @NonNull
  public final TextView tvPayableAmount;

  /**
   * Receives the nested binding already built, and every argument has passed a null check in bind.
   */
  private SelectedProductsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView tvDeliveryDate, @NonNull Button btnConfirm, @NonNull Button btnInvoice,
      @NonNull Button btnAddMore, @NonNull DropdownBinding spnDealer, @NonNull TextView
      tvPayableAmount) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvDeliveryDate = tvDeliveryDate;
    this.btnConfirm = btnConfirm;
    this.btnInvoice = btnInvoice;
    this.btnAddMore = btnAddMore;
    this.spnDealer = spnDealer;
    this.tvPayableAmount = tvPayableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind.
    return rootView;
  }

  @NonNull
  public static SelectedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.selected_products, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      // The assignment casts the generic result to RecyclerView, so another view type with this id
      // throws ClassCastException.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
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

      id = R.id.btnAddMore;
      Button btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.spnDealer;
      // Taken as plain View, since only DropdownBinding.bind needs it.
      View spnDealer = ViewBindings.findChildViewById(rootView, id);
      if (spnDealer == null) {
        break missingId;
      }
      // Runs only after the null check, so DropdownBinding.bind never gets null; any exception it
      // throws leaves this method uncaught, and its result, not the raw view, is stored.
      DropdownBinding binding_spnDealer = DropdownBinding.bind(spnDealer);

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it is reached only
      // after all seven lookups and the nested bind succeed.
      return new SelectedProductsBinding((LinearLayout) rootView, recycler, tvDeliveryDate, btnConfirm, btnInvoice, btnAddMore, binding_spnDealer, tvPayableAmount);
    }
    // Lookups run in order, so with both btnInvoice and tvPayableAmount missing the message names
    // btnInvoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
