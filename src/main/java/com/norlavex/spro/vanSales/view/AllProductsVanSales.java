/*
 * Shows the van-sales product list one category at a time, lets the user search it, and moves on
 * to the selected-products screen. The category dropdown is filled from OrderVanSalesViewModel.
 * Picking a category replaces the items field, which both the adapter and the search filter read.
 * The view model is taken from the activity scope, so the picks the adapter records join orders
 * shared with other screens of that activity. prepareCategorySpinner runs from init and again on
 * every onResume, so each return to the screen reselects the first category and reloads its list.
 */
package com.norlavex.spro.vanSales.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityOrderFromUaeBinding;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.vanSales.adapter.ProductsAdapterVanSales;
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel;

import java.util.ArrayList;
import java.util.List;

public class AllProductsVanSales extends Fragment {

    private ActivityOrderFromUaeBinding binding;
    private OrderVanSalesViewModel orderUaeViewModel;
    /**
     * Products of the category now chosen; filterItems searches this list and never narrows it, so
     * every query searches the whole category.
     */
    private List<OrderProduct> items;
    private ProductsAdapterVanSales listAdapter;
    private Context context;
    /**
     * Replaced by the view model's list on each prepareCategorySpinner call; dropdown click
     * positions index into it.
     */
    private List<String> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityOrderFromUaeBinding.inflate(getLayoutInflater());
        init();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        prepareCategorySpinner();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the items already in the menu so that only the inflated search action remains.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The SearchView is built in code and set as the item's action view; with
        // COLLAPSE_ACTION_VIEW it stays an icon until tapped and then expands into the field.
        SearchView searchView = new SearchView(this.getContext());

        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchItem.setActionView(searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke refilters; returning false leaves the SearchView's default
                // handling in place.
                filterItems(s);
                return false;
            }
        });
    }

    private void init() {
        context = getContext();
        if (context == null) return;
        if (getActivity() != null)
            getActivity().setTitle("All Items");
        // Needed for onCreateOptionsMenu to be called for this fragment.
        this.setHasOptionsMenu(true);

        orderUaeViewModel = new ViewModelProvider(requireActivity())
                .get(OrderVanSalesViewModel.class);

        items = new ArrayList<>();

        binding.spnCategory.getRoot().setHint("Category");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setStackFromEnd(false);

        binding.listviewUae.setLayoutManager(linearLayoutManager);

        listAdapter = new ProductsAdapterVanSales(context, orderUaeViewModel);
        binding.listviewUae.setAdapter(listAdapter);
        binding.btnNext.setOnClickListener(v -> {
            // Next is refused with a toast while no order line exists; a null value and an empty
            // list both count as nothing picked.
            if (orderUaeViewModel.getOrdersLD().getValue() == null ||
                    orderUaeViewModel.getOrdersLD().getValue().isEmpty())
                Utils.showToast(context, getString(R.string.you_did_not_pick_any_item));
            else {
                // When isNeedFocConfirm returns true the click stops here; otherwise orders are
                // updated and the state is set to 2 before navigating, in that order.
                if (!orderUaeViewModel.isNeedFocConfirm(context)) {
                    orderUaeViewModel.updateOrders();
                    orderUaeViewModel.setState(2);
                    Navigation.findNavController(binding.getRoot()).navigate(R.id.selectedProductsFragment);
                }
            }
        });

        prepareCategorySpinner();
    }

    /**
     * Matches the product name without regard to case but the SKU code only as typed, e.g. "JUICE"
     * finds a name "Mango Juice" while "ab12" misses a SKU "AB12". The result goes to the adapter
     * and the count label only.
     */
    void filterItems(String query) {
        if (items != null && items.size() > 0) {
            List<OrderProduct> items = new ArrayList<>();
            for (OrderProduct item : this.items) {
                if (item.getProduct().getName().toLowerCase().contains(query.toLowerCase())
                        || item.getProduct().getSkuCode().contains(query)
                ) {
                    items.add(item);
                }
            }
            listAdapter.setItems(items);
            binding.tvCount.setText("Total: " + items.size());
        }
        // An empty query puts the full category list back; here items is the field again, because
        // the filtered local list exists only inside the block above.
        if (query.isEmpty()) {
            listAdapter.setItems(items);
            binding.tvCount.setText("Total: " + items.size());
        }
    }

    public void prepareCategorySpinner() {
        categories = orderUaeViewModel.getCategories();
        // With no categories nothing is bound and the list keeps whatever it showed.
        if (!categories.isEmpty()) {
            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(context,
                    R.layout.row_spinner,
                    categories);
            binding.spnCategory.autoComTv.setAdapter(categoryAdapter);
            // Picking a category reloads items from the view model and shows them, which also
            // drops any search filter.
            binding.spnCategory.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
                items = orderUaeViewModel.getOrderItems(categories.get(position));
                if (items != null) {
                    binding.tvCount.setText("Total: " + items.size());
                    listAdapter.setItems(items);
                }
            });
            // Passing false stops the dropdown from filtering its entries to match this preset
            // text.
            binding.spnCategory.autoComTv.setText(categories.get(0),
                    false);
            // The first category is loaded at once so the list is filled before the user chooses.
            items = orderUaeViewModel.getOrderItems(categories.get(0));
            if (items != null) {
                binding.tvCount.setText("Total: " + items.size());
                listAdapter.setItems(items);
            }
        }
    }
}
