/*
 * Binds the dialog_confirmation layout of DialogManager: title, message, an optional text input
 * and reason dropdown, and the negative, neutral and positive buttons under a LinearLayout root.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Six of the seven fields are plain widgets; spReasonType is a nested DropdownBinding for an
 * included layout. bind builds that nested binding as part of its own lookups.
 */
public final class DialogConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnNeg;
    @NonNull
    public final Button btnNeutral;
    @NonNull
    public final Button btnPositive;
    @NonNull
    public final EditText edtInput;
    /**
     * A child binding rather than a view: callers reach the included dropdown's widgets through
     * this object, and its root is the view found under R.id.spReasonType.
     */
    @NonNull
    public final DropdownBinding spReasonType;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind calls it, passing the already-built nested DropdownBinding.
     */
    private DialogConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
            @NonNull Button btnNeutral, @NonNull Button btnPositive, @NonNull EditText edtInput,
            @NonNull DropdownBinding spReasonType, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnNeutral = btnNeutral;
        this.btnPositive = btnPositive;
        this.edtInput = edtInput;
        this.spReasonType = spReasonType;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmationBinding bind(@NonNull View rootView) {
        // Holds the current lookup's id so the error path can name the view that was missing.
        int id;
        missingId: {
            id = R.id.btnNeg;
            Button btnNeg = ViewBindings.findChildViewById(rootView, id);
            if (btnNeg == null) break missingId;
            id = R.id.btnNeutral;
            Button btnNeutral = ViewBindings.findChildViewById(rootView, id);
            if (btnNeutral == null) break missingId;
            id = R.id.btnPositive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) break missingId;
            id = R.id.edtInput;
            EditText edtInput = ViewBindings.findChildViewById(rootView, id);
            if (edtInput == null) break missingId;
            id = R.id.spReasonType;
            // Typed as View because only the included layout's root is needed here, to hand to
            // DropdownBinding.bind.
            View spReasonType = ViewBindings.findChildViewById(rootView, id);
            if (spReasonType == null) break missingId;
            // Runs only after spReasonType has been confirmed present. Any exception thrown inside
            // DropdownBinding.bind passes straight out of this method and bypasses the missingId
            // exit below.
            DropdownBinding spReasonTypeBinding = DropdownBinding.bind(spReasonType);
            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            // Reached only when every lookup has succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new DialogConfirmationBinding((LinearLayout) rootView, btnNeg, btnNeutral,
                    btnPositive, edtInput, spReasonTypeBinding, tvMsg, tvTitle);
        }
        // Resolves the failing id, which may be spReasonType itself, into a readable resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
