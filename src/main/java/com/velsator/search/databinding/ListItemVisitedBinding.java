/*
 * Keeps the three text views of a list_item_visited row under a FrameLayout root. inflate builds
 * the tree and defers to bind. bind looks up name, tvSrName and tvSrNumber in that order, throws
 * at the first one that is absent, and otherwise creates the object with all three set.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.search.R;

public final class ListItemVisitedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView tvSrName;
    @NonNull
    public final TextView tvSrNumber;

    /**
     * Private; instances come only from bind, which passes non-null views.
     */
    private ListItemVisitedBinding(@NonNull FrameLayout rootView, @NonNull TextView name,
                                   @NonNull TextView tvSrName, @NonNull TextView tvSrNumber) {
        this.rootView = rootView;
        this.name = name;
        this.tvSrName = tvSrName;
        this.tvSrNumber = tvSrNumber;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemVisitedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVisitedBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. attachToParent true calls addView on parent, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.list_item_visited, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVisitedBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still set.
        int id;
        // With three lookups, a missing tvSrName breaks out with id set to R.id.tvSrName, and
        // tvSrNumber is never searched.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvSrName;
            TextView tvSrName = ViewBindings.findChildViewById(rootView, id);
            if (tvSrName == null) {
                break missingId;
            }

            id = R.id.tvSrNumber;
            TextView tvSrNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSrNumber == null) {
                break missingId;
            }

            // Requires a FrameLayout root; any other root type throws ClassCastException.
            return new ListItemVisitedBinding((FrameLayout) rootView, name, tvSrName, tvSrNumber);
        }
        // Builds the message from the id left set by the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
