/*
 * Binds the global_sr_sales_product_item layout: a LinearLayout root containing a CardView, a
 * LinearLayout named llbg, and nine TextViews. Both inflate overloads pass their new view to bind.
 * bind checks the eleven children in a fixed order and either returns a binding with all of them
 * or throws, naming the first id it could not resolve.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class GlobalSrSalesProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is cardView but its id is card_view, as the lookup in bind shows, so renaming one
   * does not rename the other.
   */
  @NonNull
  public final CardView cardView;

  /**
   * llbg is looked up by id like any child, while the root LinearLayout is only cast, so the two
   * are handled separately.
   */
  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final TextView txtItemId;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtNetAmount;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSL;

  @NonNull
  public final TextView txtSpDiscount;

  @NonNull
  public final TextView txtSubCategory;

  @NonNull
  public final TextView txtTotalNetAmount;

  /**
   * Private; bind is its only caller and passes views in lookup order after each has passed a null
   * check.
   */
  private GlobalSrSalesProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout llbg, @NonNull TextView txtItemId,
      @NonNull TextView txtItemName, @NonNull TextView txtNetAmount, @NonNull TextView txtOrderType,
      @NonNull TextView txtQty, @NonNull TextView txtSL, @NonNull TextView txtSpDiscount,
      @NonNull TextView txtSubCategory, @NonNull TextView txtTotalNetAmount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llbg = llbg;
    this.txtItemId = txtItemId;
    this.txtItemName = txtItemName;
    this.txtNetAmount = txtNetAmount;
    this.txtOrderType = txtOrderType;
    this.txtQty = txtQty;
    this.txtSL = txtSL;
    this.txtSpDiscount = txtSpDiscount;
    this.txtSubCategory = txtSubCategory;
    this.txtTotalNetAmount = txtTotalNetAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSrSalesProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so placing getRoot in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSrSalesProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. attachToParent true calls
    // addView on it and needs a non-null parent.
    View root = inflater.inflate(R.layout.global_sr_sales_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSrSalesProductItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first check. If card_view is absent, nothing else is looked up and card_view is the
      // reported name.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llbg;
      LinearLayout llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
        break missingId;
      }

      id = R.id.txtItemId;
      TextView txtItemId = ViewBindings.findChildViewById(rootView, id);
      if (txtItemId == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtNetAmount;
      TextView txtNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNetAmount == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // Example: if txtSL is absent but every earlier view is present, the break leaves id at
      // txtSL, and txtSpDiscount through txtTotalNetAmount are never searched for.
      id = R.id.txtSL;
      TextView txtSL = ViewBindings.findChildViewById(rootView, id);
      if (txtSL == null) {
        break missingId;
      }

      id = R.id.txtSpDiscount;
      TextView txtSpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpDiscount == null) {
        break missingId;
      }

      id = R.id.txtSubCategory;
      TextView txtSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategory == null) {
        break missingId;
      }

      // The last lookup. Getting past its check means all eleven children exist.
      id = R.id.txtTotalNetAmount;
      TextView txtTotalNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNetAmount == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new GlobalSrSalesProductItemBinding((LinearLayout) rootView, cardView, llbg,
          txtItemId, txtItemName, txtNetAmount, txtOrderType, txtQty, txtSL, txtSpDiscount,
          txtSubCategory, txtTotalNetAmount);
    }
    // id is whatever was assigned just before the break, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
