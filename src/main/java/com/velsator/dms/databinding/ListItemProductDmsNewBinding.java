/*
 * Wraps one product list item whose root is a FrameLayout and gives typed, final access to
 * fourteen of its descendant views. Both inflate overloads inflate the layout without letting the
 * inflater attach it, then hand the root to bind. bind resolves every id in a fixed order and
 * calls the private constructor only when all are present, so an instance never holds a null
 * field. The first id that cannot be found stops binding with a NullPointerException naming it,
 * and later ids are never looked up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dms.R;

/**
 * Every field is final and set once, so a binding always refers to the views it was built with;
 * binding a different view always produces a new instance.
 */
public final class ListItemProductDmsNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView etQty;

    @NonNull
    public final LinearLayout holderEdit;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final MaterialCardView parentCard;

    @NonNull
    public final LinearLayout quantityContainer;

    @NonNull
    public final TextView tvBuyItemTitle;

    @NonNull
    public final TextView tvDiscountAmount;

    @NonNull
    public final TextView tvItemFactor;

    @NonNull
    public final TextView tvItemInfo;

    @NonNull
    public final TextView tvQty;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final TextView tvValue;

    /**
     * Private, so bind is the only way to create an instance; it stores references bind has
     * already checked.
     */
    private ListItemProductDmsNewBinding(@NonNull FrameLayout rootView,
            @NonNull TextView etQty, @NonNull LinearLayout holderEdit, @NonNull ImageView ivAdd,
            @NonNull ImageView ivMinus, @NonNull MaterialCardView parentCard,
            @NonNull LinearLayout quantityContainer, @NonNull TextView tvBuyItemTitle,
            @NonNull TextView tvDiscountAmount, @NonNull TextView tvItemFactor,
            @NonNull TextView tvItemInfo, @NonNull TextView tvQty, @NonNull TextView tvRate,
            @NonNull TextView tvStock, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.etQty = etQty;
        this.holderEdit = holderEdit;
        this.ivAdd = ivAdd;
        this.ivMinus = ivMinus;
        this.parentCard = parentCard;
        this.quantityContainer = quantityContainer;
        this.tvBuyItemTitle = tvBuyItemTitle;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvItemFactor = tvItemFactor;
        this.tvItemInfo = tvItemInfo;
        this.tvQty = tvQty;
        this.tvRate = tvRate;
        this.tvStock = tvStock;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: with no container, the root's layout_ attributes
     * are not resolved against any parent, and nothing is attached.
     */
    @NonNull
    public static ListItemProductDmsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ListItemProductDmsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the inflater returns the item root
        // rather than parent, while parent still supplies the layout params.
        View root = inflater.inflate(R.layout.list_item_product_dms_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the exception comes after the view is
        // already in parent.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout with all fourteen ids below it; findChildViewById searches
     * rootView's children and their descendants, never rootView itself.
     */
    @NonNull
    public static ListItemProductDmsNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this label, skipping the return and landing on the error
        // path below.
        missingId: {
            id = R.id.etQty;
            // The assignment casts the found view to TextView, so a view with this id but an
            // incompatible class throws ClassCastException rather than the missing-view error.
            TextView etQty = ViewBindings.findChildViewById(rootView, id);
            if (etQty == null) {
                break missingId;
            }

            id = R.id.holderEdit;
            LinearLayout holderEdit = ViewBindings.findChildViewById(rootView, id);
            if (holderEdit == null) {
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

            id = R.id.parentCard;
            MaterialCardView parentCard = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvDiscountAmount;
            TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmount == null) {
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

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new ListItemProductDmsNewBinding((FrameLayout) rootView, etQty, holderEdit,
                    ivAdd, ivMinus, parentCard, quantityContainer, tvBuyItemTitle,
                    tvDiscountAmount, tvItemFactor, tvItemInfo, tvQty, tvRate, tvStock, tvValue);
        }
        // id still holds the failed id: with tvRate absent, etQty through tvQty are found, id is
        // R.id.tvRate, and the message ends with a name of the form package:id/tvRate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
