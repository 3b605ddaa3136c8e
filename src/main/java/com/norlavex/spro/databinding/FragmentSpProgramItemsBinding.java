/*
 * Binds a space program's item screen: the gift amount, the display items and the gift items.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlavex.spro.R;

/**
 * Wraps a LinearLayout root holding one TextView and two RecyclerViews. bind resolves them in
 * field order and builds the object only when all three exist; the private constructor is reached
 * only from there, so no field of an instance is null.
 */
public final class FragmentSpProgramItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final RecyclerView rvSpaceItems;

  @NonNull
  public final RecyclerView rvGiftItems;

  private FragmentSpProgramItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGiftAmount, @NonNull RecyclerView rvSpaceItems, @NonNull RecyclerView rvGiftItems) {
    this.rootView = rootView;
    this.tvGiftAmount = tvGiftAmount;
    this.rvSpaceItems = rvSpaceItems;
    this.rvGiftItems = rvGiftItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpProgramItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpProgramItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so this binding's root is returned, not
    // parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sp_program_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpProgramItemsBinding bind(@NonNull View rootView) {
    // Carries the current id past the labeled block so the missing one can be named.
    int id;
    missingId: {
      id = R.id.tvGiftAmount;
      TextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      // The two lists use distinct ids, and each RecyclerView is bound to its own field; swapping
      // rvSpaceItems and rvGiftItems in the constructor call would still compile, since both share
      // a type.
      id = R.id.rvSpaceItems;
      RecyclerView rvSpaceItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSpaceItems == null) {
        break missingId;
      }

      id = R.id.rvGiftItems;
      RecyclerView rvGiftItems = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftItems == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws a ClassCastException here.
      return new FragmentSpProgramItemsBinding((LinearLayout) rootView, tvGiftAmount, rvSpaceItems, rvGiftItems);
    }
    // With tvGiftAmount absent the message ends in id/tvGiftAmount, and neither list is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
