/*
 * Gives typed access to the submit button and the route spinner of the dialog_mirror_route layout,
 * whose root is a LinearLayout. inflate builds the layout and delegates to bind, which checks that
 * both children exist before the private constructor stores them, so neither field is null on any
 * instance.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlavex.spro.R;

public final class DialogMirrorRouteBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnSubmit;
    @NonNull
    public final Spinner spinnerRoutes;
    @NonNull
    private final LinearLayout rootView;

    private DialogMirrorRouteBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubmit,
            @NonNull Spinner spinnerRoutes) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.spinnerRoutes = spinnerRoutes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static DialogMirrorRouteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMirrorRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the view is added on the
        // next lines, and that throws a NullPointerException if parent is null.
        View rootView = inflater.inflate(R.layout.dialog_mirror_route, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DialogMirrorRouteBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.spinnerRoutes;
            Spinner spinnerRoutes = ViewBindings.findChildViewById(rootView, id);
            if (spinnerRoutes == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast throws ClassCastException if the layout's root is
            // not a LinearLayout.
            return new DialogMirrorRouteBinding((LinearLayout) rootView, btnSubmit, spinnerRoutes);
        }
        // id still holds whichever of btnSubmit or spinnerRoutes was not found; for example, with
        // only the spinner absent, the message names spinnerRoutes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
