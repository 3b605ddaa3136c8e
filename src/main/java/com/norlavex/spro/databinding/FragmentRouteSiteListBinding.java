/*
 * Gives typed access to the route site list layout, a FrameLayout root holding a ListView of sites
 * and a search field. Creation always runs through bind, either directly or after one of the
 * inflate overloads. bind checks the list first and the search field second, naming the first
 * missing ID in its exception. The fields are final, so one binding instance stays tied to one
 * inflated view tree.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentRouteSiteListBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ListView lvRouteSiteList;
    /**
     * The AndroidX appcompat SearchView; if the view at this ID is a different class, the
     * assignment in bind throws ClassCastException.
     */
    public final SearchView svSiteSearch;

    private FragmentRouteSiteListBinding(FrameLayout rootView, ListView lvRouteSiteList, SearchView svSiteSearch) {
        this.rootView = rootView;
        this.lvRouteSiteList = lvRouteSiteList;
        this.svSiteSearch = svSiteSearch;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRouteSiteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRouteSiteListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The one-argument inflate reaches here with a null parent, so the root is inflated
        // without layout params from any container.
        View root = inflater.inflate(R.layout.fragment_route_site_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRouteSiteListBinding bind(@NonNull View rootView) {
        ListView lvRouteSiteList = ViewBindings.findChildViewById(rootView, R.id.lvRouteSiteList);
        if (lvRouteSiteList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lvRouteSiteList));
        }
        SearchView svSiteSearch = ViewBindings.findChildViewById(rootView, R.id.svSiteSearch);
        if (svSiteSearch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.svSiteSearch));
        }
        return new FragmentRouteSiteListBinding((FrameLayout) rootView, lvRouteSiteList, svSiteSearch);
    }
}
