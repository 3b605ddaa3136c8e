/*
 * Wraps the route permission layout, whose FrameLayout root has no bound child views, so the
 * binding only exposes that root through getRoot; the inflate overloads inflate the layout and
 * pass the root to bind.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlavex.spro.R;

public final class FragmentRoutePermissionBinding implements ViewBinding {

    private final FrameLayout rootView;

    private FragmentRoutePermissionBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRoutePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRoutePermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_route_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRoutePermissionBinding bind(@NonNull View rootView) {
        // No child is looked up, so the only check is that rootView is present; a null argument
        // fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new FragmentRoutePermissionBinding((FrameLayout) rootView);
    }
}
