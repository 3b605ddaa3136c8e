/*
 * Wraps the list_item_due layout: a ConstraintLayout root holding a CardView, an inner
 * ConstraintLayout, one ImageView and three TextViews. inflate builds the tree and passes its root
 * to bind. bind finds each child by id and constructs the binding only when all six exist;
 * otherwise it throws with the name of the first missing id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ListItemDueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A second ConstraintLayout, separate from the root; bind never matches the root itself, so
   * R.id.clickAble has to be on a descendant.
   */
  @NonNull
  public final ConstraintLayout clickAble;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvDueLevel;

  @NonNull
  public final TextView tvSrInfo;

  /**
   * Only bind calls this, after confirming all six views are non-null.
   */
  private ListItemDueBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clickAble, @NonNull ImageView ivStatus,
      @NonNull TextView tvDueAmount, @NonNull TextView tvDueLevel, @NonNull TextView tvSrInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clickAble = clickAble;
    this.ivStatus = ivStatus;
    this.tvDueAmount = tvDueAmount;
    this.tvDueLevel = tvDueLevel;
    this.tvSrInfo = tvSrInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, the same class as clickAble, but always the outer layout.
    return rootView;
  }

  @NonNull
  public static ListItemDueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides later where the row is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater always returns the root of this
    // layout.
    View root = inflater.inflate(R.layout.list_item_due, parent, false);
    // Requires a non-null parent in this branch; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDueBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in field order, so with clickAble missing the error names clickAble even if
    // later views are missing too.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clickAble;
      // The result is cast to ConstraintLayout on assignment; a view of another class under this
      // id throws ClassCastException.
      ConstraintLayout clickAble = ViewBindings.findChildViewById(rootView, id);
      if (clickAble == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tvDueLevel;
      TextView tvDueLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDueLevel == null) {
        break missingId;
      }

      id = R.id.tvSrInfo;
      TextView tvSrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrInfo == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top view is a ConstraintLayout.
      return new ListItemDueBinding((ConstraintLayout) rootView, cardView, clickAble, ivStatus,
          tvDueAmount, tvDueLevel, tvSrInfo);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
