/*
 * Binds the list_item_missing layout, a FrameLayout root with three TextViews named name, tvSrName
 * and tvSrNumber, to final fields. inflate creates the view tree and delegates to bind, which
 * finds each child below the root in a fixed order and builds the instance only when all three are
 * present. A missing child leads to a NullPointerException that carries its resource name.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.search.R;

public final class ListItemMissingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvSrName;

  @NonNull
  public final TextView tvSrNumber;

  private ListItemMissingBinding(@NonNull FrameLayout rootView, @NonNull TextView name,
      @NonNull TextView tvSrName, @NonNull TextView tvSrNumber) {
    this.rootView = rootView;
    this.name = name;
    this.tvSrName = tvSrName;
    this.tvSrNumber = tvSrNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMissingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMissingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.name;
      // The first check that fails decides the reported ID: if name and tvSrNumber are both
      // missing, the message names name.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvSrName;
      TextView tvSrName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrName == null) {
        break missingId;
      }

      id = R.id.tvSrNumber;
      TextView tvSrNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNumber == null) {
        break missingId;
      }

      // The FrameLayout cast runs after every lookup, so a root of another type fails here with
      // ClassCastException rather than with a missing-view error.
      return new ListItemMissingBinding((FrameLayout) rootView, name, tvSrName, tvSrNumber);
    }
    // Only reached through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
