/*
 * Holds typed references to the views of the row_selected_item layout: a CardView, two
 * LinearLayouts, four ImageViews and seven TextViews under a ConstraintLayout root. inflate
 * creates the tree and hands its root to bind, which finds every child by id in field order and
 * only then calls the private constructor. An absent child stops binding with a
 * NullPointerException naming its id. A returned binding therefore always has all fourteen fields
 * set, and they never change afterwards.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowSelectedItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind gets it by casting the inflated root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id cardView, whereas the outlet sales order row binding reads card_view.
   */
  @NonNull
  public final CardView cardView;

  /**
   * holderTotal and rateHolder are bound as LinearLayout, so their ids must name LinearLayouts or
   * subclasses of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout holderTotal;

  /**
   * The binding sets no click listener on imgAdd or imgMinus; whoever uses the row attaches them.
   */
  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivCheckFoc;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout rateHolder;

  @NonNull
  public final TextView tvAmount;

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
  public final TextView tvStock;

  /**
   * Private; bind calls it only after all fourteen views were found.
   */
  private RowSelectedItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout holderTotal, @NonNull ImageView imgAdd, @NonNull ImageView imgMinus,
      @NonNull ImageView ivCheckFoc, @NonNull ImageView ivStatus, @NonNull LinearLayout rateHolder,
      @NonNull TextView tvAmount, @NonNull TextView tvCodeName, @NonNull TextView tvFocInfo,
      @NonNull TextView tvPds, @NonNull TextView tvQuantity, @NonNull TextView tvRate,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.holderTotal = holderTotal;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivCheckFoc = ivCheckFoc;
    this.ivStatus = ivStatus;
    this.rateHolder = rateHolder;
    this.tvAmount = tvAmount;
    this.tvCodeName = tvCodeName;
    this.tvFocInfo = tvFocInfo;
    this.tvPds = tvPds;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so LayoutParams from the root's XML are not
   * built yet.
   */
  @NonNull
  public static RowSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the row itself. The optional attach follows and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root already sits in
    // parent.
    return bind(root);
  }

  /**
   * Works on a row inflated elsewhere from row_selected_item. Each lookup searches the children of
   * rootView and their descendants, and its result is assigned without a type check, so a view of
   * the wrong class fails with ClassCastException there, not with the missing-view message.
   */
  @NonNull
  public static RowSelectedItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps the reported id accurate: with holderTotal and tvStock
      // both absent, the break at holderTotal reports holderTotal.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.holderTotal;
      LinearLayout holderTotal = ViewBindings.findChildViewById(rootView, id);
      if (holderTotal == null) {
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

      id = R.id.rateHolder;
      LinearLayout rateHolder = ViewBindings.findChildViewById(rootView, id);
      if (rateHolder == null) {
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

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // Seven arguments are TextViews and four are ImageViews, so their order must match the
      // constructor's parameters; a swap compiles yet binds the wrong views.
      return new RowSelectedItemBinding((ConstraintLayout) rootView, cardView, holderTotal, imgAdd,
          imgMinus, ivCheckFoc, ivStatus, rateHolder, tvAmount, tvCodeName, tvFocInfo, tvPds,
          tvQuantity, tvRate, tvStock);
    }
    // Reached only through a break, where id holds the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning keeps every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
