/*
 * Binds the item_outlet_category_dispatch layout, a LinearLayout row of five TextViews, so a
 * caller can write each figure straight into its field. Both inflate overloads end in bind. bind
 * resolves the five ids in declaration order and throws a NullPointerException naming the first
 * one it cannot find, so a returned binding always has every field set.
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

public final class ItemOutletCategoryDispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountByLpc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ndCount;

  @NonNull
  public final TextView routedShopCount;

  @NonNull
  public final TextView visitedByOrdered;

  private ItemOutletCategoryDispatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountByLpc, @NonNull TextView name, @NonNull TextView ndCount,
      @NonNull TextView routedShopCount, @NonNull TextView visitedByOrdered) {
    this.rootView = rootView;
    this.amountByLpc = amountByLpc;
    this.name = name;
    this.ndCount = ndCount;
    this.routedShopCount = routedShopCount;
    this.visitedByOrdered = visitedByOrdered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletCategoryDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root's layout_* attributes are not resolved against a parent,
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletCategoryDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_outlet_category_dispatch, parent, false);
    // addView runs only on request, so a list adapter can pass its parent with false and get
    // fitting layout params while leaving attachment to the list.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletCategoryDispatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block replaces nested ifs: a break skips the return and lands on the throw
    // below, while the normal path returns from inside the block.
    missingId: {
      id = R.id.amountByLpc;
      TextView amountByLpc = ViewBindings.findChildViewById(rootView, id);
      if (amountByLpc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ndCount;
      TextView ndCount = ViewBindings.findChildViewById(rootView, id);
      if (ndCount == null) {
        break missingId;
      }

      id = R.id.routedShopCount;
      TextView routedShopCount = ViewBindings.findChildViewById(rootView, id);
      if (routedShopCount == null) {
        break missingId;
      }

      id = R.id.visitedByOrdered;
      TextView visitedByOrdered = ViewBindings.findChildViewById(rootView, id);
      if (visitedByOrdered == null) {
        break missingId;
      }

      return new ItemOutletCategoryDispatchBinding((LinearLayout) rootView, amountByLpc, name,
          ndCount, routedShopCount, visitedByOrdered);
    }
    // Example: if only name is absent, the first lookup passes, the second breaks with id set to
    // R.id.name, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
