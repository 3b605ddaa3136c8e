/*
 * Binds the fragment_credit_view layout, whose root is a FrameLayout, to a ListView and a
 * TextView. The root is inflated without being attached, then bind finds both children by id.
 * Either a complete binding is returned, or a NullPointerException names the first id not found.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentCreditViewBinding implements ViewBinding {
    /**
     * Unlike the neighbouring bindings, the root is a FrameLayout, and both getRoot and the cast
     * in bind depend on that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only found here. An adapter has to be set by the caller before the list shows any rows.
     */
    @NonNull
    public final ListView lvCollection;

    @NonNull
    public final TextView txtTotalNetAmount;

    private FragmentCreditViewBinding(@NonNull FrameLayout rootView, @NonNull ListView lvCollection,
                                      @NonNull TextView txtTotalNetAmount) {
        this.rootView = rootView;
        this.lvCollection = lvCollection;
        this.txtTotalNetAmount = txtTotalNetAmount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreditViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToRoot false guarantees that root is this layout's FrameLayout,
        // even when a parent is passed.
        View root = inflater.inflate(R.layout.fragment_credit_view, parent, false);
        // Manual attachment needs a non-null parent. Passing null together with true is not
        // supported by this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for lvCollection before txtTotalNetAmount. Example: if both are missing, the break
     * happens at lvCollection, so only that name appears in the message.
     */
    @NonNull
    public static FragmentCreditViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.lvCollection;
            ListView lvCollection = ViewBindings.findChildViewById(rootView, id);
            if (lvCollection == null) {
                break missingId;
            }

            id = R.id.txtTotalNetAmount;
            TextView txtTotalNetAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalNetAmount == null) {
                break missingId;
            }

            // Casts to FrameLayout. A layout whose root changed type would throw
            // ClassCastException here despite all children being present.
            return new FragmentCreditViewBinding((FrameLayout) rootView, lvCollection, txtTotalNetAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
