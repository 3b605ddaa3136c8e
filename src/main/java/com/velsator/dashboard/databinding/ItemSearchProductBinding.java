/*
 * View binding for item_search_product.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dashboard.R;

/**
 * Typed references to the eight views bind finds under a LinearLayout root: seven TextViews and
 * the orderInfo LinearLayout.
 */
public final class ItemSearchProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView itemFactor;

  @NonNull
  public final TextView name;

  /**
   * A LinearLayout inside the root, distinct from rootView; it is looked up by id like the text
   * views.
   */
  @NonNull
  public final LinearLayout orderInfo;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView rate;

  /**
   * Fields are final and set only here, so a binding keeps the same views for its whole lifetime.
   */
  private ItemSearchProductBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull TextView date, @NonNull TextView itemFactor, @NonNull TextView name, @NonNull LinearLayout orderInfo, @NonNull TextView orderNo, @NonNull TextView quantity, @NonNull TextView rate) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.itemFactor = itemFactor;
    this.name = name;
    this.orderInfo = orderInfo;
    this.orderNo = orderNo;
    this.quantity = quantity;
    this.rate = rate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater read the root's layout attributes against
    // the parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.item_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProductBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in a row; any null jumps past the constructor to the throw below.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.itemFactor;
      TextView itemFactor = ViewBindings.findChildViewById(rootView, id);
      if (itemFactor == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Found like the text fields; a view with this id of another type fails at this assignment
      // with a ClassCastException, not with the missing-view error.
      id = R.id.orderInfo;
      LinearLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout.
      return new ItemSearchProductBinding((LinearLayout) rootView, amount, date, itemFactor, name, orderInfo, orderNo, quantity, rate);
    }
    // Runs only after a break; the name comes from the app's resources for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
