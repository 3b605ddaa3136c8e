/*
 * Binds the fragment_stock_move_request layout, a FrameLayout root, to four views: the Button
 * btnFinalize, the TextView btnPrintMemo, the ListView lvReturnOrderLine and the TextView
 * txtTotalAmount. inflate creates the tree and calls bind. bind looks the four children up in that
 * order and builds the holder only when all are present. The first absent view becomes a
 * NullPointerException with its resource name, so every field of a returned instance is non-null.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentStockMoveRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFinalize;

  /**
   * Declared as a TextView, so code using this field can rely only on TextView members, whatever
   * TextView subclass the layout places under this id.
   */
  @NonNull
  public final TextView btnPrintMemo;

  @NonNull
  public final ListView lvReturnOrderLine;

  @NonNull
  public final TextView txtTotalAmount;

  private FragmentStockMoveRequestBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnFinalize, @NonNull TextView btnPrintMemo,
      @NonNull ListView lvReturnOrderLine, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.btnFinalize = btnFinalize;
    this.btnPrintMemo = btnPrintMemo;
    this.lvReturnOrderLine = lvReturnOrderLine;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockMoveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockMoveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the FrameLayout that bind casts. A non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stock_move_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockMoveRequestBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnFinalize;
      Button btnFinalize = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalize == null) {
        break missingId;
      }

      id = R.id.btnPrintMemo;
      TextView btnPrintMemo = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintMemo == null) {
        break missingId;
      }

      id = R.id.lvReturnOrderLine;
      ListView lvReturnOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (lvReturnOrderLine == null) {
        break missingId;
      }

      // Reached only after the first three lookups succeed. If txtTotalAmount alone is missing, id
      // already holds its id and the message names it.
      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a FrameLayout.
      return new FragmentStockMoveRequestBinding((FrameLayout) rootView, btnFinalize, btnPrintMemo,
          lvReturnOrderLine, txtTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
