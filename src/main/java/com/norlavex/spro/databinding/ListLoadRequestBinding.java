/*
 * Gives typed access to the views of the list_load_request layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Besides text fields, this binding exposes an inner LinearLayout and a card view from the
 * Material Components library, both found by id under the root.
 */
public final class ListLoadRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSL;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  /**
   * This is a child found by the id itemView, distinct from rootView. Both are LinearLayout, so
   * they are easy to confuse.
   */
  @NonNull
  public final LinearLayout itemView;

  /**
   * The assignment in bind requires the view with this id to be a MaterialCardView or a subclass,
   * or it throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * The three TextView arguments share a type and come first; their order must match the call in
   * bind.
   */
  private ListLoadRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSL, @NonNull
      TextView txtDate, @NonNull TextView txtName, @NonNull LinearLayout itemView, @NonNull
      MaterialCardView cardView) {
    this.rootView = rootView;
    this.txtSL = txtSL;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.itemView = itemView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which is the view bind
    // needs; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_load_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadRequestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order txtSL, txtDate, txtName, itemView, cardView. Only the first missing
    // one is reported.
    missingId: {
      id = R.id.txtSL;
      TextView txtSL = ViewBindings.findChildViewById(rootView, id);
      if (txtSL == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root is then cast to LinearLayout.
      return new ListLoadRequestBinding((LinearLayout) rootView, txtSL, txtDate, txtName, itemView, cardView);
    }
    // id holds the last id tried, so the message names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
