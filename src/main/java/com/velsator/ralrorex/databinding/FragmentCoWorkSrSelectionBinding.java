/*
 * Binds the selection screen layout to typed final fields: a LinearLayout root holding a toolbar
 * with back controls, a search holder with its text field, and a RecyclerView. inflate creates the
 * view from the selection layout and delegates to bind. bind looks up each of the six children by
 * ID and throws a NullPointerException naming the first missing one. It builds the instance only
 * when all six are found, so a binding either holds all six views or is never created.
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

public final class FragmentCoWorkSrSelectionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnBack;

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

    /**
     * Only bind calls this constructor, after it has checked every view for null; that check is
     * what backs the NonNull annotations on the public fields.
     */
    private FragmentCoWorkSrSelectionBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout btnBack,
                                             @NonNull LinearLayout holderSearch,
                                             @NonNull RecyclerView rvSr,
                                             @NonNull EditText search,
                                             @NonNull LinearLayout toolbar,
                                             @NonNull TextView txtBack) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.holderSearch = holderSearch;
        this.rvSr = rvSr;
        this.search = search;
        this.toolbar = toolbar;
        this.txtBack = txtBack;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoWorkSrSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoWorkSrSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards still lets parent supply layout
        // parameters while the attach is done by hand. Parent must therefore be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_ralrorex_sr_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentCoWorkSrSelectionBinding bind(@NonNull View rootView) {
        // The single id variable is reassigned before each lookup, so each error branch can report
        // the resource name of whichever ID failed.
        int id;

        // Back Button
        id = R.id.btnBack;
        LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Search Holder
        id = R.id.holderSearch;
        LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
        if (holderSearch == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // SR List
        id = R.id.rvSr;
        RecyclerView rvSr = ViewBindings.findChildViewById(rootView, id);
        if (rvSr == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Search EditText
        id = R.id.search;
        // The result is cast to the declared type, so a view with this ID that is not an EditText
        // throws ClassCastException here rather than the missing-view error.
        EditText search = ViewBindings.findChildViewById(rootView, id);
        if (search == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Toolbar
        id = R.id.toolbar;
        LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Back Text
        id = R.id.txtBack;
        TextView txtBack = ViewBindings.findChildViewById(rootView, id);
        if (txtBack == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root must be a LinearLayout, and the cast happens only after all six lookups
        // succeed; a different root type throws ClassCastException here.
        return new FragmentCoWorkSrSelectionBinding(
                (LinearLayout) rootView, btnBack, holderSearch, rvSr, search, toolbar, txtBack);
    }
}
