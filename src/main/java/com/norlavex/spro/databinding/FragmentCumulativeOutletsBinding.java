/*
 * Binds the fragment_cumulative_outlets layout to twelve typed child views under a
 * ConstraintLayout root: a nested ConstraintLayout, a plain View, a RecyclerView and nine
 * TextViews. inflate always creates the tree unattached, optionally adds it to a parent, and
 * passes the root to bind. bind resolves every id in a fixed order, and the first absent one ends
 * the search with a NullPointerException carrying its resource name. Because all fields are final
 * and set only through bind, callers can use any of them without null checks.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentCumulativeOutletsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the root, held separately from rootView. getRoot returns
     * the outer layout, not this one.
     */
    @NonNull
    public final ConstraintLayout layDetails;

    /**
     * Typed as plain View, so any widget class under this id satisfies the lookup. No
     * ClassCastException can come from this field.
     */
    @NonNull
    public final View line;

    /**
     * bind sets neither a layout manager nor an adapter. Both must be supplied by the caller
     * before items appear.
     */
    @NonNull
    public final RecyclerView rvCoutlets;

    @NonNull
    public final TextView tvCoutlets;

    @NonNull
    public final TextView tvNonPrd;

    @NonNull
    public final TextView tvNonProductive;

    @NonNull
    public final TextView tvNonVisit;

    @NonNull
    public final TextView tvNonVst;

    @NonNull
    public final TextView tvOrderAmtd;

    @NonNull
    public final TextView tvPrd;

    @NonNull
    public final TextView tvProductive;

    @NonNull
    public final TextView tvVisited;

    /**
     * Private and reached only from bind, after every argument has passed its null check. The
     * parameter order must match the order of the call in bind, because many neighbouring
     * parameters share the TextView type, and a swapped pair would still compile.
     */
    private FragmentCumulativeOutletsBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout layDetails, @NonNull View line,
                                             @NonNull RecyclerView rvCoutlets, @NonNull TextView tvCoutlets,
                                             @NonNull TextView tvNonPrd, @NonNull TextView tvNonProductive,
                                             @NonNull TextView tvNonVisit, @NonNull TextView tvNonVst,
                                             @NonNull TextView tvOrderAmtd, @NonNull TextView tvPrd,
                                             @NonNull TextView tvProductive, @NonNull TextView tvVisited) {
        this.rootView = rootView;
        this.layDetails = layDetails;
        this.line = line;
        this.rvCoutlets = rvCoutlets;
        this.tvCoutlets = tvCoutlets;
        this.tvNonPrd = tvNonPrd;
        this.tvNonProductive = tvNonProductive;
        this.tvNonVisit = tvNonVisit;
        this.tvNonVst = tvNonVst;
        this.tvOrderAmtd = tvOrderAmtd;
        this.tvPrd = tvPrd;
        this.tvProductive = tvProductive;
        this.tvVisited = tvVisited;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, which leaves the root without
     * container-specific LayoutParams.
     */
    @NonNull
    public static FragmentCumulativeOutletsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCumulativeOutletsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false is fixed so that the returned view is the layout root. Attachment is handled
        // separately below.
        View root = inflater.inflate(R.layout.fragment_cumulative_outlets, parent, false);
        // A true flag with a null parent is outside what this method supports, since parent is
        // dereferenced directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs twelve lookups in declaration order. Example: if tvNonVisit alone is missing, the
     * first six lookups succeed, id equals R.id.tvNonVisit at the break, and tvNonVst through
     * tvVisited are never searched. The message then names tvNonVisit.
     */
    @NonNull
    public static FragmentCumulativeOutletsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.layDetails;
            ConstraintLayout layDetails = ViewBindings.findChildViewById(rootView, id);
            if (layDetails == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rvCoutlets;
            RecyclerView rvCoutlets = ViewBindings.findChildViewById(rootView, id);
            if (rvCoutlets == null) {
                break missingId;
            }

            id = R.id.tvCoutlets;
            TextView tvCoutlets = ViewBindings.findChildViewById(rootView, id);
            if (tvCoutlets == null) {
                break missingId;
            }

            id = R.id.tvNonPrd;
            TextView tvNonPrd = ViewBindings.findChildViewById(rootView, id);
            if (tvNonPrd == null) {
                break missingId;
            }

            id = R.id.tvNonProductive;
            TextView tvNonProductive = ViewBindings.findChildViewById(rootView, id);
            if (tvNonProductive == null) {
                break missingId;
            }

            id = R.id.tvNonVisit;
            TextView tvNonVisit = ViewBindings.findChildViewById(rootView, id);
            if (tvNonVisit == null) {
                break missingId;
            }

            id = R.id.tvNonVst;
            TextView tvNonVst = ViewBindings.findChildViewById(rootView, id);
            if (tvNonVst == null) {
                break missingId;
            }

            id = R.id.tvOrderAmtd;
            TextView tvOrderAmtd = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmtd == null) {
                break missingId;
            }

            id = R.id.tvPrd;
            TextView tvPrd = ViewBindings.findChildViewById(rootView, id);
            if (tvPrd == null) {
                break missingId;
            }

            id = R.id.tvProductive;
            TextView tvProductive = ViewBindings.findChildViewById(rootView, id);
            if (tvProductive == null) {
                break missingId;
            }

            id = R.id.tvVisited;
            TextView tvVisited = ViewBindings.findChildViewById(rootView, id);
            if (tvVisited == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. The nested layDetails
            // being one does not satisfy it.
            return new FragmentCumulativeOutletsBinding((ConstraintLayout) rootView, layDetails, line,
                    rvCoutlets, tvCoutlets, tvNonPrd, tvNonProductive, tvNonVisit, tvNonVst, tvOrderAmtd,
                    tvPrd, tvProductive, tvVisited);
        }
        // Resolves the id captured at the break into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
