/*
 * Exposes the cancel, delete and visit buttons and the tvContent and tvTitle text views of the
 * dialog_outlet layout, rooted at a ConstraintLayout. inflate builds the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind resolves all five children, and the
 * private constructor stores them, so callers can wire listeners and set text through fields that
 * are never null. getRoot returns the same root those children were found under.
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

import com.norlavex.spro.R;

public final class DialogOutletBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnVisit;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private: bind is the only caller, and it passes only views it has already found.
     */
    private DialogOutletBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnDelete, @NonNull Button btnVisit, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnVisit = btnVisit;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the root keeps its default layout params and is not added anywhere; the
     * caller must attach getRoot().
     */
    @NonNull
    public static DialogOutletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; parent only supplies layout params, and the
        // addView below does the attaching when attachToParent is true, failing with a
        // NullPointerException if parent is null.
        View rootView = inflater.inflate(R.layout.dialog_outlet, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DialogOutletBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        // Buttons are checked before the text views. For example, if btnVisit and tvTitle were
        // both absent, the break happens at btnVisit, and the error names only that view.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnVisit;
            Button btnVisit = ViewBindings.findChildViewById(rootView, id);
            if (btnVisit == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five views were found; the cast requires the layout root to be a
            // ConstraintLayout, or it throws ClassCastException.
            return new DialogOutletBinding((ConstraintLayout) rootView, btnCancel, btnDelete, btnVisit, tvContent,
                    tvTitle);
        }
        // getResourceName converts the id kept from the failed step into a readable name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
