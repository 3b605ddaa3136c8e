/*
 * Loads the shop list for the employee and route already chosen in the shared
 * RoutePermissionViewModel, lets the user narrow it from a search box in the app bar, and collects
 * the sites the list adapter reports as updated. init runs from onCreateView, starts the fetch,
 * and keeps each list the view model posts in siteList so that filterItems can filter locally
 * without a new request. Pressing the update button writes each collected site through SiteModel,
 * starts UploadDataWorker, and goes back to the route list.
 */
package com.norlavex.spro.routePermission.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.utility.UploadDataWorker;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentRouteSitePermissionBinding;
import com.norlavex.spro.model.SiteModel;
import com.norlavex.spro.routePermission.adapter.RoutePermissionRouteSiteListAdapter;
import com.norlavex.spro.routePermission.viewModel.RoutePermissionViewModel;

import java.util.ArrayList;
import java.util.List;

public class RouteSitePermissionFragment extends Fragment {
    private FragmentRouteSitePermissionBinding binding;
    private RoutePermissionViewModel viewModel;
    private Context context;
    private RoutePermissionRouteSiteListAdapter routeSiteListAdapter;
    /**
     * siteList is the last full list posted by the view model and the source for filtering;
     * selectedSiteList holds only the sites the adapter reported with the update action.
     */
    private List<Site> siteList, selectedSiteList;
    SiteModel siteModel;
    User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, so the search item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because init's callbacks and filterItems write to its
        // views after this method returns.
        binding = FragmentRouteSitePermissionBinding.inflate(getLayoutInflater());
        init();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items already in the menu so that only the search menu inflated below is shown.
        menu.clear();

        inflater.inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        // The SearchView is built here and set as the action view, so the query listener below is
        // attached to this exact instance; the collapse flag lets it expand from the icon.
        SearchView searchView = new SearchView(getContext());
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchItem.setActionView(searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke; submit adds nothing extra, and returning false
                // leaves the widget's default handling in place.
                filterItems(s);
                return false;
            }


        });
    }

    private void init() {
        context = getContext();
        // getContext is null when the fragment is not attached; the method then returns with no
        // adapter, observer or button listener set up.
        if (context == null) return;
        user = new User(context);
        siteList = new ArrayList<>();
        selectedSiteList = new ArrayList<>();
        getActivity().setTitle("Shop List");
        siteModel = new SiteModel(getActivity().getContentResolver());
        // The view model is scoped to the activity, so the selected employee and route set on it
        // earlier are the ones sent by getRouteWiseSite. That call also relies on the view model's
        // init(Context) having already run on this same instance, since it uses the context and
        // user that init sets.
        viewModel = new ViewModelProvider(getActivity()).get(RoutePermissionViewModel.class);
        viewModel.getRouteWiseSite();

        // Only the update action changes state: it appends the site and nothing here removes one,
        // so the list only grows until the button is pressed.
        routeSiteListAdapter = new RoutePermissionRouteSiteListAdapter(context, (action, position, site) -> {
            if (action == RoutePermissionRouteSiteListAdapter.Action.delete)
                return;
            if (action == RoutePermissionRouteSiteListAdapter.Action.itemView)
                return;
            if (action == RoutePermissionRouteSiteListAdapter.Action.update) {
                selectedSiteList.add(site);
            }
        });
        binding.listviewUae.setLayoutManager(new LinearLayoutManager(context));
        binding.listviewUae.setAdapter(routeSiteListAdapter);

        // The observer follows the view's lifecycle; each posted list replaces siteList so later
        // searches filter the newest data and the count shows its size.
        viewModel.getSiteObserved().observe(getViewLifecycleOwner(), siteList -> {
            routeSiteListAdapter.setItems(siteList);
            this.siteList = siteList;
            binding.tvCount.setText("Total : " + siteList.size());
        });

        // With an empty selection the loop does nothing, but the worker is still started, the
        // screen still navigates away and the toast is still shown.
        binding.btnUpdate.setOnClickListener(v -> {
            Utils.log(selectedSiteList.size() + "");
            for (Site site : selectedSiteList) {
                // Both writes take the employee and route held by the view model, so they must
                // still be set when the button is pressed.
                siteModel.sitePermission(site, viewModel.getSelectedEmp(), viewModel.getSelectedRoute());
                siteModel.siteUnverified(site, viewModel.getSelectedEmp());
            }
            UploadDataWorker.Companion.start(context, true, false);
            Navigation.findNavController(v).navigate(R.id.routeListFragment);
            Utils.showToast(context, "Site Status Update Successfully");
        });
    }

    /**
     * Matches the name case-insensitively and the code case-sensitively, both as substrings: the
     * query "ab" matches the name "ABC Store" but not the code "AB12", while "AB" matches both.
     */
    void filterItems(String query) {
        if (siteList != null && siteList.size() > 0) {
            List<Site> matchList = new ArrayList<>();
            for (Site site : siteList) {
                if (site.getSiteName().toLowerCase().contains(query.toLowerCase()) || site.getSiteCode().contains(query))
                    matchList.add(site);
            }
            routeSiteListAdapter.setItems(matchList);
            binding.tvCount.setText("Total: " + matchList.size());
        }
        // An empty query restores the full list and its count, even when the filter block above
        // has already run.
        if (query.isEmpty()) {
            routeSiteListAdapter.setItems(siteList);
            binding.tvCount.setText("Total: " + siteList.size());
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home closes the whole activity instead of popping back to the previous fragment.
        if (item.getItemId() == android.R.id.home)
            getActivity().finish();
        return super.onOptionsItemSelected(item);
    }


}
