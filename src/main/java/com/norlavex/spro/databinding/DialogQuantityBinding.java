/*
 * Binds the dialog_quantity layout: btnCancel, btnOk, the edtQuantity TextInputEditText, the
 * tvQuantity TextInputLayout and tvTitle, under a ConstraintLayout root. inflate builds the tree
 * and calls bind, which resolves the five children in order and throws a NullPointerException
 * naming the first one absent. Only when all five are found does the private constructor store
 * them, so the fields are never null.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlavex.spro.R;

public final class DialogQuantityBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final TextInputEditText edtQuantity;
    @NonNull
    public final TextInputLayout tvQuantity;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so that instances exist only after bind's checks have passed.
     */
    private DialogQuantityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel, @NonNull Button btnOk,
            @NonNull TextInputEditText edtQuantity, @NonNull TextInputLayout tvQuantity, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.edtQuantity = edtQuantity;
        this.tvQuantity = tvQuantity;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent: no container layout params are applied and nothing is attached.
     */
    @NonNull
    public static DialogQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false; attaching, when requested, happens through addView below,
        // which throws a NullPointerException if parent is null.
        View rootView = inflater.inflate(R.layout.dialog_quantity, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DialogQuantityBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        // Buttons are checked first, then edtQuantity, tvQuantity and tvTitle. For example, with
        // only tvQuantity missing, the three earlier lookups succeed and the error names
        // tvQuantity.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.edtQuantity;
            TextInputEditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
            if (edtQuantity == null) {
                break missingId;
            }

            // tvQuantity is looked up independently of edtQuantity; the binding requires both ids
            // and does not check how the two views are nested.
            id = R.id.tvQuantity;
            TextInputLayout tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new DialogQuantityBinding((ConstraintLayout) rootView, btnCancel, btnOk, edtQuantity, tvQuantity,
                    tvTitle);
        }
        // Converts the id left at the break into its resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
