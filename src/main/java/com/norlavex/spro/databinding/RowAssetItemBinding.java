// Generated-style ViewBinding for the row_asset_item layout, written like the committed bindings.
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
 * bind is the only way to create one; it holds the root and a single text view.
 */
public final class RowAssetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItemName;

  private RowAssetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textItemName) {
    this.rootView = rootView;
    this.textItemName = textItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAssetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's root, which bind needs; parent, if
    // non-null, only supplies layout params here.
    View root = inflater.inflate(R.layout.row_asset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAssetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textItemName;
      // Returns null when rootView is not a ViewGroup or no child has this id, and the null check
      // then breaks out of the block.
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RowAssetItemBinding((LinearLayout) rootView, textItemName);
    }
    // With a single lookup, id is always R.id.textItemName on reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

