/*
 * Binds the list_item_order layout, a FrameLayout root, to an ImageView and eight TextViews:
 * tvBuyItemTitle, tvDate, tvFreeItemTitle, tvItemCount, tvOferTitle, tvOrderNo, tvSrInfo and
 * tvValue. Both inflate overloads end in bind, which finds each child below the root in a fixed
 * order and passes all nine to the private constructor in one step. Every field is final and
 * non-null once an instance exists, so callers can set text and images without null checks. If any
 * child is absent, bind throws a NullPointerException naming that child's resource instead of
 * returning a partial binding.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.search.R;

public final class ListItemOrderBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout, matching the cast in bind; getRoot is its only accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvBuyItemTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFreeItemTitle;

  @NonNull
  public final TextView tvItemCount;

  /**
   * The field name matches the layout ID exactly, since bind looks it up through R.id.tvOferTitle;
   * renaming one requires renaming the other.
   */
  @NonNull
  public final TextView tvOferTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvSrInfo;

  @NonNull
  public final TextView tvValue;

  private ListItemOrderBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvBuyItemTitle, @NonNull TextView tvDate,
      @NonNull TextView tvFreeItemTitle, @NonNull TextView tvItemCount,
      @NonNull TextView tvOferTitle, @NonNull TextView tvOrderNo, @NonNull TextView tvSrInfo,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvBuyItemTitle = tvBuyItemTitle;
    this.tvDate = tvDate;
    this.tvFreeItemTitle = tvFreeItemTitle;
    this.tvItemCount = tvItemCount;
    this.tvOferTitle = tvOferTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvSrInfo = tvSrInfo;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach, so the root has no container layout params until
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    missingId: {
      // Nine lookups run in declaration order, and id is reassigned before each one; for example
      // if tvItemCount is missing, the first four succeed and the message names tvItemCount.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvBuyItemTitle;
      TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFreeItemTitle;
      TextView tvFreeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItemTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvOferTitle;
      TextView tvOferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOferTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvSrInfo;
      TextView tvSrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrInfo == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast only after all nine children have been found; a root that is not a
      // FrameLayout throws ClassCastException here.
      return new ListItemOrderBinding((FrameLayout) rootView, imageView, tvBuyItemTitle, tvDate,
          tvFreeItemTitle, tvItemCount, tvOferTitle, tvOrderNo, tvSrInfo, tvValue);
    }
    // Reached only by a break, with id naming the first child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
