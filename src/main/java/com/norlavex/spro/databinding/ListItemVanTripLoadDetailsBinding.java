/*
 * Gives typed access to the views of the list_item_van_trip_load_details layout. bind, reached
 * directly or through either inflate, looks each one up and throws, naming its id, when one is
 * absent.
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
 * Besides the five text fields, this binding exposes holder2, a nested LinearLayout found by id,
 * not the root.
 */
public final class ListItemVanTripLoadDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvInvQty;

  @NonNull
  public final TextView tvDelvQty;

  @NonNull
  public final TextView tvStockQty;

  /**
   * Found by its own id under the root. It is a separate view from rootView even though both are
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout holder2;

  /**
   * The five TextView arguments come first and holder2 last. Since the TextViews share a type,
   * their order must follow the call in bind.
   */
  private ListItemVanTripLoadDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView
      tvItemCode, @NonNull TextView tvItemName, @NonNull TextView tvInvQty, @NonNull TextView
      tvDelvQty, @NonNull TextView tvStockQty, @NonNull LinearLayout holder2) {
    this.rootView = rootView;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvInvQty = tvInvQty;
    this.tvDelvQty = tvDelvQty;
    this.tvStockQty = tvStockQty;
    this.holder2 = holder2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView, not holder2. Callers that need the inner container use the holder2 field.
    return rootView;
  }

  @NonNull
  public static ListItemVanTripLoadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVanTripLoadDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout root, so bind gets the view whose children it
    // must search; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.list_item_van_trip_load_details, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVanTripLoadDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up, and breaks out on null, so the code after the block
    // runs only when a view is absent.
    missingId: {
      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvInvQty;
      TextView tvInvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvInvQty == null) {
        break missingId;
      }

      id = R.id.tvDelvQty;
      TextView tvDelvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDelvQty == null) {
        break missingId;
      }

      id = R.id.tvStockQty;
      TextView tvStockQty = ViewBindings.findChildViewById(rootView, id);
      if (tvStockQty == null) {
        break missingId;
      }

      id = R.id.holder2;
      // The assignment to LinearLayout requires the view with this id to be a LinearLayout or a
      // subclass. Otherwise it throws ClassCastException.
      LinearLayout holder2 = ViewBindings.findChildViewById(rootView, id);
      if (holder2 == null) {
        break missingId;
      }

      // All six children were found. The root itself is then cast to LinearLayout for the
      // constructor.
      return new ListItemVanTripLoadDetailsBinding((LinearLayout) rootView, tvItemCode, tvItemName, tvInvQty, tvDelvQty, tvStockQty, holder2);
    }
    // Converts the failing id, for example R.id.tvStockQty, into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
