/*
 * Holds typed references to the twenty-one child views of the block_sales_order_line_item layout,
 * from the card and divider to the rate and discount text fields. inflate builds the tree from the
 * layout and forwards its root to bind. bind looks up every child in a fixed order and calls the
 * private constructor only when all are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find. The fields are final, and getRoot returns the ConstraintLayout
 * they sit under.
 */
package com.norlavex.spro.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Every public field is non-null for the life of the instance, because bind refuses to construct
 * one while any lookup returned null.
 */
public final class BlockSalesOrderLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialCardView, so the view under this id must be that type or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed only as View, so any widget under this id satisfies bind, and callers get only View
   * methods from it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivCheckFoc;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView labelAfterDisAmountNet;

  @NonNull
  public final TextView levelAfterDiscount;

  @NonNull
  public final TextView levelSpecialDiscount;

  @NonNull
  public final TextView tvAfterDisAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvFocInfo;

  @NonNull
  public final TextView tvPds;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateCtn;

  @NonNull
  public final TextView tvRateCtnAfterDiscount;

  @NonNull
  public final TextView tvRatePcsAfterDiscount;

  /**
   * Private, so all twenty-two references arrive together from bind and come from the same root.
   */
  private BlockSalesOrderLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull View divider, @NonNull ImageView imgAdd,
      @NonNull ImageView imgMinus, @NonNull ImageView ivCheckFoc, @NonNull ImageView ivStatus,
      @NonNull TextView labelAfterDisAmountNet, @NonNull TextView levelAfterDiscount,
      @NonNull TextView levelSpecialDiscount, @NonNull TextView tvAfterDisAmount,
      @NonNull TextView tvAmount, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvCodeName, @NonNull TextView tvFocInfo,
      @NonNull TextView tvPds, @NonNull TextView tvQuantity, @NonNull TextView tvRate,
      @NonNull TextView tvRateCtn, @NonNull TextView tvRateCtnAfterDiscount,
      @NonNull TextView tvRatePcsAfterDiscount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivCheckFoc = ivCheckFoc;
    this.ivStatus = ivStatus;
    this.labelAfterDisAmountNet = labelAfterDisAmountNet;
    this.levelAfterDiscount = levelAfterDiscount;
    this.levelSpecialDiscount = levelSpecialDiscount;
    this.tvAfterDisAmount = tvAfterDisAmount;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCodeName = tvCodeName;
    this.tvFocInfo = tvFocInfo;
    this.tvPds = tvPds;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
    this.tvRateCtn = tvRateCtn;
    this.tvRateCtnAfterDiscount = tvRateCtnAfterDiscount;
    this.tvRatePcsAfterDiscount = tvRatePcsAfterDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSalesOrderLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params. The caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSalesOrderLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than the parent, and bind
    // casts that root. The parent argument only shapes the root's layout params.
    View root = inflater.inflate(R.layout.block_sales_order_line_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSalesOrderLineItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. Reaching the return means all twenty-one children were found.
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns whatever type the target asks for. A view of a different class
      // under this id throws ClassCastException on assignment instead of reaching the missing-view
      // path.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Only presence is checked here, since any View type fits.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.labelAfterDisAmountNet;
      TextView labelAfterDisAmountNet = ViewBindings.findChildViewById(rootView, id);
      if (labelAfterDisAmountNet == null) {
        break missingId;
      }

      id = R.id.levelAfterDiscount;
      TextView levelAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (levelAfterDiscount == null) {
        break missingId;
      }

      id = R.id.levelSpecialDiscount;
      TextView levelSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (levelSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.tvAfterDisAmount;
      TextView tvAfterDisAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterDisAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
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

      id = R.id.tvPds;
      TextView tvPds = ViewBindings.findChildViewById(rootView, id);
      if (tvPds == null) {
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

      id = R.id.tvRateCtn;
      TextView tvRateCtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCtn == null) {
        break missingId;
      }

      id = R.id.tvRateCtnAfterDiscount;
      TextView tvRateCtnAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCtnAfterDiscount == null) {
        break missingId;
      }

      id = R.id.tvRatePcsAfterDiscount;
      TextView tvRatePcsAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePcsAfterDiscount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after every child
      // lookup has succeeded.
      return new BlockSalesOrderLineItemBinding((ConstraintLayout) rootView, cardView, divider,
          imgAdd, imgMinus, ivCheckFoc, ivStatus, labelAfterDisAmountNet, levelAfterDiscount,
          levelSpecialDiscount, tvAfterDisAmount, tvAmount, tvCategory, tvCategoryTitle,
          tvCodeName, tvFocInfo, tvPds, tvQuantity, tvRate, tvRateCtn, tvRateCtnAfterDiscount,
          tvRatePcsAfterDiscount);
    }
    // Resolves the saved id to its resource name for the message. If only tvRatePcsAfterDiscount
    // is absent, the message ends in id/tvRatePcsAfterDiscount. If earlier views are missing too,
    // the earliest in lookup order is named instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
