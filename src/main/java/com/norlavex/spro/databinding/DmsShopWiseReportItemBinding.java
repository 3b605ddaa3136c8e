/*
 * Holds direct references to the status image and five text views of one shop-wise report row.
 * Both inflate methods build the row from its layout and hand the root to bind, which can also be
 * called on a view inflated elsewhere. bind finds every child by ID before calling the private
 * constructor, so an instance exists only when all six views were found; otherwise it throws.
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

import com.norlavex.spro.R;

public final class DmsShopWiseReportItemBinding implements ViewBinding {
    /**
     * The view handed to bind, kept as the ConstraintLayout it was cast to and returned unchanged
     * by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvMemo;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvOrdAmount;

    @NonNull
    public final TextView tvSiteCode;

    @NonNull
    public final TextView tvSiteName;

    private DmsShopWiseReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
            @NonNull TextView tvMemo, @NonNull TextView tvMobile, @NonNull TextView tvOrdAmount,
            @NonNull TextView tvSiteCode, @NonNull TextView tvSiteName) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvMemo = tvMemo;
        this.tvMobile = tvMobile;
        this.tvOrdAmount = tvOrdAmount;
        this.tvSiteCode = tvSiteCode;
        this.tvSiteName = tvSiteName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DmsShopWiseReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DmsShopWiseReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout parameters, and addView
        // attaches afterwards so bind receives the row's own root rather than the parent. A true
        // attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.dms_shop_wise_report_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DmsShopWiseReportItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null and
        // breaks out of the block, the message below names the first missing view in the order
        // shown; for example, with ivStatus present but tvMemo absent, id is R.id.tvMemo when the
        // break happens.
        int id;
        missingId: {
            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvMemo;
            TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
            if (tvMemo == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvOrdAmount;
            TextView tvOrdAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdAmount == null) {
                break missingId;
            }

            id = R.id.tvSiteCode;
            TextView tvSiteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteCode == null) {
                break missingId;
            }

            id = R.id.tvSiteName;
            TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteName == null) {
                break missingId;
            }

            return new DmsShopWiseReportItemBinding((ConstraintLayout) rootView, ivStatus, tvMemo, tvMobile,
                    tvOrdAmount, tvSiteCode, tvSiteName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
