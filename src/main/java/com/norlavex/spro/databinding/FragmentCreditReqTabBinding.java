/*
 * Binds the fragment_credit_req_tab layout to two typed fields: a TabLayout and a ViewPager2 under
 * a ConstraintLayout root. inflate builds the tree and delegates to bind. bind requires both ids
 * and throws, naming the first id that is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norlavex.spro.R;

public final class FragmentCreditReqTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Only located here. Supplying pages and linking it to tabLayout are left to the caller.
     */
    @NonNull
    public final ViewPager2 viewpager;

    private FragmentCreditReqTabBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
                                        @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreditReqTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditReqTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // parent only contributes LayoutParams.
        View root = inflater.inflate(R.layout.fragment_credit_req_tab, parent, false);
        // Requires a non-null parent when true. The view is added after inflation so that bind
        // still receives the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks tabLayout first, then viewpager. If only viewpager is missing, id still holds
     * R.id.viewpager at the break, and the message names it.
     */
    @NonNull
    public static FragmentCreditReqTabBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Both children exist at this point, so the only remaining failure is the cast of a
            // root that is not a ConstraintLayout.
            return new FragmentCreditReqTabBinding((ConstraintLayout) rootView, tabLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
