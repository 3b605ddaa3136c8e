/*
 * Holds direct references to the six text views of one list_item_product row, so callers can fill
 * a row without searching the view tree again. A caller either inflates the layout, which then
 * runs bind on the new root, or passes an existing root to bind. bind looks up each view once,
 * throws if any is absent, and hands the views to the private constructor. As a result, every
 * instance carries non-null views and a FrameLayout root.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.search.R;

public final class ListItemProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvBuyItemTitle;
    @NonNull
    public final TextView tvItemFactor;
    @NonNull
    public final TextView tvItemInfo;
    @NonNull
    public final TextView tvQty;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final TextView tvValue;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * already checked for null.
     */
    private ListItemProductBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBuyItemTitle,
                                   @NonNull TextView tvItemFactor, @NonNull TextView tvItemInfo, @NonNull TextView tvQty, @NonNull TextView tvRate,
                                   @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvBuyItemTitle = tvBuyItemTitle;
        this.tvItemFactor = tvItemFactor;
        this.tvItemInfo = tvItemInfo;
        this.tvQty = tvQty;
        this.tvRate = tvRate;
        this.tvValue = tvValue;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the layout take its layout params from parent without
        // attaching it; attaching happens only through the explicit addView below. With
        // attachToParent true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.list_item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProductBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still set.
        int id;
        // Each lookup sets id before searching. If tvQty is missing, the block exits with id equal
        // to R.id.tvQty, and tvRate and tvValue are never looked up.
        missingId: {
            id = R.id.tvBuyItemTitle;
            TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyItemTitle == null) {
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

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new ListItemProductBinding((FrameLayout) rootView, tvBuyItemTitle, tvItemFactor,
                    tvItemInfo, tvQty, tvRate, tvValue);
        }
        // Reached only after a break. getResourceName turns the numeric id into a
        // package:type/entry name ending in id/tvQty in the example above, and that name goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
