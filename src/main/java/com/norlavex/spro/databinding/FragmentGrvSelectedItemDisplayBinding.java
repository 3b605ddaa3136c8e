// Generated-style ViewBinding for the fragment_grv_selected_item_display layout, written like the committed bindings.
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
 * Binds a LinearLayout root to a Button, a RecyclerView, two TextViews and a DropdownBinding built
 * from the spnPaymentType view; bind checks each lookup for null in field order and throws naming
 * the first missing id.
 */
public final class FragmentGrvSelectedItemDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView listview;

  /**
   * Not the raw view with id spnPaymentType but the result of passing it to DropdownBinding.bind.
   */
  @NonNull
  public final DropdownBinding spnPaymentType;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalQty;

  private FragmentGrvSelectedItemDisplayBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull RecyclerView listview, @NonNull DropdownBinding spnPaymentType, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalQty) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.listview = listview;
    this.spnPaymentType = spnPaymentType;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalQty = tvTotalQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrvSelectedItemDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrvSelectedItemDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the returned view is the layout root; parent, if any,
    // supplies layout params, and addView runs below only when asked.
    View root = inflater.inflate(R.layout.fragment_grv_selected_item_display, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrvSelectedItemDisplayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after any break, it names the view that failed.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.spnPaymentType;
      // Found as a plain View; DropdownBinding.bind is called on it only after this null check
      // passes.
      View spnPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spnPaymentType == null) {
        break missingId;
      }
      DropdownBinding binding_spnPaymentType = DropdownBinding.bind(spnPaymentType);

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalQty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // ClassCastException follows if rootView is not a LinearLayout, even with every child
      // present.
      return new FragmentGrvSelectedItemDisplayBinding((LinearLayout) rootView, btnSubmit, listview, binding_spnPaymentType, tvTotalAmount, tvTotalQty);
    }
    // Example: btnSubmit, listview and spnPaymentType found but tvTotalAmount missing means id is
    // R.id.tvTotalAmount and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

