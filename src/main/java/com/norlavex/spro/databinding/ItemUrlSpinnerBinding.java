/*
 * Binds the item_url_spinner layout, whose root is itself a TextView with no child views. bind
 * therefore only checks and casts the root, and getRoot returns it.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlavex.spro.R;

public final class ItemUrlSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemUrlSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUrlSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUrlSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below when attachToParent
    // is true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.item_url_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrlSpinnerBinding bind(@NonNull View rootView) {
    // There is no child lookup here to touch rootView first, and casting null would succeed
    // silently. Without this check a null root would be stored, and getRoot would then return
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the layout's root element is not a TextView.
    return new ItemUrlSpinnerBinding((TextView) rootView);
  }
}
