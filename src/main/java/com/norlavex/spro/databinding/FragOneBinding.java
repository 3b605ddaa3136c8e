/*
 * Holds final references to a button and a text view inside a ConstraintLayout root. Both inflate
 * methods hand the inflated root to bind, which finds btnGo and then tv and creates the binding
 * only when both exist; the first missing one ends bind with an exception naming it.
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

public final class FragOneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnGo;

    @NonNull
    public final TextView tv;

    private FragOneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGo, @NonNull TextView tv) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; addView below does it when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.frag_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragOneBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup; if btnGo is missing the message names it and tv is
        // never looked up.
        int id;
        missingId: {
            id = R.id.btnGo;
            Button btnGo = ViewBindings.findChildViewById(rootView, id);
            if (btnGo == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new FragOneBinding((ConstraintLayout) rootView, btnGo, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
