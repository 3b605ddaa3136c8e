/*
 * Gives typed, final references to the views of one product item card, built from
 * R.layout.item_product_layout. Control runs inflate, then bind, then the private constructor.
 * inflate builds the view tree. bind looks up each of the seventeen required child views by id and
 * either returns a fully populated binding or throws. The constructor only stores the references
 * it is given. The binding holds no state beyond these references, so reading a field always
 * returns the same view object.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.order.R;

public final class ItemProductLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as CardView so callers can use the card
   * without casting; the cast in bind ensures the layout's root really is a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etCtn;

  @NonNull
  public final EditText etPcs;

  @NonNull
  public final ConstraintLayout fullProductItem;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivItemTypeBadge;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView noPromotion;

  @NonNull
  public final LinearLayout priceInfoLayout;

  @NonNull
  public final LinearLayout slabPromotion;

  @NonNull
  public final TextView textItemType;

  @NonNull
  public final MaterialCardView textItemTypeHolder;

  @NonNull
  public final TextView tvEtp;

  @NonNull
  public final TextView tvMRP;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTP;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so instances come only from bind, which has already checked every view is non-null;
   * the constructor itself checks nothing and relies on that.
   */
  private ItemProductLayoutBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull EditText etCtn, @NonNull EditText etPcs, @NonNull ConstraintLayout fullProductItem,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivItemTypeBadge,
      @NonNull ImageView ivProductImage, @NonNull TextView noPromotion,
      @NonNull LinearLayout priceInfoLayout, @NonNull LinearLayout slabPromotion,
      @NonNull TextView textItemType, @NonNull MaterialCardView textItemTypeHolder,
      @NonNull TextView tvEtp, @NonNull TextView tvMRP, @NonNull TextView tvProductName,
      @NonNull TextView tvTP, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.divider = divider;
    this.etCtn = etCtn;
    this.etPcs = etPcs;
    this.fullProductItem = fullProductItem;
    this.guidelineCenter = guidelineCenter;
    this.ivItemTypeBadge = ivItemTypeBadge;
    this.ivProductImage = ivProductImage;
    this.noPromotion = noPromotion;
    this.priceInfoLayout = priceInfoLayout;
    this.slabPromotion = slabPromotion;
    this.textItemType = textItemType;
    this.textItemTypeHolder = textItemTypeHolder;
    this.tvEtp = tvEtp;
    this.tvMRP = tvMRP;
    this.tvProductName = tvProductName;
    this.tvTP = tvTP;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the same CardView on every call; this is the view callers place on screen, not any of
   * the child fields.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not resolve the root's layout attributes against any
   * container, and the card is returned detached for the caller to place.
   */
  @NonNull
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, otherwise
   * parent.addView below throws a NullPointerException.
   */
  @NonNull
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching; letting the inflater attach as well would make the addView below fail, since the
    // card would already have a parent.
    View root = inflater.inflate(R.layout.item_product_layout, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws, the card has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first one that is absent, so a
   * layout missing several views reports only the earliest one in this sequence.
   */
  @NonNull
  public static ItemProductLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    // Every break leaves this block and skips the return at its end, so control reaches the throw
    // below only when a lookup returned null.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches below rootView rather than rootView itself; if rootView is not
      // a ViewGroup, every lookup fails, and the first one, divider, is the view reported.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etCtn;
      EditText etCtn = ViewBindings.findChildViewById(rootView, id);
      if (etCtn == null) {
        break missingId;
      }

      id = R.id.etPcs;
      EditText etPcs = ViewBindings.findChildViewById(rootView, id);
      if (etPcs == null) {
        break missingId;
      }

      id = R.id.full_product_item;
      ConstraintLayout fullProductItem = ViewBindings.findChildViewById(rootView, id);
      if (fullProductItem == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ivItemTypeBadge;
      ImageView ivItemTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTypeBadge == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.no_promotion;
      TextView noPromotion = ViewBindings.findChildViewById(rootView, id);
      if (noPromotion == null) {
        break missingId;
      }

      id = R.id.priceInfoLayout;
      LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.slabPromotion;
      LinearLayout slabPromotion = ViewBindings.findChildViewById(rootView, id);
      if (slabPromotion == null) {
        break missingId;
      }

      id = R.id.text_item_type;
      TextView textItemType = ViewBindings.findChildViewById(rootView, id);
      if (textItemType == null) {
        break missingId;
      }

      id = R.id.text_item_type_holder;
      MaterialCardView textItemTypeHolder = ViewBindings.findChildViewById(rootView, id);
      if (textItemTypeHolder == null) {
        break missingId;
      }

      id = R.id.tvEtp;
      TextView tvEtp = ViewBindings.findChildViewById(rootView, id);
      if (tvEtp == null) {
        break missingId;
      }

      id = R.id.tvMRP;
      TextView tvMRP = ViewBindings.findChildViewById(rootView, id);
      if (tvMRP == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvTP;
      TextView tvTP = ViewBindings.findChildViewById(rootView, id);
      if (tvTP == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is some other view type, even though every child was found.
      return new ItemProductLayoutBinding((CardView) rootView, divider, etCtn, etPcs,
          fullProductItem, guidelineCenter, ivItemTypeBadge, ivProductImage, noPromotion,
          priceInfoLayout, slabPromotion, textItemType, textItemTypeHolder, tvEtp, tvMRP,
          tvProductName, tvTP, tvTotal);
    }
    // Example: if only etPcs is absent, id still holds R.id.etPcs at the break, getResourceName
    // turns it into etPcs's full resource name, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch a layout mismatch here must catch NullPointerException, since that is the
    // type thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
