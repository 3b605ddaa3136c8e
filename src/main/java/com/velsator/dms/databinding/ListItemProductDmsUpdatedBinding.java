/*
 * Wraps one product list item whose root is a FrameLayout and gives typed, final access to
 * twenty-eight descendant views: cards, layout containers, quantity controls and many text fields.
 * Both inflate overloads inflate the same layout without letting the inflater attach it, then hand
 * the root to bind. bind resolves every id in a fixed order and calls the private constructor only
 * when all are found, so a live instance never holds a null field. The first id that cannot be
 * found stops binding with a NullPointerException naming it.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dms.R;

/**
 * All fields are final and assigned once, so the object is a fixed map from names to the views of
 * one inflated item; binding another view always yields a new instance.
 */
public final class ListItemProductDmsUpdatedBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; the FrameLayout type is established by the cast at
     * the end of bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only card held as MaterialCardView, so Material-specific methods are reachable without a
     * cast; bind throws ClassCastException if the view with this id is a plain CardView.
     */
    @NonNull
    public final MaterialCardView cardViewtvStock;

    @NonNull
    public final LinearLayout disQtyLayout;

    @NonNull
    public final TextView etQty;

    /**
     * Held as the base CardView; since MaterialCardView extends CardView, either kind passes the
     * cast in bind.
     */
    @NonNull
    public final CardView holderEdit;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final LinearLayout orderQtyLayout;

    /**
     * Typed as CardView in the same way as holderEdit.
     */
    @NonNull
    public final CardView parentCard;

    @NonNull
    public final LinearLayout quantityContainer;

    @NonNull
    public final TextView tvBuyItemTitle;

    @NonNull
    public final TextView tvDeliveryQtyTitle;

    @NonNull
    public final TextView tvDiscountAmount;

    @NonNull
    public final TextView tvDiscountTitle;

    @NonNull
    public final TextView tvItemCodeInfo;

    @NonNull
    public final TextView tvItemFactor;

    @NonNull
    public final TextView tvItemInfo;

    @NonNull
    public final TextView tvMRP;

    @NonNull
    public final TextView tvMargin;

    /**
     * A LinearLayout despite its tv prefix; bind casts the found view to LinearLayout, not
     * TextView.
     */
    @NonNull
    public final LinearLayout tvMarginLayout;

    @NonNull
    public final TextView tvOrderQty;

    /**
     * Likewise a LinearLayout, not a TextView.
     */
    @NonNull
    public final LinearLayout tvProfitLayout;

    @NonNull
    public final TextView tvProfitOrder;

    @NonNull
    public final TextView tvQty;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final TextView tvStockStatus;

    @NonNull
    public final TextView tvValue;

    /**
     * Private, so only bind constructs instances. The 29 parameters are positional and many share
     * the TextView type, so swapping two of them in bind's call still compiles but ties fields to
     * the wrong views.
     */
    private ListItemProductDmsUpdatedBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView cardViewtvStock, @NonNull LinearLayout disQtyLayout,
            @NonNull TextView etQty, @NonNull CardView holderEdit,
            @NonNull LinearLayout infoContainer, @NonNull ImageView ivAdd,
            @NonNull ImageView ivMinus, @NonNull LinearLayout orderQtyLayout,
            @NonNull CardView parentCard, @NonNull LinearLayout quantityContainer,
            @NonNull TextView tvBuyItemTitle, @NonNull TextView tvDeliveryQtyTitle,
            @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountTitle,
            @NonNull TextView tvItemCodeInfo, @NonNull TextView tvItemFactor,
            @NonNull TextView tvItemInfo, @NonNull TextView tvMRP, @NonNull TextView tvMargin,
            @NonNull LinearLayout tvMarginLayout, @NonNull TextView tvOrderQty,
            @NonNull LinearLayout tvProfitLayout, @NonNull TextView tvProfitOrder,
            @NonNull TextView tvQty, @NonNull TextView tvRate, @NonNull TextView tvStock,
            @NonNull TextView tvStockStatus, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.cardViewtvStock = cardViewtvStock;
        this.disQtyLayout = disQtyLayout;
        this.etQty = etQty;
        this.holderEdit = holderEdit;
        this.infoContainer = infoContainer;
        this.ivAdd = ivAdd;
        this.ivMinus = ivMinus;
        this.orderQtyLayout = orderQtyLayout;
        this.parentCard = parentCard;
        this.quantityContainer = quantityContainer;
        this.tvBuyItemTitle = tvBuyItemTitle;
        this.tvDeliveryQtyTitle = tvDeliveryQtyTitle;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvDiscountTitle = tvDiscountTitle;
        this.tvItemCodeInfo = tvItemCodeInfo;
        this.tvItemFactor = tvItemFactor;
        this.tvItemInfo = tvItemInfo;
        this.tvMRP = tvMRP;
        this.tvMargin = tvMargin;
        this.tvMarginLayout = tvMarginLayout;
        this.tvOrderQty = tvOrderQty;
        this.tvProfitLayout = tvProfitLayout;
        this.tvProfitOrder = tvProfitOrder;
        this.tvQty = tvQty;
        this.tvRate = tvRate;
        this.tvStock = tvStock;
        this.tvStockStatus = tvStockStatus;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root's layout_ attributes have no container
     * to be resolved against.
     */
    @NonNull
    public static ListItemProductDmsUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is invoked on it.
     */
    @NonNull
    public static ListItemProductDmsUpdatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the item root instead
        // of parent, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.list_item_product_dms_updated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a failing bind leaves the view already added to parent.
        return bind(root);
    }

    /**
     * rootView can come from any inflation as long as it is a FrameLayout with all twenty-eight
     * ids below it. findChildViewById looks through rootView's children and their descendants,
     * never rootView itself. A rootView that is not a ViewGroup makes the very first lookup return
     * null, so the error then names cardViewtvStock even though nothing else was checked.
     */
    @NonNull
    public static ListItemProductDmsUpdatedBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Breaking out of this label skips the return and lands on the error path; the block
        // cannot finish normally because it ends in return.
        missingId: {
            id = R.id.cardViewtvStock;
            // The assignment casts the result to the declared type, so a view with this id but an
            // incompatible class throws ClassCastException, not the missing-view error.
            MaterialCardView cardViewtvStock = ViewBindings.findChildViewById(rootView, id);
            if (cardViewtvStock == null) {
                break missingId;
            }

            id = R.id.disQtyLayout;
            LinearLayout disQtyLayout = ViewBindings.findChildViewById(rootView, id);
            if (disQtyLayout == null) {
                break missingId;
            }

            id = R.id.etQty;
            TextView etQty = ViewBindings.findChildViewById(rootView, id);
            if (etQty == null) {
                break missingId;
            }

            id = R.id.holderEdit;
            CardView holderEdit = ViewBindings.findChildViewById(rootView, id);
            if (holderEdit == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivMinus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.orderQtyLayout;
            LinearLayout orderQtyLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderQtyLayout == null) {
                break missingId;
            }

            id = R.id.parentCard;
            CardView parentCard = ViewBindings.findChildViewById(rootView, id);
            if (parentCard == null) {
                break missingId;
            }

            id = R.id.quantityContainer;
            LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
            if (quantityContainer == null) {
                break missingId;
            }

            id = R.id.tvBuyItemTitle;
            TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyItemTitle == null) {
                break missingId;
            }

            id = R.id.tvDeliveryQtyTitle;
            TextView tvDeliveryQtyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryQtyTitle == null) {
                break missingId;
            }

            id = R.id.tvDiscountAmount;
            TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmount == null) {
                break missingId;
            }

            id = R.id.tvDiscountTitle;
            TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvItemCodeInfo;
            TextView tvItemCodeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCodeInfo == null) {
                break missingId;
            }

            id = R.id.tvItemFactor;
            TextView tvItemFactor = ViewBindings.findChildViewById(rootView, id);
            if (tvItemFactor == null) {
                break missingId;
            }

            id = R.id.tvItemInfo;
            TextView tvItemInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvItemInfo == null) {
                break missingId;
            }

            id = R.id.tvMRP;
            TextView tvMRP = ViewBindings.findChildViewById(rootView, id);
            if (tvMRP == null) {
                break missingId;
            }

            id = R.id.tvMargin;
            TextView tvMargin = ViewBindings.findChildViewById(rootView, id);
            if (tvMargin == null) {
                break missingId;
            }

            id = R.id.tvMarginLayout;
            LinearLayout tvMarginLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginLayout == null) {
                break missingId;
            }

            id = R.id.tvOrderQty;
            TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderQty == null) {
                break missingId;
            }

            id = R.id.tvProfitLayout;
            LinearLayout tvProfitLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitLayout == null) {
                break missingId;
            }

            id = R.id.tvProfitOrder;
            TextView tvProfitOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitOrder == null) {
                break missingId;
            }

            id = R.id.tvQty;
            TextView tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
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

            id = R.id.tvStockStatus;
            TextView tvStockStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStockStatus == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor call below means all twenty-eight succeeded.
            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. The FrameLayout
            // cast is the only type check on the root and throws ClassCastException for any other
            // root class, even after every child was found.
            return new ListItemProductDmsUpdatedBinding((FrameLayout) rootView, cardViewtvStock,
                    disQtyLayout, etQty, holderEdit, infoContainer, ivAdd, ivMinus, orderQtyLayout,
                    parentCard, quantityContainer, tvBuyItemTitle, tvDeliveryQtyTitle,
                    tvDiscountAmount, tvDiscountTitle, tvItemCodeInfo, tvItemFactor, tvItemInfo,
                    tvMRP, tvMargin, tvMarginLayout, tvOrderQty, tvProfitLayout, tvProfitOrder,
                    tvQty, tvRate, tvStock, tvStockStatus, tvValue);
        }
        // id holds the failed lookup's id. For example, with tvMRP missing, the seventeen lookups
        // before it succeed, id is R.id.tvMRP, and getResourceName yields a name of the form
        // package:id/tvMRP, so the message ends with id/tvMRP. Later views such as tvMargin are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
