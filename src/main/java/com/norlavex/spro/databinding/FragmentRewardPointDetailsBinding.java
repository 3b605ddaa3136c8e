/*
 * Holds typed references to the views of the reward point details layout, whose root is a
 * ConstraintLayout containing one RecyclerView. Callers get an instance through either inflate
 * overload, which inflates the layout and hands the root to bind, or by calling bind directly on a
 * root that is already inflated. bind resolves the child view once and fails fast with a
 * NullPointerException naming any missing ID. The private constructor then stores the results in
 * final fields, so they never change afterwards.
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

public final class FragmentRewardPointDetailsBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final RecyclerView recyclerPointDetails;

    private FragmentRewardPointDetailsBinding(ConstraintLayout rootView, RecyclerView recyclerPointDetails) {
        this.rootView = rootView;
        this.recyclerPointDetails = recyclerPointDetails;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRewardPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentRewardPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reward_point_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRewardPointDetailsBinding bind(@NonNull View rootView) {
        RecyclerView recyclerPointDetails = ViewBindings.findChildViewById(rootView, R.id.recyclerPointDetails);
        if (recyclerPointDetails == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recyclerPointDetails));
        }
        return new FragmentRewardPointDetailsBinding((ConstraintLayout) rootView, recyclerPointDetails);
    }
}
