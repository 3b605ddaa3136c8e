/*
 * Binds the fragment_d_m_list layout, a ConstraintLayout root with one RecyclerView, to a single
 * typed field. inflate creates the tree unattached and passes it to bind. bind returns the binding
 * or throws a NullPointerException naming the missing id.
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

public final class FragmentDMListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind sets no adapter or layout manager on this list. Those are left to the caller.
     */
    @NonNull
    public final RecyclerView dmListRv;

    private FragmentDMListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dmListRv) {
        this.rootView = rootView;
        this.dmListRv = dmListRv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDMListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDMListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The attach flag is fixed at false so the returned view is this layout's root. Attaching
        // to a parent, when requested, happens afterwards.
        View root = inflater.inflate(R.layout.fragment_d_m_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required child, the only outcomes are the missing-id exception for dmListRv, a
     * ClassCastException from a root that is not a ConstraintLayout, or a complete binding.
     */
    @NonNull
    public static FragmentDMListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.dmListRv;
            RecyclerView dmListRv = ViewBindings.findChildViewById(rootView, id);
            if (dmListRv == null) {
                break missingId;
            }

            // The cast of rootView happens only after dmListRv was found, so a missing child is
            // reported before a wrong root type.
            return new FragmentDMListBinding((ConstraintLayout) rootView, dmListRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
