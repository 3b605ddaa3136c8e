/*
 * Binds the ten text views of a list_item_search_product row to final fields, so a caller can set
 * a row's text without repeated lookups. Both inflate overloads end in bind on the inflated root.
 * bind resolves the views one at a time in a fixed order and stops at the first one that is
 * absent. Only when every view is found does it build the object, so a live instance never holds a
 * null view.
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

public final class ListItemSearchProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvBuyItemTitle;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvFreeItemTitle;
    @NonNull
    public final TextView tvItemFactor;
    @NonNull
    public final TextView tvItemInfo;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvQty;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final TextView tvSrInfo;
    @NonNull
    public final TextView tvValue;

    /**
     * Private constructor that only stores references; bind has already confirmed that each
     * argument is non-null.
     */
    private ListItemSearchProductBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBuyItemTitle,
                                         @NonNull TextView tvDate, @NonNull TextView tvFreeItemTitle, @NonNull TextView tvItemFactor,
                                         @NonNull TextView tvItemInfo, @NonNull TextView tvOrderNo, @NonNull TextView tvQty,
                                         @NonNull TextView tvRate, @NonNull TextView tvSrInfo, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvBuyItemTitle = tvBuyItemTitle;
        this.tvDate = tvDate;
        this.tvFreeItemTitle = tvFreeItemTitle;
        this.tvItemFactor = tvItemFactor;
        this.tvItemInfo = tvItemInfo;
        this.tvOrderNo = tvOrderNo;
        this.tvQty = tvQty;
        this.tvRate = tvRate;
        this.tvSrInfo = tvSrInfo;
        this.tvValue = tvValue;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that uses a null parent and no attaching; the other overload
        // handles the rest.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params.
        // addView then attaches it only when asked, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.list_item_search_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSearchProductBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still set.
        int id;
        // The order of the lookups decides which id is reported. If tvDate and tvOrderNo are both
        // missing, only tvDate shows in the message, because the break after it skips every later
        // lookup.
        missingId: {
            id = R.id.tvBuyItemTitle;
            TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyItemTitle == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvFreeItemTitle;
            TextView tvFreeItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeItemTitle == null) {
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

            id = R.id.tvOrderNo;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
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

            id = R.id.tvSrInfo;
            TextView tvSrInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSrInfo == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The root is cast to FrameLayout, so a
            // layout with any other root type fails with ClassCastException at this point.
            return new ListItemSearchProductBinding((FrameLayout) rootView, tvBuyItemTitle, tvDate,
                    tvFreeItemTitle, tvItemFactor, tvItemInfo, tvOrderNo, tvQty, tvRate, tvSrInfo, tvValue);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // that view in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
