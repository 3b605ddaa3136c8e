/*
 * Binds the row_selected_item_uae layout by keeping a final reference to each of its twenty-three
 * required children. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up every child by id, fails on the first one that is missing, and otherwise builds the
 * instance through the private constructor. getRoot then gives back the same root view that bind
 * received.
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

public final class RowSelectedItemUaeBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to ConstraintLayout; a layout whose root has another
   * class fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout holderPrice;

  @NonNull
  public final LinearLayout holderTotal;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivCheckFoc;

  @NonNull
  public final ImageView ivStatus;

  /**
   * These three layouts are bound like every other child, so removing any of them from the layout
   * makes bind throw even if no caller uses the field.
   */
  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Typed as plain View, so any widget with this id is accepted; every other field needs its exact
   * class, or the lookup assignment throws a ClassCastException.
   */
  @NonNull
  public final View priceDivider;

  @NonNull
  public final LinearLayout rateHolder;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvExcise;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvFocInfo;

  @NonNull
  public final TextView tvItemFac;

  @NonNull
  public final TextView tvPds;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRateCtn;

  @NonNull
  public final TextView tvRatePcs;

  @NonNull
  public final TextView tvVat;

  /**
   * Private: only bind calls it, and only after all twenty-three lookups have returned a view,
   * which is what makes the non-null annotations hold.
   */
  private RowSelectedItemUaeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout holderPrice, @NonNull LinearLayout holderTotal,
      @NonNull ImageView imgAdd, @NonNull ImageView imgMinus, @NonNull ImageView ivCheckFoc,
      @NonNull ImageView ivStatus, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull View priceDivider, @NonNull LinearLayout rateHolder, @NonNull TextView tvAmount,
      @NonNull TextView tvCodeName, @NonNull TextView tvExcise, @NonNull TextView tvExpDate,
      @NonNull TextView tvFocInfo, @NonNull TextView tvItemFac, @NonNull TextView tvPds,
      @NonNull TextView tvQuantity, @NonNull TextView tvRateCtn, @NonNull TextView tvRatePcs,
      @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.holderPrice = holderPrice;
    this.holderTotal = holderTotal;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivCheckFoc = ivCheckFoc;
    this.ivStatus = ivStatus;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.priceDivider = priceDivider;
    this.rateHolder = rateHolder;
    this.tvAmount = tvAmount;
    this.tvCodeName = tvCodeName;
    this.tvExcise = tvExcise;
    this.tvExpDate = tvExpDate;
    this.tvFocInfo = tvFocInfo;
    this.tvItemFac = tvItemFac;
    this.tvPds = tvPds;
    this.tvQuantity = tvQuantity;
    this.tvRateCtn = tvRateCtn;
    this.tvRatePcs = tvRatePcs;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root's layout_ attributes get no container to produce params from,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static RowSelectedItemUaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Any call with attachToParent true must pass a non-null parent, since addView is called on it.
   */
  @NonNull
  public static RowSelectedItemUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because inflate with true returns parent
    // rather than the row root; parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.row_selected_item_uae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view inflated from this layout; lookups run in a fixed order and the first child
   * not found decides which id the error names.
   */
  @NonNull
  public static RowSelectedItemUaeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, so a child id that happens to sit on the
      // root itself would count as missing.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.holderPrice;
      LinearLayout holderPrice = ViewBindings.findChildViewById(rootView, id);
      if (holderPrice == null) {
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

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // A missing divider makes bind fail like any other missing child; the looser View type only
      // relaxes the class check.
      id = R.id.priceDivider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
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

      id = R.id.tvExcise;
      TextView tvExcise = ViewBindings.findChildViewById(rootView, id);
      if (tvExcise == null) {
        break missingId;
      }

      id = R.id.tvExpDate;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.tvFocInfo;
      TextView tvFocInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFocInfo == null) {
        break missingId;
      }

      id = R.id.tvItemFac;
      TextView tvItemFac = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFac == null) {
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

      id = R.id.tvRateCtn;
      TextView tvRateCtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCtn == null) {
        break missingId;
      }

      id = R.id.tvRatePcs;
      TextView tvRatePcs = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePcs == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // Only reached once every local is non-null, so the whole binding is built in one step and
      // never half-filled.
      return new RowSelectedItemUaeBinding((ConstraintLayout) rootView, cardView, holderPrice,
          holderTotal, imgAdd, imgMinus, ivCheckFoc, ivStatus, linearLayout6, linearLayout7,
          linearLayout8, priceDivider, rateHolder, tvAmount, tvCodeName, tvExcise, tvExpDate,
          tvFocInfo, tvItemFac, tvPds, tvQuantity, tvRateCtn, tvRatePcs, tvVat);
    }
    // getResourceName gives the package-qualified name, for example
    // com.norlavex.spro:id/tvVat, which the exception message then uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
