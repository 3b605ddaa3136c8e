/*
 * Binds the slab_promotion_layout tree: a LinearLayout root holding two TextViews, slabText and
 * textRank. The inflate overloads inflate the layout unattached, optionally add it to parent, and
 * pass the root to bind. bind casts the root, looks up each child by ID and returns the binding
 * only when both children are found.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.order.R;

public final class SlabPromotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView slabText;

  @NonNull
  public final TextView textRank;

  private SlabPromotionLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView slabText, @NonNull TextView textRank) {
    this.rootView = rootView;
    this.root = root;
    this.slabText = slabText;
    this.textRank = textRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlabPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlabPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slab_promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlabPromotionLayoutBinding bind(@NonNull View rootView) {
    LinearLayout root = (LinearLayout) rootView;

    int id;
    // Each lookup that finds nothing breaks out of this block with id still holding the failed ID.
    // Lookups run slabText first, so a layout missing both views reports slabText.
    missingId: {
      id = R.id.slabText;
      TextView slabText = ViewBindings.findChildViewById(rootView, id);
      if (slabText == null) {
        break missingId;
      }

      id = R.id.textRank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      return new SlabPromotionLayoutBinding((LinearLayout) rootView, root, slabText, textRank);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
