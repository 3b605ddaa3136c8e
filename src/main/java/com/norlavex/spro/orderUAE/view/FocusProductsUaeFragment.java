/*
 * Lists the focus products for the current order, lets the user search them from the toolbar and
 * moves on to the selected-products screen. The list is reloaded from the activity-scoped
 * OrderUaeViewModel each time the fragment resumes. ProductsUaeAdapter shares that view model and
 * calls back through ProductInterface for image taps and count updates. Searching filters the
 * loaded list in memory without changing it.
 */
package com.norlavex.spro.orderUAE.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.databinding.ActivityOrderFocusUaeBinding;
import com.norlavex.spro.order.interfaces.ProductInterface;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.adapter.ProductsUaeAdapter;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;

import java.util.ArrayList;
import java.util.List;

public class FocusProductsUaeFragment extends Fragment implements ProductInterface {

    private ActivityOrderFocusUaeBinding binding;
    /**
     * Full list from the last onResume; filtered results are handed only to the adapter and never
     * stored here.
     */
    private List<OrderProduct> items;
    private ProductsUaeAdapter itemsAdapter;
    private Context context;
    private OrderUaeViewModel orderUaeViewModel;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityOrderFocusUaeBinding.inflate(getLayoutInflater());
        init();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume so changes made on other screens show up; when this returns
        // null, the adapter keeps what it showed before.
        items = orderUaeViewModel.getFocusItems(requireContext());

        if(items != null) {
            calculateCount();
            itemsAdapter.setItems(items);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items other components added, so only the search action is shown.
        menu.clear();

        inflater.inflate(R.menu.search_menu, menu);

        MenuItem mSearch = menu.findItem(R.id.action_search);
        SearchView mSearchView = new SearchView(getContext());
        mSearch.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS|MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        mSearch.setActionView(mSearchView);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                filterItems(newText);
                // Returning false leaves the event to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    private void init() {
        context = getContext();
        // Returns before any setup when the fragment has no context, leaving the view model and
        // adapter null.
        if (context == null) return;
        if (getActivity() != null) getActivity().setTitle("Focus Items");
        setHasOptionsMenu(true);

        orderUaeViewModel = new ViewModelProvider(requireActivity()).get(OrderUaeViewModel.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setStackFromEnd(false);

        binding.listviewUae.setLayoutManager(linearLayoutManager);

        itemsAdapter = new ProductsUaeAdapter(context,orderUaeViewModel,this);

        binding.listviewUae.setAdapter(itemsAdapter);


        binding.btnNext.setOnClickListener(v -> {
            List<OrderProduct> orders = orderUaeViewModel.getOrdersLD().getValue();

            // Only move on when no free-goods confirmation is pending
            if(!orderUaeViewModel.isNeedFocConfirm(context))
            {
                // Orders are updated and the view model state is set to 2 before navigating to the
                // selected products screen.
                orderUaeViewModel.updateOrders("focus:btnNext::click");
                orderUaeViewModel.setState(2);
                Navigation.findNavController(binding.getRoot()).navigate(R.id.selectedProductsFragment);
            }

        });
    }




    /**
     * Keeps a product when its name contains the key ignoring case, or its SKU code contains the
     * key exactly as typed; for example, key "ab" matches the name "Cabbage" but not the SKU
     * "AB12". Does nothing when no items are loaded.
     */
    void filterItems(String key) {
        if (items != null && items.size() > 0) {
            List<OrderProduct> filterList = new ArrayList<>();

            for (OrderProduct product : items) {
                if (product.getProduct().getName().toLowerCase().contains(key.toLowerCase()) || product.getProduct().getSkuCode().contains(key)) {
                    filterList.add(product);
                }
            }
            itemsAdapter.setItems(filterList);
            calculateCount();

            // An empty key restores the full list, which every product would already match,
            // because any string contains the empty string.
            if (key.isEmpty()) {
                itemsAdapter.setItems(items);
                calculateCount();
            }
        }
    }

    /**
     * The total shown is always the size of the full list, not of the filtered one, and the
     * selection count is hidden.
     */
    private void calculateCount() {
        binding.tvSelectionCount.setVisibility(View.GONE);
        binding.tvCount.setText("Total: " + items.size());

    }


    @Override
    public void onProductImageClick(OrderProduct product) {
        Bundle bundle = new Bundle();
        bundle.putString("product_item", new Gson().toJson(product));
        Navigation.findNavController(binding.getRoot()).navigate(R.id.action_productsFragment_to_productDetailsFragment2, bundle);
    }

    @Override
    public void onCalculateTotalCount() {
        calculateCount();
    }


}
