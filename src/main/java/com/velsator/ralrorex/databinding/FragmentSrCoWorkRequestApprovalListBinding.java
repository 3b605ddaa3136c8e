/*
 * Binds the approval list screen layout to typed fields. These are back and location-update
 * controls with their labels, a search holder and field, a toolbar and a RecyclerView. inflate
 * builds the view from the approval list layout and hands it to bind. bind resolves all eight
 * children in a fixed order, stops at the first missing one with a NullPointerException built by
 * missingId, and casts the root to LinearLayout last. It shares six IDs with the selection screen
 * binding and adds btnUpdateLocation and txtUpdateLocation, so this layout must define all eight.
 */
package com.velsator.ralrorex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.ralrorex.R;

public final class FragmentSrCoWorkRequestApprovalListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnBack;

    @NonNull
    public final LinearLayout btnUpdateLocation;

    @NonNull
    public final LinearLayout holderSearch;

    @NonNull
    public final RecyclerView rvSr;

    @NonNull
    public final EditText search;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView txtBack;

    @NonNull
    public final TextView txtUpdateLocation;

    /**
     * Reached only from bind with eight checked views, so every public field is non-null for the
     * life of the binding.
     */
    private FragmentSrCoWorkRequestApprovalListBinding(@NonNull LinearLayout rootView,
                                                       @NonNull LinearLayout btnBack,
                                                       @NonNull LinearLayout btnUpdateLocation,
                                                       @NonNull LinearLayout holderSearch,
                                                       @NonNull RecyclerView rvSr,
                                                       @NonNull EditText search,
                                                       @NonNull LinearLayout toolbar,
                                                       @NonNull TextView txtBack,
                                                       @NonNull TextView txtUpdateLocation) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnUpdateLocation = btnUpdateLocation;
        this.holderSearch = holderSearch;
        this.rvSr = rvSr;
        this.search = search;
        this.toolbar = toolbar;
        this.txtBack = txtBack;
        this.txtUpdateLocation = txtUpdateLocation;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSrCoWorkRequestApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSrCoWorkRequestApprovalListBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand. With attachToParent true, a null parent
        // fails at addView; with false, the parent only lends layout parameters.
        View root = inflater.inflate(R.layout.fragment_sr_ralrorex_request_approval_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSrCoWorkRequestApprovalListBinding bind(@NonNull View rootView) {
        // btnBack
        LinearLayout btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
        // Each check passes the same constant as its lookup, so the error names exactly the ID
        // that failed. The lookups run top to bottom and the first absence wins.
        if (btnBack == null) throw missingId(rootView, R.id.btnBack);

        // btnUpdateLocation
        LinearLayout btnUpdateLocation = ViewBindings.findChildViewById(rootView, R.id.btnUpdateLocation);
        if (btnUpdateLocation == null) throw missingId(rootView, R.id.btnUpdateLocation);

        // holderSearch
        LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, R.id.holderSearch);
        if (holderSearch == null) throw missingId(rootView, R.id.holderSearch);

        // rvSr
        RecyclerView rvSr = ViewBindings.findChildViewById(rootView, R.id.rvSr);
        if (rvSr == null) throw missingId(rootView, R.id.rvSr);

        // search EditText
        EditText search = ViewBindings.findChildViewById(rootView, R.id.search);
        if (search == null) throw missingId(rootView, R.id.search);

        // toolbar
        LinearLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) throw missingId(rootView, R.id.toolbar);

        // txtBack
        TextView txtBack = ViewBindings.findChildViewById(rootView, R.id.txtBack);
        if (txtBack == null) throw missingId(rootView, R.id.txtBack);

        // txtUpdateLocation
        TextView txtUpdateLocation = ViewBindings.findChildViewById(rootView, R.id.txtUpdateLocation);
        if (txtUpdateLocation == null) throw missingId(rootView, R.id.txtUpdateLocation);

        // A root that is not a LinearLayout throws ClassCastException here, only after all eight
        // children were found.
        return new FragmentSrCoWorkRequestApprovalListBinding(
                (LinearLayout) rootView,
                btnBack,
                btnUpdateLocation,
                holderSearch,
                rvSr,
                search,
                toolbar,
                txtBack,
                txtUpdateLocation
        );
    }

    /**
     * Returns the exception instead of throwing it, so each call site can stay a one-line throw.
     * getResourceName is called only on this failure path, and it turns the numeric ID into its
     * resource name for the message.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
