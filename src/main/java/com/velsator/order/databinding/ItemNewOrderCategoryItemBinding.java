/*
 * Binds item_new_order_category_item, a CardView root with one TextView, cardViewItem, to a typed
 * field. With only one required view, bind checks it directly and throws at once, with no labelled
 * block.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.order.R;

public final class ItemNewOrderCategoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardViewItem;

  private ItemNewOrderCategoryItemBinding(@NonNull CardView rootView,
      @NonNull TextView cardViewItem) {
    this.rootView = rootView;
    this.cardViewItem = cardViewItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrderCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the CardView goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOrderCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_order_category_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOrderCategoryItemBinding bind(@NonNull View rootView) {
    // The lookup searches below the root, so a root whose own id is cardViewItem does not count as
    // a match.
    int id = R.id.cardViewItem;
    TextView cardViewItem = ViewBindings.findChildViewById(rootView, id);
    if (cardViewItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView, so this cast throws for any other root type even after
    // cardViewItem was found.
    return new ItemNewOrderCategoryItemBinding((CardView) rootView, cardViewItem);
  }
}
