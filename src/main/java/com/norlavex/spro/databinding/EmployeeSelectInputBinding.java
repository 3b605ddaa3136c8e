/*
 * Wraps an employee selection input: a LinearLayout root with one Spinner. bind finds the spinner
 * among the root's descendants, throws with its resource name when absent, and otherwise returns a
 * binding whose getRoot gives back the root.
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

import com.norlavex.spro.R;

public final class EmployeeSelectInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner spEmpList;

    private EmployeeSelectInputBinding(@NonNull LinearLayout rootView, @NonNull Spinner spEmpList) {
        this.rootView = rootView;
        this.spEmpList = spEmpList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmployeeSelectInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployeeSelectInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached; attaching happens through addView, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.employee_select_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeeSelectInputBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id inside the call keeps the looked-up ID available for the resource name in
        // the error message.
        Spinner spEmpList = ViewBindings.findChildViewById(rootView, id = R.id.spEmpList);
        if (spEmpList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new EmployeeSelectInputBinding((LinearLayout) rootView, spEmpList);
    }
}
