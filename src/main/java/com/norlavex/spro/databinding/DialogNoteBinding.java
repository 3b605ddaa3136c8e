/*
 * Binds the dialog_note layout, exposing the edtNote EditText and the tvCancel and tvSubmit text
 * views under a LinearLayout root. inflate creates the views and passes the root to bind, which
 * checks the three children in order and only then calls the private constructor, so every field
 * of a returned instance refers to a view in that one tree.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DialogNoteBinding implements ViewBinding {
    @NonNull
    public final EditText edtNote;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private: instances come only from bind, after each reference has been checked for null.
     */
    private DialogNoteBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNote, @NonNull TextView tvCancel,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.edtNote = edtNote;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds the layout unattached, with no parent to supply layout params; the caller places
     * getRoot() wherever it is shown.
     */
    @NonNull
    public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the root take layout params from that
        // container; the manual addView below needs a non-null parent.
        View rootView = inflater.inflate(R.layout.dialog_note, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DialogNoteBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        // Lookups run edtNote, then tvCancel, then tvSubmit. If both tvCancel and tvSubmit were
        // absent, the break on tvCancel ends the search, and only tvCancel is named in the error.
        missingId: {
            id = R.id.edtNote;
            EditText edtNote = ViewBindings.findChildViewById(rootView, id);
            if (edtNote == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new DialogNoteBinding((LinearLayout) rootView, edtNote, tvCancel, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
