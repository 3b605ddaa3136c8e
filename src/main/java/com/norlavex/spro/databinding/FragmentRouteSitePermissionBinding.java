/*
 * Exposes the route site permission layout: a ConstraintLayout root with an update Button, a
 * RecyclerView stored as listviewUae, and a count TextView. inflate builds the view tree and
 * defers to bind. bind resolves the three children in field order and throws a
 * NullPointerException that names the first missing ID. The private constructor runs only after
 * all three are found, so a constructed binding never holds a null view.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentRouteSitePermissionBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final Button btnUpdate;
    /**
     * Although its name says listview, this is a RecyclerView, bound from the ID listview_uae.
     */
    public final RecyclerView listviewUae;
    public final TextView tvCount;

    private FragmentRouteSitePermissionBinding(ConstraintLayout rootView, Button btnUpdate,
                                               RecyclerView listviewUae, TextView tvCount) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.listviewUae = listviewUae;
        this.tvCount = tvCount;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRouteSitePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRouteSitePermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_route_site_permission, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRouteSitePermissionBinding bind(@NonNull View rootView) {
        // Lookups run in the order btnUpdate, listview_uae, tvCount, which decides which ID is
        // named when several are missing.
        Button btnUpdate = ViewBindings.findChildViewById(rootView, R.id.btnUpdate);
        if (btnUpdate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnUpdate));
        }
        RecyclerView listviewUae = ViewBindings.findChildViewById(rootView, R.id.listview_uae);
        if (listviewUae == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.listview_uae));
        }
        TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tvCount);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvCount));
        }
        // The cast fails with ClassCastException if the root is not a ConstraintLayout.
        return new FragmentRouteSitePermissionBinding((ConstraintLayout) rootView, btnUpdate, listviewUae, tvCount);
    }
}
