/*
 * Gives typed access to the seven id-bearing views of the fragment_registered_machine layout: the
 * back and menu controls, toolbar, search box and its card, machine list and empty-state
 * animation. Both inflate overloads end in bind, which resolves every id and only then calls the
 * private constructor, so a returned binding never has a null field.
 */
package com.velsator.addmachine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velsator.addmachine.R;

public final class FragmentRegisteredMachineBinding implements ViewBinding {
    public final LinearLayout btnBack;
    public final ImageButton btnMenu;
    public final CardView holderSearch;
    public final LottieAnimationView noDataFound;
    /**
     * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns it
     * unchanged.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView rvMachine;
    public final EditText searchEditText;
    public final LinearLayout toolbar;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private so instances come only from bind; the parameter order must match bind's final call,
     * where btnBack and toolbar are the one same-typed pair and could be swapped without a compile
     * error.
     */
    private FragmentRegisteredMachineBinding(ConstraintLayout rootView, LinearLayout btnBack, ImageButton btnMenu, CardView holderSearch, LottieAnimationView noDataFound, RecyclerView rvMachine, EditText searchEditText, LinearLayout toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnMenu = btnMenu;
        this.holderSearch = holderSearch;
        this.noDataFound = noDataFound;
        this.rvMachine = rvMachine;
        this.searchEditText = searchEditText;
        this.toolbar = toolbar;
    }

    public static FragmentRegisteredMachineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRegisteredMachineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the new root comes back, not the parent, and bind
        // can search from it; attaching happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_registered_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRegisteredMachineBinding bind(View rootView) {
        // viewId is set before each lookup so it names the first id that returned null; a layout
        // lacking btnMenu leaves viewId at R.id.btnMenu and skips the five later lookups.
        int viewId = R.id.btnBack;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBack);
        if (linearLayout != null) {
            viewId = R.id.btnMenu;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnMenu);
            if (imageButton != null) {
                viewId = R.id.holderSearch;
                CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.holderSearch);
                if (cardView != null) {
                    viewId = R.id.noDataFound;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.noDataFound);
                    if (lottieAnimationView != null) {
                        viewId = R.id.rvMachine;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMachine);
                        if (recyclerView != null) {
                            viewId = R.id.searchEditText;
                            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.searchEditText);
                            if (editText != null) {
                                viewId = R.id.toolbar;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                if (linearLayout2 != null) {
                                    // A non-ConstraintLayout root throws ClassCastException here
                                    // instead of the missing-view error.
                                    return new FragmentRegisteredMachineBinding((ConstraintLayout) rootView, linearLayout, imageButton, cardView, lottieAnimationView, recyclerView, editText, linearLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
