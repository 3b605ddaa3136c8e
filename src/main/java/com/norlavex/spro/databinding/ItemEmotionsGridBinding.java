/*
 * Inflates or wraps the item_emotions_grid layout, a LinearLayout that must contain the GridView
 * emoticonsGrid. Each inflate overload inflates the layout and passes its root to bind. bind finds
 * the grid by the emoticons_grid id and builds the binding, or throws a NullPointerException with
 * that id's resource name.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ItemEmotionsGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only held here; this class gives the grid no adapter or listeners, so the caller supplies
   * them.
   */
  @NonNull
  public final GridView emoticonsGrid;

  private ItemEmotionsGridBinding(@NonNull LinearLayout rootView, @NonNull GridView emoticonsGrid) {
    this.rootView = rootView;
    this.emoticonsGrid = emoticonsGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; if attachToParent is true the root is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_emotions_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionsGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoticons_grid;
      GridView emoticonsGrid = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsGrid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemEmotionsGridBinding((LinearLayout) rootView, emoticonsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
