/*
 * Lists products by category so the user can pick damaged items for a GRV return, with a search
 * box in the menu and an Add button. When opened from the new order module, onCreate decodes the
 * outlet from the "nav_arg" argument. init then starts the shared view models once and stores that
 * outlet as the selected one. prepareCategorySpinner loads the first category into items and the
 * adapter, and filterItems narrows that same list. Picks are kept in the activity-scoped
 * GrvOrderViewModel, so they survive moves to the detail screen and back. Add navigates on only
 * when at least one pick exists.
 */
package com.norlavex.spro.grvModule.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentGrvMainBinding;
import com.norlavex.spro.grvModule.adapter.GrvProductsAdapter;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.grvModule.viewModel.GrvOrderViewModel;
import com.norlavex.spro.order.viewModel.OrderViewModel;
import com.norlavex.spro.orderUAE.model.Outlet;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class DamageProductsFragment extends Fragment {
    private FragmentGrvMainBinding binding;
    private GrvProductsAdapter listAdapter;
    /**
     * Holds the full item list of the selected category. It is replaced on each category change
     * and is never changed by filtering.
     */
    private List<GrvOrderProduct> items;

    private List<String> categories = new ArrayList<>();
    private OrderViewModel orderViewModel;
    private Context context;
    private Outlet outlet;
    /**
     * True only when a real outlet came in through "nav_arg". init copies it into the view model.
     */
    private boolean fromNewOrderModule = false;
    private GrvOrderViewModel grvOrderViewModel;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = null;
        if (getArguments() != null) {
            data = getArguments().getString("nav_arg");
        }
        // "no_data" marks the absence of an outlet. Any other value is read as URL-safe Base64 of
        // UTF-8 JSON for the core Outlet, and its fields are then copied into this module's Outlet
        // type.
        if (data != null && !data.equals("no_data")) {
            byte[] decodedBytes = Base64.getUrlDecoder().decode(data);
            String json = new String(decodedBytes, StandardCharsets.UTF_8);
            com.velsator.core.model.Outlet systemOutlet = new Gson().fromJson(json, com.velsator.core.model.Outlet.class);
            fromNewOrderModule = true;
            outlet = new Outlet();
            outlet.setId(systemOutlet.getOutletId());
            outlet.setName(systemOutlet.getOutletName());
            outlet.setCode(systemOutlet.getOutletCode());
            outlet.setLat(systemOutlet.getGeoLat());
            outlet.setLon(systemOutlet.getGeoLon());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGrvMainBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    /**
     * The spinner is rebuilt on each resume, so the list returns to the first category after
     * coming back from the detail screen. On first display it runs twice, once from init and once
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        prepareCategorySpinner();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes menu items added by others so that only the search action shows here.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
        final MenuItem searchViewItem = menu.findItem(R.id.action_search);
        final SearchView searchView = new SearchView(getContext());
        searchViewItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchViewItem.setActionView(searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            // Filters on each keystroke. Returning false leaves default handling in place.
            @Override
            public boolean onQueryTextChange(String newText) {
                filterItems(newText);
                return false;
            }

        });
    }

    private void init() {
        context = getContext();
        // Without a context nothing is wired, including the Add button and the adapter.
        if (context == null)
            return;
        if (getActivity() != null) {
            getActivity().setTitle("Damage Product Selection");
        }
        setHasOptionsMenu(true);
        grvOrderViewModel = new ViewModelProvider(requireActivity()).get(GrvOrderViewModel.class);
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
        grvOrderViewModel.setFromNewOrderModule(fromNewOrderModule);
        items = new ArrayList<>();
        // The executedOnce flag lives in the activity-scoped view model. Data loading and setting
        // the outlet therefore run only the first time this screen opens within the activity, and
        // not again when it returns from the detail screen.
        if (grvOrderViewModel.isFromNewOrderModule() && !grvOrderViewModel.isExecutedOnce()) {
            grvOrderViewModel.init(context);
            orderViewModel.init(context);
            orderViewModel.setSelectedOutlet(outlet);
            grvOrderViewModel.setExecutedOnce(true);
        }
        binding.spnCategory.getRoot().setHint("Category");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setStackFromEnd(false);
        binding.listview.setLayoutManager(linearLayoutManager);
        // The adapter gets the view model itself, so picks made in the list are recorded there
        // directly.
        listAdapter = new GrvProductsAdapter(context, grvOrderViewModel);
        binding.listview.setAdapter(listAdapter);
        binding.btnAdd.setOnClickListener(v -> {
            // Picks are read from the view model's LiveData. A null value and an empty list both
            // count as nothing picked.
            if (grvOrderViewModel.getGrvOrdersLD().getValue() == null || grvOrderViewModel.getGrvOrdersLD().getValue().isEmpty()) {
                Utils.showToast(context, "You did not pick any item");
            } else {
                // Orders are updated before navigating, so the selected-items screen opens on the
                // current picks.
                grvOrderViewModel.updateOrders();
                final NavController navController = Navigation.findNavController(binding.getRoot());
                navController.navigate(R.id.navToGRVSelected);
            }

        });
        prepareCategorySpinner();
    }

    /**
     * Name matching ignores case, but SKU matching is case-sensitive. For example, "ab" matches a
     * product named "Cable" but not a SKU containing "AB". Empty text restores the full list. When
     * items is empty, only that reset runs, and the count shows 0.
     */
    void filterItems(String text) {
        if (items != null && items.size() > 0) {
            List<GrvOrderProduct> filteredItems = new ArrayList<>();
            for (GrvOrderProduct orderProduct : items) {
                if (orderProduct.getProduct().getName().toLowerCase().contains(text.toLowerCase()) || orderProduct.getProduct().getSkuCode().contains(text)) {
                    filteredItems.add(orderProduct);
                }
            }
            listAdapter.setItems(filteredItems);
            binding.tvCount.setText("Total: " + filteredItems.size());
        }
        if (text.isEmpty()) {
            listAdapter.setItems(items);
            binding.tvCount.setText("Total: " + items.size());
        }
    }

    /**
     * Does nothing if the view model has no categories, and the list then stays as it was.
     */
    public void prepareCategorySpinner() {
        categories = grvOrderViewModel.getCategories();
        if (!categories.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, categories);
            binding.spnCategory.autoComTv.setAdapter(adapter);
            binding.spnCategory.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
                // Each category choice refetches items from the view model and replaces the list.
                // Search text typed before is not applied again.
                items = grvOrderViewModel.fetchItems(categories.get(position));
                if (items != null) {
                    binding.tvCount.setText("Total: " + items.size());
                    listAdapter.setItems(items);
                }
            });
            // The first category is shown and loaded directly, because setText does not trigger
            // the click listener above.
            binding.spnCategory.autoComTv.setText(categories.get(0), false);
            items = grvOrderViewModel.fetchItems(categories.get(0));
            if (items != null) {
                binding.tvCount.setText("Total: " + items.size());
                listAdapter.setItems(items);
            }
        }
    }


}
