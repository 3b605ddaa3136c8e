/*
 * Binds the fragment_order_line layout: a FrameLayout root holding a ListView and five text views.
 * inflate produces the tree and calls bind. bind fetches the six children by id in declaration
 * order and either constructs the binding with all of them or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentOrderLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvOrderLineList;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtOtherDiscount;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSpDiscount;

  @NonNull
  public final TextView txtTotalNetAmount;

  /**
   * Private; bind calls it only after all six children were found, so no field is ever null.
   */
  private FragmentOrderLineBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvOrderLineList, @NonNull TextView txtItemName,
      @NonNull TextView txtOtherDiscount, @NonNull TextView txtQty,
      @NonNull TextView txtSpDiscount, @NonNull TextView txtTotalNetAmount) {
    this.rootView = rootView;
    this.lvOrderLineList = lvOrderLineList;
    this.txtItemName = txtItemName;
    this.txtOtherDiscount = txtOtherDiscount;
    this.txtQty = txtQty;
    this.txtSpDiscount = txtSpDiscount;
    this.txtTotalNetAmount = txtTotalNetAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is always this layout's own FrameLayout; parent
    // must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_order_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderLineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, and lookups stop at the first null: with only txtQty
    // missing, the message names txtQty, and txtSpDiscount and txtTotalNetAmount are not looked
    // up.
    missingId: {
      id = R.id.lvOrderLineList;
      ListView lvOrderLineList = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderLineList == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtOtherDiscount;
      TextView txtOtherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherDiscount == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtSpDiscount;
      TextView txtSpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpDiscount == null) {
        break missingId;
      }

      id = R.id.txtTotalNetAmount;
      TextView txtTotalNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNetAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, whatever children it has.
      return new FragmentOrderLineBinding((FrameLayout) rootView, lvOrderLineList, txtItemName,
          txtOtherDiscount, txtQty, txtSpDiscount, txtTotalNetAmount);
    }
    // Turns the id left from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
