/*
 * Binds the item_group layout: a ConstraintLayout root holding an expand icon, a group-name
 * TextView and a nested RecyclerView. inflate creates the tree and delegates to bind. bind
 * resolves the three children by id in a fixed order and throws naming the first one missing. The
 * constructor just stores the references; the RecyclerView is only exposed here, and its setup is
 * left to the caller.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.work_note.R;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  /**
   * rvChild is exposed uninitialized by this binding; no adapter or layout manager is set in this
   * code.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvGroupName;

  private ItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExpand,
      @NonNull RecyclerView rvChild, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.rvChild = rvChild;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root container-specific layout params. Attaching,
    // when asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so a break carries the exact missing id to the error path.
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root is cast only after iv_expand, rvChild and tvGroupName were all found. A
      // non-ConstraintLayout root throws ClassCastException here.
      return new ItemGroupBinding((ConstraintLayout) rootView, ivExpand, rvChild, tvGroupName);
    }
    // Converts the id to its resource name for the message. The order is iv_expand, then rvChild,
    // then tvGroupName, so the earliest missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
