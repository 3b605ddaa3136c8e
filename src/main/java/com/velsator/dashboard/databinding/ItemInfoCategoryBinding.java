/*
 * View binding for item_info_category.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

/**
 * Binds item_info_category: an outer LinearLayout holding a MaterialCardView child and a name
 * TextView, both exposed as fields.
 */
public final class ItemInfoCategoryBinding implements ViewBinding {
  /**
   * Outer LinearLayout, returned by getRoot; the card is a child of it, not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView name;

  /**
   * Private, so both fields come only from bind's successful lookups.
   */
  private ItemInfoCategoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card, @NonNull TextView name) {
    this.rootView = rootView;
    this.card = card;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent.
   */
  @NonNull
  public static ItemInfoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching; the explicit check below decides that.
    View root = inflater.inflate(R.layout.item_info_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds card, then name; if either is absent it throws instead of returning.
   */
  @NonNull
  public static ItemInfoCategoryBinding bind(@NonNull View rootView) {
    // Retains the failing lookup's id for the message.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new ItemInfoCategoryBinding((LinearLayout) rootView, card, name);
    }
    // If card resolves but name does not, the message ends with the resource name of R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
