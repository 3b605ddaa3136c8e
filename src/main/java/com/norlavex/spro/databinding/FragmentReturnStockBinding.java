/*
 * Gives typed access to the ListView lvStock in the fragment_return_stock layout, whose root is a
 * FrameLayout. inflate builds the tree and passes it to bind, which constructs the binding only
 * when lvStock is found beneath the root and otherwise throws, naming that id.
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

public final class FragmentReturnStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvStock;

  private FragmentReturnStockBinding(@NonNull FrameLayout rootView, @NonNull ListView lvStock) {
    this.rootView = rootView;
    this.lvStock = lvStock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, so bind receives the layout root, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_return_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnStockBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block with one lookup; a null result skips construction and falls through to the
    // throw.
    missingId: {
      id = R.id.lvStock;
      ListView lvStock = ViewBindings.findChildViewById(rootView, id);
      if (lvStock == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after lvStock is found, so a root of another type fails
      // here with a ClassCastException.
      return new FragmentReturnStockBinding((FrameLayout) rootView, lvStock);
    }
    // Resolves the id of lvStock to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
