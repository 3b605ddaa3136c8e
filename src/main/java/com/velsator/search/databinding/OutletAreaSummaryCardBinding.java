/*
 * Binds a MaterialCardView summary card: an expand button, a LinearLayout holder, two titles and
 * six amount text views. The card itself is also exposed as parent. inflate builds the
 * outlet_area_summary_card tree and calls bind. bind looks up each child in order, throws on the
 * first absent one, and otherwise passes the children to the private constructor. getRoot and
 * parent return the same card object.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.search.R;

public final class OutletAreaSummaryCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ImageButton btnExpand;
    @NonNull
    public final LinearLayout holderSalesSummary;
    /**
     * Not a separate child: bind sets it to the root card, so it is always the same object that
     * getRoot returns.
     */
    @NonNull
    public final MaterialCardView parent;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleCurrentArea;
    @NonNull
    public final TextView tvCollectionAmount;
    @NonNull
    public final TextView tvDeliveryAmount;
    @NonNull
    public final TextView tvDuesAmount;
    @NonNull
    public final TextView tvInvoiceAmount;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView tvgrvAmount;

    /**
     * Private; only bind calls it, passing the root twice, once as rootView and once as parent.
     */
    private OutletAreaSummaryCardBinding(@NonNull MaterialCardView rootView,
                                         @NonNull ImageButton btnExpand, @NonNull LinearLayout holderSalesSummary,
                                         @NonNull MaterialCardView parent, @NonNull TextView title,
                                         @NonNull TextView titleCurrentArea, @NonNull TextView tvCollectionAmount,
                                         @NonNull TextView tvDeliveryAmount, @NonNull TextView tvDuesAmount,
                                         @NonNull TextView tvInvoiceAmount, @NonNull TextView tvOrderAmount,
                                         @NonNull TextView tvgrvAmount) {
        this.rootView = rootView;
        this.btnExpand = btnExpand;
        this.holderSalesSummary = holderSalesSummary;
        this.parent = parent;
        this.title = title;
        this.titleCurrentArea = titleCurrentArea;
        this.tvCollectionAmount = tvCollectionAmount;
        this.tvDeliveryAmount = tvDeliveryAmount;
        this.tvDuesAmount = tvDuesAmount;
        this.tvInvoiceAmount = tvInvoiceAmount;
        this.tvOrderAmount = tvOrderAmount;
        this.tvgrvAmount = tvgrvAmount;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static OutletAreaSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutletAreaSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here is the ViewGroup argument, not the parent field. It only supplies layout
        // params unless attachToParent is true, in which case addView needs it to be non-null.
        View root = inflater.inflate(R.layout.outlet_area_summary_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutletAreaSummaryCardBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still set.
        int id;
        // Lookups start with btnExpand. If btnExpand and tvOrderAmount are both missing, the
        // message names btnExpand only.
        missingId: {
            id = R.id.btnExpand;
            ImageButton btnExpand = ViewBindings.findChildViewById(rootView, id);
            if (btnExpand == null) {
                break missingId;
            }

            id = R.id.holderSalesSummary;
            // The view found here must be a LinearLayout, or the assignment throws
            // ClassCastException rather than reporting a missing id.
            LinearLayout holderSalesSummary = ViewBindings.findChildViewById(rootView, id);
            if (holderSalesSummary == null) {
                break missingId;
            }

            // The root card itself is the "parent" view.
            MaterialCardView parent = (MaterialCardView) rootView;

            // parent came from rootView with no search or null check, so it can never trigger the
            // missing-view exception; id is not changed until this line.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleCurrentArea;
            TextView titleCurrentArea = ViewBindings.findChildViewById(rootView, id);
            if (titleCurrentArea == null) {
                break missingId;
            }

            id = R.id.tvCollectionAmount;
            TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionAmount == null) {
                break missingId;
            }

            id = R.id.tvDeliveryAmount;
            TextView tvDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryAmount == null) {
                break missingId;
            }

            id = R.id.tvDuesAmount;
            TextView tvDuesAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDuesAmount == null) {
                break missingId;
            }

            id = R.id.tvInvoiceAmount;
            TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceAmount == null) {
                break missingId;
            }

            id = R.id.tvOrderAmount;
            TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmount == null) {
                break missingId;
            }

            id = R.id.tvgrvAmount;
            TextView tvgrvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvgrvAmount == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView here and again for parent, so any other root
            // type fails with ClassCastException.
            return new OutletAreaSummaryCardBinding((MaterialCardView) rootView, btnExpand,
                    holderSalesSummary, parent, title, titleCurrentArea, tvCollectionAmount,
                    tvDeliveryAmount, tvDuesAmount, tvInvoiceAmount, tvOrderAmount, tvgrvAmount);
        }
        // Gets here only through a break, with id set to the first missing child, for example
        // R.id.tvgrvAmount if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
