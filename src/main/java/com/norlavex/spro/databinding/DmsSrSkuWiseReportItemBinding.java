/*
 * Holds final references to the views of one SR SKU-wise report row: a card, two linear
 * containers, a status image, an inner ConstraintLayout and ten text views for item, quantity,
 * discount, target and amount values. Either inflate method builds the row from its layout and
 * passes the root to bind; bind may also receive a view inflated elsewhere. bind resolves all
 * fifteen children by ID in a fixed order and only then calls the private constructor, so a
 * binding is never created with a missing view. The first failed lookup ends bind with an
 * exception naming that view's resource.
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

public final class DmsSrSkuWiseReportItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the resource ID card_view, not cardView, so a layout change must keep that ID.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout holderTitle;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout layoutKeyName;

    /**
     * A ConstraintLayout found among the root's descendants, so it is a separate view from
     * rootView even though both share the type.
     */
    @NonNull
    public final ConstraintLayout llbg;

    @NonNull
    public final TextView txtItemId;

    @NonNull
    public final TextView txtItemName;

    @NonNull
    public final TextView txtNetAmount;

    @NonNull
    public final TextView txtOrderType;

    @NonNull
    public final TextView txtQty;

    @NonNull
    public final TextView txtSpDiscount;

    @NonNull
    public final TextView txtSubCategory;

    @NonNull
    public final TextView txtTargetAmount;

    @NonNull
    public final TextView txtTargetQty;

    @NonNull
    public final TextView txtTotalNetAmount;

    /**
     * Private so that only bind, after checking every lookup, can create an instance; the argument
     * order matches the field order and the lookup order in bind.
     */
    private DmsSrSkuWiseReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull LinearLayout holderTitle, @NonNull ImageView ivStatus, @NonNull LinearLayout layoutKeyName,
            @NonNull ConstraintLayout llbg, @NonNull TextView txtItemId, @NonNull TextView txtItemName,
            @NonNull TextView txtNetAmount, @NonNull TextView txtOrderType, @NonNull TextView txtQty,
            @NonNull TextView txtSpDiscount, @NonNull TextView txtSubCategory, @NonNull TextView txtTargetAmount,
            @NonNull TextView txtTargetQty, @NonNull TextView txtTotalNetAmount) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.holderTitle = holderTitle;
        this.ivStatus = ivStatus;
        this.layoutKeyName = layoutKeyName;
        this.llbg = llbg;
        this.txtItemId = txtItemId;
        this.txtItemName = txtItemName;
        this.txtNetAmount = txtNetAmount;
        this.txtOrderType = txtOrderType;
        this.txtQty = txtQty;
        this.txtSpDiscount = txtSpDiscount;
        this.txtSubCategory = txtSubCategory;
        this.txtTargetAmount = txtTargetAmount;
        this.txtTargetQty = txtTargetQty;
        this.txtTotalNetAmount = txtTotalNetAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DmsSrSkuWiseReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DmsSrSkuWiseReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always left to the explicit addView below, so the returned binding wraps
        // the row's root whatever parent is given; attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.dms_sr_sku_wise_report_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DmsSrSkuWiseReportItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the view that was not
        // found.
        int id;
        // Every failed lookup breaks out of this labeled block to the shared exception code after
        // it, so the return inside the block is reached only when all fifteen views exist. For
        // example, if txtQty is absent, the nine earlier lookups succeed, id is R.id.txtQty at the
        // break, and the message ends with that resource name.
        missingId: {
            id = R.id.card_view;
            // findChildViewById searches the root's descendants, not the root itself, so an ID
            // placed on the root layout would not be found here.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.holderTitle;
            LinearLayout holderTitle = ViewBindings.findChildViewById(rootView, id);
            if (holderTitle == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.layoutKeyName;
            LinearLayout layoutKeyName = ViewBindings.findChildViewById(rootView, id);
            if (layoutKeyName == null) {
                break missingId;
            }

            id = R.id.llbg;
            ConstraintLayout llbg = ViewBindings.findChildViewById(rootView, id);
            if (llbg == null) {
                break missingId;
            }

            id = R.id.txtItemId;
            TextView txtItemId = ViewBindings.findChildViewById(rootView, id);
            if (txtItemId == null) {
                break missingId;
            }

            id = R.id.txtItemName;
            TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
            if (txtItemName == null) {
                break missingId;
            }

            id = R.id.txtNetAmount;
            TextView txtNetAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtNetAmount == null) {
                break missingId;
            }

            id = R.id.txtOrderType;
            TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderType == null) {
                break missingId;
            }

            id = R.id.txtQty;
            TextView txtQty = ViewBindings.findChildViewById(rootView, id);
            if (txtQty == null) {
                break missingId;
            }

            id = R.id.txtSpDiscount;
            TextView txtSpDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txtSpDiscount == null) {
                break missingId;
            }

            id = R.id.txtSubCategory;
            TextView txtSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtSubCategory == null) {
                break missingId;
            }

            id = R.id.txtTargetAmount;
            TextView txtTargetAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtTargetAmount == null) {
                break missingId;
            }

            id = R.id.txtTargetQty;
            TextView txtTargetQty = ViewBindings.findChildViewById(rootView, id);
            if (txtTargetQty == null) {
                break missingId;
            }

            id = R.id.txtTotalNetAmount;
            TextView txtTotalNetAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalNetAmount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even
            // after every child was found.
            return new DmsSrSkuWiseReportItemBinding((ConstraintLayout) rootView, cardView, holderTitle, ivStatus,
                    layoutKeyName, llbg, txtItemId, txtItemName, txtNetAmount, txtOrderType, txtQty, txtSpDiscount,
                    txtSubCategory, txtTargetAmount, txtTargetQty, txtTotalNetAmount);
        }
        // Resolves the numeric ID to its full resource name so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
