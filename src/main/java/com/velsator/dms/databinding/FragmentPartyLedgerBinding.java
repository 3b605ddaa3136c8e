/*
 * Gives typed, non-null references to the eleven identified views of the fragment_party_ledger
 * layout, whose root is a LinearLayout. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and then call bind. bind looks each id up in order and
 * throws a NullPointerException naming the first one that is absent. Only a complete set reaches
 * the private constructor, so every field of an instance is non-null.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.velsator.dms.R;

public final class FragmentPartyLedgerBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; bind casts the view it receives to LinearLayout, so a
     * root of another type throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final LinearLayout btnBack;
    public final ImageButton btnMenu;
    public final MaterialButton buttonRetry;
    public final LinearLayout holderSearch;
    /**
     * Typed as LottieAnimationView from the Lottie library, so bind fails with a
     * ClassCastException if the view with this id is of another class.
     */
    public final LottieAnimationView noDataFound;
    public final RecyclerView rvOrder;
    public final EditText search;
    /**
     * The spinner-named fields are typed TextView, matching the type their lookups use in bind, so
     * callers get only TextView methods on them.
     */
    public final TextView spinnerDistributor;
    public final TextView spinnerRoute;
    public final TextView spinnerSr;
    public final LinearLayout toolbar;

    /**
     * Private; bind is its only caller and passes the views in this exact parameter order.
     */
    private FragmentPartyLedgerBinding(LinearLayout rootView, LinearLayout btnBack, ImageButton btnMenu,
            MaterialButton buttonRetry, LinearLayout holderSearch, LottieAnimationView noDataFound,
            RecyclerView rvOrder, EditText search, TextView spinnerDistributor, TextView spinnerRoute,
            TextView spinnerSr, LinearLayout toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnMenu = btnMenu;
        this.buttonRetry = buttonRetry;
        this.holderSearch = holderSearch;
        this.noDataFound = noDataFound;
        this.rvOrder = rvOrder;
        this.search = search;
        this.spinnerDistributor = spinnerDistributor;
        this.spinnerRoute = spinnerRoute;
        this.spinnerSr = spinnerSr;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment, so the root gets no layout parameters from a container.
     */
    public static FragmentPartyLedgerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since addView is called on it after
     * inflation.
     */
    public static FragmentPartyLedgerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false lets a non-null parent still supply layout parameters, while
        // the returned view stays the layout's own root, as bind needs.
        View root = inflater.inflate(R.layout.fragment_party_ledger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first id absent below rootView, in the order the lookups are written here.
     */
    public static FragmentPartyLedgerBinding bind(View rootView) {
        int id;
        // Any break leaves id set to the missing view's id for the message after the block.
        missingId: {
            id = R.id.btnBack;
            LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnMenu;
            ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }

            id = R.id.buttonRetry;
            MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.holderSearch;
            LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
            if (holderSearch == null) {
                break missingId;
            }

            id = R.id.noDataFound;
            LottieAnimationView noDataFound = ViewBindings.findChildViewById(rootView, id);
            if (noDataFound == null) {
                break missingId;
            }

            id = R.id.rvOrder;
            RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvOrder == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.spinnerDistributor;
            TextView spinnerDistributor = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDistributor == null) {
                break missingId;
            }

            id = R.id.spinnerRoute;
            TextView spinnerRoute = ViewBindings.findChildViewById(rootView, id);
            if (spinnerRoute == null) {
                break missingId;
            }

            id = R.id.spinnerSr;
            TextView spinnerSr = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSr == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view.
            return new FragmentPartyLedgerBinding((LinearLayout) rootView, btnBack, btnMenu,
                    buttonRetry, holderSearch, noDataFound, rvOrder, search, spinnerDistributor,
                    spinnerRoute, spinnerSr, toolbar);
        }
        // Example: if btnBack and btnMenu are found but buttonRetry is not, id still holds
        // R.id.buttonRetry, and the message ends with that resource's full name, ending in
        // id/buttonRetry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
