/*
 * Binds a multiple-select list row, giving typed access to its text and its check-box image. Both
 * inflate overloads pass the inflated root to bind, which finds each required child and fails with
 * the missing view's resource name if one is absent.
 */
package com.velsator.core.databinding;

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

import com.velsator.core.R;

public final class ListItemMultipleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final ImageView ivCheckBox;

  /**
   * Holds the root view itself rather than a child, so it is always non-null once bind returns and
   * is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  private ListItemMultipleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTextView, @NonNull ImageView ivCheckBox,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
    this.ivCheckBox = ivCheckBox;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the row itself, while a non-null
    // parent still supplies the row's layout parameters.
    View root = inflater.inflate(R.layout.list_item_multiple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMultipleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss; if ivCheckBox is absent, id still
    // holds R.id.ivCheckBox at the throw.
    missingId: {
      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ListItemMultipleSelectBinding((ConstraintLayout) rootView, itemTextView, ivCheckBox,
          parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
