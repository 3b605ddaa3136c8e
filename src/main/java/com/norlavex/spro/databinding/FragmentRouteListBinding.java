/*
 * Wraps the route list layout, a FrameLayout root with one ListView, so callers reach that list
 * through a final field instead of repeated lookups. Both inflate overloads end in bind, which is
 * also the entry point when the root view already exists. bind fails with a NullPointerException
 * naming the ID if the list is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentRouteListBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ListView lvRouteList;

    private FragmentRouteListBinding(FrameLayout rootView, ListView lvRouteList) {
        this.rootView = rootView;
        this.lvRouteList = lvRouteList;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params and attaching is always false here, so the
        // addView below controls attaching; with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_route_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRouteListBinding bind(@NonNull View rootView) {
        ListView lvRouteList = ViewBindings.findChildViewById(rootView, R.id.lvRouteList);
        if (lvRouteList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lvRouteList));
        }
        return new FragmentRouteListBinding((FrameLayout) rootView, lvRouteList);
    }
}
