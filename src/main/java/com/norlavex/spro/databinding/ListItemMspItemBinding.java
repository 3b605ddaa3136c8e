/*
 * Gives typed access to the views of the list_item_msp_item layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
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

import com.norlavex.spro.R;

/**
 * Holds no state beyond the final view references set once in the constructor.
 */
public final class ListItemMspItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvCount;

  /**
   * tvItem, tvAmount, tvQuantity and tvCount are all TextView, so the compiler cannot catch a
   * mix-up in argument order. Keep this order in step with the call in bind.
   */
  private ListItemMspItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItem, @NonNull
      TextView tvAmount, @NonNull TextView tvQuantity, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvAmount = tvAmount;
    this.tvQuantity = tvQuantity;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent for layout parameters and no attach.
   */
  @NonNull
  public static ListItemMspItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMspItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root, which is the view bind
    // needs. Parent is used only to size it.
    View root = inflater.inflate(R.layout.list_item_msp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMspItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the failure path after the block can still read
    // the last id tried.
    int id;
    missingId: {
      // This is the first lookup. If tvItem is missing, none of the later ids are checked.
      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ListItemMspItemBinding((LinearLayout) rootView, tvItem, tvAmount, tvQuantity, tvCount);
    }
    // Turns the numeric id into its resource name so the error names the view, for example
    // "<package>:id/tvCount" when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
