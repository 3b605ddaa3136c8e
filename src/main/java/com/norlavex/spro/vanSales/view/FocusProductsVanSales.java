/*
 * Lists the focus products from OrderVanSalesViewModel, lets the user search them, and moves on to
 * the selected-products screen. The view model is activity-scoped, so the adapter's picks join the
 * same orders as on the all-items screen. The list is reloaded from getFocusItems on every
 * onResume, and filterItems searches that loaded list.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavex.spro.R;
import com.norlavex.spro.databinding.ActivityOrderFocusUaeBinding;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.vanSales.adapter.ProductsAdapterVanSales;
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel;

import java.util.ArrayList;
import java.util.List;

public class FocusProductsVanSales extends Fragment {

    private ActivityOrderFocusUaeBinding binding;
    private OrderVanSalesViewModel orderUaeViewModel;
    /**
     * Focus list from the last onResume; filterItems reads it and never narrows it.
     */
    private List<OrderProduct> items;
    private ProductsAdapterVanSales itemsAdapter;
    private Context context;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityOrderFocusUaeBinding.inflate(getLayoutInflater());
        init();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means each return to the screen shows the current focus list and drops
        // any earlier search result.
        items = orderUaeViewModel.getFocusItems();
        if (items != null) {
            binding.tvCount.setText("Total: " + items.size());
            itemsAdapter.setItems(items);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the items already in the menu so that only the inflated search action remains.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = new SearchView(this.getContext());

        // COLLAPSE_ACTION_VIEW keeps the code-built SearchView as an icon until tapped.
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
            getActivity().setTitle("Focus Items");
        // Needed for onCreateOptionsMenu to be called for this fragment.
        this.setHasOptionsMenu(true);

        orderUaeViewModel = new ViewModelProvider(requireActivity())
                .get(OrderVanSalesViewModel.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setStackFromEnd(false);

        binding.listviewUae.setLayoutManager(linearLayoutManager);

        itemsAdapter = new ProductsAdapterVanSales(context, orderUaeViewModel);
        binding.listviewUae.setAdapter(itemsAdapter);
        // Unlike the all-items screen, Next does not check for an empty order; it stops only when
        // isNeedFocConfirm returns true.
        binding.btnNext.setOnClickListener(v -> {
            List<OrderProduct> items = orderUaeViewModel.getOrdersLD().getValue();
                if (!orderUaeViewModel.isNeedFocConfirm(context)) {
                    // Orders are updated and the state is set to 2 before navigating to the
                    // selected-products screen.
                    orderUaeViewModel.updateOrders();
                    orderUaeViewModel.setState(2);
                    Navigation.findNavController(binding.getRoot()).navigate(R.id.selectedProductsFragment);
                }
        });
    }

    /**
     * The name match ignores case but the SKU match does not, e.g. "cola" finds a name "Cola
     * 250ml". Nothing happens while the list is null or empty, even for an empty query.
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
            itemsAdapter.setItems(items);
            binding.tvCount.setText("Total: " + items.size());
            // An empty query already matches every item, but the full field list is set back
            // anyway, replacing the filtered copy just shown.
            if (query.isEmpty()){
                itemsAdapter.setItems(this.items);
                binding.tvCount.setText("Total: " + this.items.size());
            }
        }
    }
}
