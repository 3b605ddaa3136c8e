/*
 * Binds list_item_dealer. bind finds imageViewDone and textView among the root's descendants and
 * reuses the ConstraintLayout root itself as the loading field, so getRoot and loading return the
 * same object. A missing child stops binding with a NullPointerException naming its id.
 */
package com.velsator.tele_delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.tele_delivery.R;

public final class ListItemDealerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewDone;

  /**
   * Same object as rootView, so a change applied through loading, such as visibility, affects the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final TextView textView;

  private ListItemDealerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewDone, @NonNull ConstraintLayout loading,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageViewDone = imageViewDone;
    this.loading = loading;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the item layout params for that parent while leaving
    // attachment to addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDealerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.imageViewDone;
      ImageView imageViewDone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDone == null) {
        break missingId;
      }

      // The loading view is the root view itself.
      ConstraintLayout loading = (ConstraintLayout) rootView;

      // If the root is not a ConstraintLayout, the cast just above has already thrown
      // ClassCastException before this lookup runs.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ListItemDealerBinding((ConstraintLayout) rootView, imageViewDone, loading,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
