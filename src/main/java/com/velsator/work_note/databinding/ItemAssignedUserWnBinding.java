/*
 * Binds one card of the item_assigned_user_wn layout, exposing two image views and four text views
 * by typed field. inflate creates the card tree and calls bind. bind checks six child ids in order
 * and throws on the first one missing. The card root is exposed twice, through getRoot and the
 * public root field. Callers can reach every view through the fields; the binding itself holds no
 * logic.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.work_note.R;

public final class ItemAssignedUserWnBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  /**
   * root is assigned from the cast rootView in bind, so it is the very card getRoot returns, not a
   * nested card.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStaffId;

  private ItemAssignedUserWnBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivIcon, @NonNull MaterialCardView root,
      @NonNull TextView tvDesignation, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvStaffId) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStaffId = tvStaffId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignedUserWnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignedUserWnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the card root here. When attachToParent is true,
    // the card is added at the end of parent's children by addView, and parent must not be null.
    View root = inflater.inflate(R.layout.item_assigned_user_wn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignedUserWnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so when a break exits the block it always names the
    // child that was just found missing.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. This cast sits between lookups, so a wrong root type
      // throws only after ivDelete and ivIcon were found.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.tvDesignation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // tvStaffId is checked last. A layout lacking only this view still fails, naming tvStaffId.
      id = R.id.tvStaffId;
      TextView tvStaffId = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffId == null) {
        break missingId;
      }

      // The cast is repeated for the constructor's rootView parameter. It gives the same object as
      // the local root.
      return new ItemAssignedUserWnBinding((MaterialCardView) rootView, ivDelete, ivIcon, root,
          tvDesignation, tvName, tvPhone, tvStaffId);
    }
    // Reached only through a break. The message combines the fixed prefix with the resource name
    // of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
