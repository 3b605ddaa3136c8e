/*
 * Gives the fragment_stock_move layout a typed holder with a FrameLayout root and the ListView
 * lvStockMoveList. Callers either inflate the layout or bind a view tree that already exists. bind
 * requires the ListView and throws a NullPointerException naming its id when it cannot be found.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentStockMoveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvStockMoveList;

  private FragmentStockMoveBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvStockMoveList) {
    this.rootView = rootView;
    this.lvStockMoveList = lvStockMoveList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so root remains the FrameLayout. A true
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stock_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockMoveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lvStockMoveList;
      ListView lvStockMoveList = ViewBindings.findChildViewById(rootView, id);
      if (lvStockMoveList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root other than a FrameLayout.
      return new FragmentStockMoveBinding((FrameLayout) rootView, lvStockMoveList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
