/*
 * Binds the buy-item row layout R.layout.row_buy_item, whose root is a ConstraintLayout, to two
 * quantity EditTexts and two TextViews. inflate builds the tree without letting the inflater
 * attach it and passes the root to bind. bind requires all four ids and throws
 * NullPointerException naming the first one that is missing.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.order.R;

public final class RowBuyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both quantity fields are EditText and sit next to each other in the constructor, so only the
   * argument order in bind decides which field gets which view.
   */
  @NonNull
  public final EditText edtQuantityCrt;

  @NonNull
  public final EditText edtQuantityPcs;

  @NonNull
  public final TextView tvFocInfo;

  @NonNull
  public final TextView tvItem;

  private RowBuyItemBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtQuantityCrt,
      @NonNull EditText edtQuantityPcs, @NonNull TextView tvFocInfo, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.edtQuantityCrt = edtQuantityCrt;
    this.edtQuantityPcs = edtQuantityPcs;
    this.tvFocInfo = tvFocInfo;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams, so the inflater returns the row's root,
    // which bind later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.row_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if tvFocInfo is missing, both quantity lookups succeed and id becomes
    // R.id.tvFocInfo. tvItem is never looked up, and the exception names tvFocInfo.
    missingId: {
      id = R.id.edtQuantityCrt;
      EditText edtQuantityCrt = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantityCrt == null) {
        break missingId;
      }

      id = R.id.edtQuantityPcs;
      EditText edtQuantityPcs = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantityPcs == null) {
        break missingId;
      }

      id = R.id.tvFocInfo;
      TextView tvFocInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFocInfo == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast relies on the row layout's root being a ConstraintLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new RowBuyItemBinding((ConstraintLayout) rootView, edtQuantityCrt, edtQuantityPcs,
          tvFocInfo, tvItem);
    }
    // getResourceName yields the full package:type/entry form, so the message shows the layout id
    // rather than the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
