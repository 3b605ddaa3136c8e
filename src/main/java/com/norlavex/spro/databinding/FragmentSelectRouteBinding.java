/*
 * Binds the route selection layout, a FrameLayout root with a next Button and two Spinners, one
 * for routes and one for week days. inflate builds the view tree without attaching, attaches it if
 * asked and hands the root to bind. bind fetches the button and then both spinners, throwing a
 * NullPointerException with the resource name at the first one missing, and only then constructs
 * the binding.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSelectRouteBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final Button btnNextToRoute;
    /**
     * Both spinners have the Spinner type, so only the constructor's argument order keeps
     * spRouteList and spWeekDay from being swapped.
     */
    public final Spinner spRouteList;
    public final Spinner spWeekDay;

    private FragmentSelectRouteBinding(FrameLayout rootView, Button btnNextToRoute,
                                       Spinner spRouteList, Spinner spWeekDay) {
        this.rootView = rootView;
        this.btnNextToRoute = btnNextToRoute;
        this.spRouteList = spRouteList;
        this.spWeekDay = spWeekDay;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSelectRouteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectRouteBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the root take layout params from
        // the parent without being added twice when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectRouteBinding bind(@NonNull View rootView) {
        Button btnNextToRoute = ViewBindings.findChildViewById(rootView, R.id.btnNextToRoute);
        if (btnNextToRoute == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnNextToRoute));
        }
        Spinner spRouteList = ViewBindings.findChildViewById(rootView, R.id.spRouteList);
        if (spRouteList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.spRouteList));
        }
        Spinner spWeekDay = ViewBindings.findChildViewById(rootView, R.id.spWeekDay);
        if (spWeekDay == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.spWeekDay));
        }
        // The cast requires the layout root to be a FrameLayout.
        return new FragmentSelectRouteBinding((FrameLayout) rootView, btnNextToRoute, spRouteList, spWeekDay);
    }
}
