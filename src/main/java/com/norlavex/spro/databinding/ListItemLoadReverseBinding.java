/*
 * Gives typed access to the views of the list_item_load_reverse layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds two TextViews and an ImageView as public final fields. ItemIcon carries the same
 * capitalised name as the id it is looked up by.
 */
public final class ListItemLoadReverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView stockQuantity;

  @NonNull
  public final ImageView ItemIcon;

  private ListItemLoadReverseBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull TextView stockQuantity, @NonNull ImageView ItemIcon) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.stockQuantity = stockQuantity;
    this.ItemIcon = ItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that bind cast.
    return rootView;
  }

  @NonNull
  public static ListItemLoadReverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLoadReverseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes layout params. addView attaches afterwards and needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_load_reverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLoadReverseBinding bind(@NonNull View rootView) {
    int id;
    // ItemIcon is searched last. If itemName is also missing, the message names itemName and
    // ItemIcon is never looked up.
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.stockQuantity;
      TextView stockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (stockQuantity == null) {
        break missingId;
      }

      id = R.id.ItemIcon;
      // The assignment to ImageView casts the result. A view of another type under this id throws
      // a ClassCastException rather than the missing-view exception.
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
        break missingId;
      }

      // Reached only when all three views are present; the root must be a LinearLayout.
      return new ListItemLoadReverseBinding((LinearLayout) rootView, itemName, stockQuantity, ItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
