/*
 * Binds the confirmation dialog layout to typed fields for its two buttons and its title text, so
 * callers reach them without doing their own view lookups. A caller either uses inflate, which
 * creates the view and hands it to bind, or passes an existing root straight to bind. Either way,
 * bind checks every required child and fails fast if one is absent. The instance only holds these
 * references and keeps no other state.
 */
package com.velsator.ralrorex.databinding;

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

import com.velsator.ralrorex.R;

public final class DialogCoworkConfirmationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNo;

    @NonNull
    public final Button btnYes;

    @NonNull
    public final TextView tvTitle;

    private DialogCoworkConfirmationBinding(@NonNull LinearLayout rootView,
                                            @NonNull Button btnNo,
                                            @NonNull Button btnYes,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoworkConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoworkConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so a given parent only supplies
        // layout parameters. Attaching is done by hand below, which means parent must be non-null
        // whenever attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_cowork_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogCoworkConfirmationBinding bind(@NonNull View rootView) {
        int id;

        // BTN NO
        id = R.id.btnNo;
        // findChildViewById searches the whole subtree under rootView, so each child may sit at
        // any depth. The checks run in field order, so the first missing ID is the one reported.
        Button btnNo = ViewBindings.findChildViewById(rootView, id);
        if (btnNo == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        //BTN YES
        id = R.id.btnYes;
        Button btnYes = ViewBindings.findChildViewById(rootView, id);
        if (btnYes == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // tv tITLE
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The cast requires the layout root to be a LinearLayout. Any other root type throws
        // ClassCastException here, and only after all three children were found.
        return new DialogCoworkConfirmationBinding((LinearLayout) rootView, btnNo, btnYes, tvTitle);
    }
}
