/*
 * Binds the product-details layout, rooted in a ConstraintLayout, to typed fields for two
 * LinearLayouts, a ZoomImageView, a nested ConstraintLayout and a set of TextViews. Both inflate
 * overloads end in bind. bind walks the required IDs in a fixed order and either builds the
 * binding or throws with the name of the first missing ID. rightLayout is not looked up by ID: it
 * is the root view itself, so rightLayout and getRoot return the same object.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.order.R;
import com.velsator.order.utils.ZoomImageView;

public final class FragmentNewOrderProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout carBottome;

  @NonNull
  public final LinearLayout carTop;

  /**
   * findChildViewById is generic and the result is cast on assignment, so the view under this ID
   * must be a ZoomImageView or the assignment throws ClassCastException.
   */
  @NonNull
  public final ZoomImageView ivItemImage;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final TextView lvCategory;

  @NonNull
  public final TextView lvFactor;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvItemFactor;

  @NonNull
  public final TextView tvItemFoc;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvRate;

  private FragmentNewOrderProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout carBottome, @NonNull LinearLayout carTop,
      @NonNull ZoomImageView ivItemImage, @NonNull ConstraintLayout lay1,
      @NonNull TextView lvCategory, @NonNull TextView lvFactor,
      @NonNull ConstraintLayout rightLayout, @NonNull TextView tvCategory, @NonNull TextView tvCode,
      @NonNull TextView tvItemFactor, @NonNull TextView tvItemFoc, @NonNull TextView tvItemName,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.carBottome = carBottome;
    this.carTop = carTop;
    this.ivItemImage = ivItemImage;
    this.lay1 = lay1;
    this.lvCategory = lvCategory;
    this.lvFactor = lvFactor;
    this.rightLayout = rightLayout;
    this.tvCategory = tvCategory;
    this.tvCode = tvCode;
    this.tvItemFactor = tvItemFactor;
    this.tvItemFoc = tvItemFoc;
    this.tvItemName = tvItemName;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching stays false so the call returns the
    // root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_new_order_product_details, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderProductDetailsBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that is not found.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if both tvCode and
    // tvRate are absent, the break at tvCode fires first, so the message names tvCode only and
    // tvRate is never searched.
    missingId: {
      // id is set before every lookup so that, after a break, the code below the block can report
      // the exact view that was missing.
      id = R.id.carBottome;
      LinearLayout carBottome = ViewBindings.findChildViewById(rootView, id);
      if (carBottome == null) {
        break missingId;
      }

      id = R.id.carTop;
      LinearLayout carTop = ViewBindings.findChildViewById(rootView, id);
      if (carTop == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ZoomImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lvCategory;
      TextView lvCategory = ViewBindings.findChildViewById(rootView, id);
      if (lvCategory == null) {
        break missingId;
      }

      id = R.id.lvFactor;
      TextView lvFactor = ViewBindings.findChildViewById(rootView, id);
      if (lvFactor == null) {
        break missingId;
      }

      // No lookup happens here, so id is not reassigned and no break is possible. If the root is
      // not a ConstraintLayout, ClassCastException is thrown here, before the remaining IDs are
      // checked.
      ConstraintLayout rightLayout = (ConstraintLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvItemFactor;
      TextView tvItemFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFactor == null) {
        break missingId;
      }

      id = R.id.tvItemFoc;
      TextView tvItemFoc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFoc == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast again for the rootView
      // field, which is the same object already held in rightLayout.
      return new FragmentNewOrderProductDetailsBinding((ConstraintLayout) rootView, carBottome,
          carTop, ivItemImage, lay1, lvCategory, lvFactor, rightLayout, tvCategory, tvCode,
          tvItemFactor, tvItemFoc, tvItemName, tvRate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
