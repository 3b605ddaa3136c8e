/*
 * Wraps the select SR van trip list layout: a ConstraintLayout root with one RecyclerView stored
 * as dmListRv. Both inflate overloads lead into bind, which checks that the RecyclerView exists
 * and otherwise throws a NullPointerException naming its ID. As a result the constructor only ever
 * receives a non-null view.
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

public final class FragmentSelectSrVanTripListBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Set once in the constructor and never null after bind succeeds.
     */
    public final RecyclerView dmListRv;

    private FragmentSelectSrVanTripListBinding(ConstraintLayout rootView, RecyclerView dmListRv) {
        this.rootView = rootView;
        this.dmListRv = dmListRv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSelectSrVanTripListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectSrVanTripListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout root is returned; the optional addView
        // follows.
        View root = inflater.inflate(R.layout.fragment_select_sr_van_trip_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectSrVanTripListBinding bind(@NonNull View rootView) {
        RecyclerView dmListRv = ViewBindings.findChildViewById(rootView, R.id.dmListRv);
        if (dmListRv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.dmListRv));
        }
        // Throws ClassCastException if the root view is not a ConstraintLayout.
        return new FragmentSelectSrVanTripListBinding((ConstraintLayout) rootView, dmListRv);
    }
}
