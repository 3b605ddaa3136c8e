/*
 * Wraps a dropdown input: a TextInputLayout root holding one AutoCompleteTextView. bind needs only
 * that one child, throwing with its resource name when it is missing, and exposes the root twice,
 * through getRoot and as til.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norlavex.spro.R;

public final class DropdownBinding implements ViewBinding {
    @NonNull
    private final TextInputLayout rootView;

    @NonNull
    public final AutoCompleteTextView autoComTv;

    @NonNull
    public final TextInputLayout til;

    private DropdownBinding(@NonNull TextInputLayout rootView, @NonNull AutoCompleteTextView autoComTv,
            @NonNull TextInputLayout til) {
        this.rootView = rootView;
        this.autoComTv = autoComTv;
        this.til = til;
    }

    @Override
    @NonNull
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; addView below does, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropdownBinding bind(@NonNull View rootView) {
        int id;
        // The assignment inside the call keeps the ID in id for the error message; the lookup
        // checks only the root's descendants.
        AutoCompleteTextView autoComTv = ViewBindings.findChildViewById(rootView, id = R.id.autoComTv);
        if (autoComTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // til is the root itself, not a child, so both references point at one TextInputLayout;
        // the cast throws ClassCastException for any other root type.
        TextInputLayout til = (TextInputLayout) rootView;

        return new DropdownBinding((TextInputLayout) rootView, autoComTv, til);
    }
}
