/*
 * Gathers the seven text views of one list_item_site_promotions row behind a FrameLayout root, so
 * a caller can fill in a promotion entry through fields rather than lookups. inflate produces the
 * view tree and delegates to bind. bind finds each view under the root, throws on the first absent
 * one, and otherwise passes them all to the private constructor. Every field is final and non-null
 * once an instance exists.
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

public final class ListItemSitePromotionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvBuyItem;
    @NonNull
    public final TextView tvBuyItemTitle;
    @NonNull
    public final TextView tvFreeItem;
    @NonNull
    public final TextView tvFreeItemTitle;
    @NonNull
    public final TextView tvOferTitle;
    @NonNull
    public final TextView tvOffer;
    @NonNull
    public final TextView tvPromotionName;

    /**
     * Private; bind is the only caller, and it supplies views already checked against null.
     */
    private ListItemSitePromotionsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBuyItem,
                                          @NonNull TextView tvBuyItemTitle, @NonNull TextView tvFreeItem,
                                          @NonNull TextView tvFreeItemTitle, @NonNull TextView tvOferTitle, @NonNull TextView tvOffer,
                                          @NonNull TextView tvPromotionName) {
        this.rootView = rootView;
        this.tvBuyItem = tvBuyItem;
        this.tvBuyItemTitle = tvBuyItemTitle;
        this.tvFreeItem = tvFreeItem;
        this.tvFreeItemTitle = tvFreeItemTitle;
        this.tvOferTitle = tvOferTitle;
        this.tvOffer = tvOffer;
        this.tvPromotionName = tvPromotionName;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSitePromotionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the new root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSitePromotionsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here. The explicit addView attaches the root when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.list_item_site_promotions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSitePromotionsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still set.
        int id;
        // Lookups run in field order starting with tvBuyItem. If tvBuyItem and tvPromotionName are
        // both absent, the exception names tvBuyItem and nothing after it is searched.
        missingId: {
            id = R.id.tvBuyItem;
            TextView tvBuyItem = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyItem == null) {
                break missingId;
            }

            id = R.id.tvBuyItemTitle;
            TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyItemTitle == null) {
                break missingId;
            }

            id = R.id.tvFreeItem;
            TextView tvFreeItem = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeItem == null) {
                break missingId;
            }

            id = R.id.tvFreeItemTitle;
            TextView tvFreeItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeItemTitle == null) {
                break missingId;
            }

            id = R.id.tvOferTitle;
            TextView tvOferTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOferTitle == null) {
                break missingId;
            }

            id = R.id.tvOffer;
            TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
            if (tvOffer == null) {
                break missingId;
            }

            id = R.id.tvPromotionName;
            TextView tvPromotionName = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionName == null) {
                break missingId;
            }

            // All seven views were found. The cast still needs the root to be a FrameLayout, or a
            // ClassCastException is thrown.
            return new ListItemSitePromotionsBinding((FrameLayout) rootView, tvBuyItem, tvBuyItemTitle,
                    tvFreeItem, tvFreeItemTitle, tvOferTitle, tvOffer, tvPromotionName);
        }
        // Only a break reaches this point, so id is the id of the missing view; getResourceName
        // gives its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
