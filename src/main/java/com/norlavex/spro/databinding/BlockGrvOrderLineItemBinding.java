/*
 * Holds typed references to the views of the block_grv_order_line_item layout so a caller can fill
 * one line item without repeated id lookups. An instance comes only from inflate or bind. inflate
 * builds the view tree from the layout and hands its root to bind. bind finds each required child
 * by id, stops at the first one that is absent, and passes the complete set to the private
 * constructor. getRoot returns the ConstraintLayout that contains every referenced view.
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

/**
 * Every field is non-null once an instance exists, because bind never calls the constructor while
 * any child is missing.
 */
public final class BlockGrvOrderLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivCheckFoc;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvFocInfo;

  @NonNull
  public final TextView tvGrvType;

  @NonNull
  public final TextView tvOrderRef;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  /**
   * Private, so every instance comes through bind, and all arguments were found under the same
   * root.
   */
  private BlockGrvOrderLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imgAdd, @NonNull ImageView imgMinus,
      @NonNull ImageView ivCheckFoc, @NonNull ImageView ivStatus, @NonNull TextView tvAmount,
      @NonNull TextView tvCodeName, @NonNull TextView tvFocInfo, @NonNull TextView tvGrvType,
      @NonNull TextView tvOrderRef, @NonNull TextView tvQuantity, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivCheckFoc = ivCheckFoc;
    this.ivStatus = ivStatus;
    this.tvAmount = tvAmount;
    this.tvCodeName = tvCodeName;
    this.tvFocInfo = tvFocInfo;
    this.tvGrvType = tvGrvType;
    this.tvOrderRef = tvOrderRef;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockGrvOrderLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not build layout params for the root, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockGrvOrderLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is what bind casts. The parent is passed only so the root gets matching layout
    // params.
    View root = inflater.inflate(R.layout.block_grv_order_line_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockGrvOrderLineItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each failed lookup jumps straight to the code after this block, with id still holding the id
    // just tried. Reaching the return means all twelve children were found.
    missingId: {
      id = R.id.cardView;
      // findChildViewById looks only below rootView, so the root itself never satisfies one of
      // these ids.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.ivCheckFoc;
      ImageView ivCheckFoc = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckFoc == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCodeName;
      TextView tvCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tvFocInfo;
      TextView tvFocInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFocInfo == null) {
        break missingId;
      }

      id = R.id.tvGrvType;
      TextView tvGrvType = ViewBindings.findChildViewById(rootView, id);
      if (tvGrvType == null) {
        break missingId;
      }

      id = R.id.tvOrderRef;
      TextView tvOrderRef = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRef == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new BlockGrvOrderLineItemBinding((ConstraintLayout) rootView, cardView, imgAdd,
          imgMinus, ivCheckFoc, ivStatus, tvAmount, tvCodeName, tvFocInfo, tvGrvType, tvOrderRef,
          tvQuantity, tvRate);
    }
    // Lookups run in a fixed order, so the first absent view is the one reported. If imgAdd and
    // tvRate are both missing, the message names imgAdd, as a resource name ending in id/imgAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
