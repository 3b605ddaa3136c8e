/*
 * Binds the employee list layout for route permission: a ConstraintLayout root holding a single
 * RecyclerView exposed as recycler. Inflation and binding are split, so a view inflated elsewhere
 * can still be wrapped through bind. Every path checks that the RecyclerView exists before the
 * instance is created.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentRoutePermissionEmpListBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Non-null once construction succeeds, because bind throws before reaching the constructor
     * when the ID is missing.
     */
    public final RecyclerView recycler;

    private FragmentRoutePermissionEmpListBinding(ConstraintLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRoutePermissionEmpListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRoutePermissionEmpListBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_route_permission_emp_list, parent, false);
        // Adding the view after inflating keeps attaching in one place; a null parent with
        // attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRoutePermissionEmpListBinding bind(@NonNull View rootView) {
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recycler));
        }
        // Throws ClassCastException if the root view passed in is not a ConstraintLayout.
        return new FragmentRoutePermissionEmpListBinding((ConstraintLayout) rootView, recycler);
    }
}
