/*
 * Holds the views of the outlet search layout: a FrameLayout root with seven Buttons, a ListView
 * of sites and an AndroidX SearchView. Inflation and lookup are kept apart: inflate creates the
 * view tree, and bind resolves and checks all nine children before the private constructor stores
 * them. Any missing ID stops binding with a NullPointerException that names it. The checks run in
 * field order, so only the first gap is reported. All fields are final and public, so callers read
 * views directly and one instance always matches one inflated tree.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSearchOutletBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    private final FrameLayout rootView;
    public final Button btnAroundMe;
    public final Button btnItemCoverage;
    public final Button btnItemHeatmap;
    public final Button btnItemSold;
    public final Button btnLiveOutlet;
    public final Button btnLiveUser;
    public final Button btnSearch;
    public final ListView lvSiteList;
    public final SearchView svSearchText;

    /**
     * Parameter order must match the call in bind exactly; all seven Button parameters share a
     * type, so a swapped pair compiles yet wires up the wrong views.
     */
    private FragmentSearchOutletBinding(FrameLayout rootView,
                                        Button btnAroundMe, Button btnItemCoverage, Button btnItemHeatmap,
                                        Button btnItemSold, Button btnLiveOutlet, Button btnLiveUser,
                                        Button btnSearch, ListView lvSiteList, SearchView svSearchText) {
        this.rootView = rootView;
        this.btnAroundMe = btnAroundMe;
        this.btnItemCoverage = btnItemCoverage;
        this.btnItemHeatmap = btnItemHeatmap;
        this.btnItemSold = btnItemSold;
        this.btnLiveOutlet = btnLiveOutlet;
        this.btnLiveUser = btnLiveUser;
        this.btnSearch = btnSearch;
        this.lvSiteList = lvSiteList;
        this.svSearchText = svSearchText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchOutletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchOutletBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this returns the layout's own root rather than the parent, and
        // that root is the view bind must receive.
        View root = inflater.inflate(R.layout.fragment_search_outlet, parent, false);
        // When this is true the parent must be non-null; the one-argument overload always passes
        // false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchOutletBinding bind(@NonNull View rootView) {
        // Each lookup searches the views beneath rootView and returns null when the ID is absent,
        // which the following check turns into an exception naming the resource.
        Button btnAroundMe = ViewBindings.findChildViewById(rootView, R.id.btnAroundMe);
        if (btnAroundMe == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnAroundMe));
        }
        Button btnItemCoverage = ViewBindings.findChildViewById(rootView, R.id.btnItemCoverage);
        if (btnItemCoverage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnItemCoverage));
        }
        Button btnItemHeatmap = ViewBindings.findChildViewById(rootView, R.id.btnItemHeatmap);
        if (btnItemHeatmap == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnItemHeatmap));
        }
        Button btnItemSold = ViewBindings.findChildViewById(rootView, R.id.btnItemSold);
        if (btnItemSold == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnItemSold));
        }
        Button btnLiveOutlet = ViewBindings.findChildViewById(rootView, R.id.btnLiveOutlet);
        if (btnLiveOutlet == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnLiveOutlet));
        }
        Button btnLiveUser = ViewBindings.findChildViewById(rootView, R.id.btnLiveUser);
        if (btnLiveUser == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnLiveUser));
        }
        Button btnSearch = ViewBindings.findChildViewById(rootView, R.id.btnSearch);
        if (btnSearch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnSearch));
        }
        // The list and search field are checked after all seven buttons, so their absence is
        // reported only when every button exists.
        ListView lvSiteList = ViewBindings.findChildViewById(rootView, R.id.lvSiteList);
        if (lvSiteList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lvSiteList));
        }
        // The generic lookup casts to the AndroidX SearchView, so a different class at this ID
        // throws ClassCastException on assignment.
        SearchView svSearchText = ViewBindings.findChildViewById(rootView, R.id.svSearchText);
        if (svSearchText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.svSearchText));
        }
        // Argument order mirrors the constructor; the root cast throws ClassCastException if the
        // layout root is not a FrameLayout.
        return new FragmentSearchOutletBinding((FrameLayout) rootView,
                btnAroundMe, btnItemCoverage, btnItemHeatmap, btnItemSold,
                btnLiveOutlet, btnLiveUser, btnSearch, lvSiteList, svSearchText);
    }
}
