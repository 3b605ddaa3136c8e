/*
 * Binds the route permission list layout, a ConstraintLayout root with a RecyclerView and a
 * TextView named tvCount. Either inflate overload inflates the layout without attaching,
 * optionally adds it to the parent, then passes the root to bind. bind looks up the two children
 * in a fixed order and throws on the first one missing, so a layout lacking both reports only
 * recycler.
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

public final class FragmentRoutePermissionListBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final RecyclerView recycler;
    /**
     * The route site permission layout also uses the ID tvCount; the lookup is scoped to this
     * root, so only this layout's view is bound.
     */
    public final TextView tvCount;

    private FragmentRoutePermissionListBinding(ConstraintLayout rootView, RecyclerView recycler, TextView tvCount) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.tvCount = tvCount;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRoutePermissionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRoutePermissionListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_route_permission_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRoutePermissionListBinding bind(@NonNull View rootView) {
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recycler));
        }
        // Reached only after recycler was found.
        TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tvCount);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvCount));
        }
        // Both references are known to be non-null here, and the cast requires the root to be a
        // ConstraintLayout.
        return new FragmentRoutePermissionListBinding((ConstraintLayout) rootView, recycler, tvCount);
    }
}
