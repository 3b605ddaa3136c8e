/*
 * Binds the dialog_unverified_items layout: a CardView root holding an OK button and a
 * RecyclerView. inflate creates the tree and passes its root to bind. bind looks up both children
 * by id and either returns a binding with both set or throws, naming the first view it could not
 * find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DialogUnverifiedItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Kept as a bare reference, and bind attaches no adapter, so what the list shows depends
   * entirely on the caller.
   */
  @NonNull
  public final RecyclerView rvUnverifiedItems;

  private DialogUnverifiedItemsBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull RecyclerView rvUnverifiedItems) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rvUnverifiedItems = rvUnverifiedItems;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnverifiedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnverifiedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the CardView, not parent, as the returned view, so bind can cast it; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_unverified_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnverifiedItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Checked after btnOk, so when both views are absent the error names btnOk.
      id = R.id.rvUnverifiedItems;
      RecyclerView rvUnverifiedItems = ViewBindings.findChildViewById(rootView, id);
      if (rvUnverifiedItems == null) {
        break missingId;
      }

      return new DialogUnverifiedItemsBinding((CardView) rootView, btnOk, rvUnverifiedItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
