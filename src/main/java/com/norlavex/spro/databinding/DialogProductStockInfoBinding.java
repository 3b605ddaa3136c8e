/*
 * Binds the dialog_product_stock_info layout, exposing btnCancel, btnSubmit, the llItems container
 * and the tvIssueQty, tvOrderQty and tvStockQty text views under a LinearLayout root. inflate
 * produces the tree and passes it to bind, which checks each child in turn before the private
 * constructor stores them. Unlike the other layouts here, the view ids use underscores while the
 * fields are camelCase.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DialogProductStockInfoBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final LinearLayout llItems;
    @NonNull
    public final TextView tvIssueQty;
    @NonNull
    public final TextView tvOrderQty;
    @NonNull
    public final TextView tvStockQty;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, passing views already checked for null.
     */
    private DialogProductStockInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSubmit, @NonNull LinearLayout llItems, @NonNull TextView tvIssueQty,
            @NonNull TextView tvOrderQty, @NonNull TextView tvStockQty) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.llItems = llItems;
        this.tvIssueQty = tvIssueQty;
        this.tvOrderQty = tvOrderQty;
        this.tvStockQty = tvStockQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the root is left detached and the caller attaches getRoot().
     */
    @NonNull
    public static DialogProductStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductStockInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is never attached by the inflater; parent only supplies layout params, and the
        // addView below runs only when attachToParent is true, needing a non-null parent.
        View rootView = inflater.inflate(R.layout.dialog_product_stock_info, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DialogProductStockInfoBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        // Ids are looked up in the order btn_cancel, btn_submit, ll_items, tv_issue_qty,
        // tv_order_qty, tv_stock_qty. When one is missing, the error reports the layout's id
        // spelling, such as tv_stock_qty, not the field name tvStockQty, so search the layout for
        // that name.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.ll_items;
            LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
            if (llItems == null) {
                break missingId;
            }

            id = R.id.tv_issue_qty;
            TextView tvIssueQty = ViewBindings.findChildViewById(rootView, id);
            if (tvIssueQty == null) {
                break missingId;
            }

            id = R.id.tv_order_qty;
            TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderQty == null) {
                break missingId;
            }

            id = R.id.tv_stock_qty;
            TextView tvStockQty = ViewBindings.findChildViewById(rootView, id);
            if (tvStockQty == null) {
                break missingId;
            }

            // Reached only when all six ids resolved; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new DialogProductStockInfoBinding((LinearLayout) rootView, btnCancel, btnSubmit, llItems,
                    tvIssueQty, tvOrderQty, tvStockQty);
        }
        // Resolves the id kept at the break to its resource name, so the NullPointerException
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
