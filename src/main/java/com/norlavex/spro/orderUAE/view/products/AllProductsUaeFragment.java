/*
 * Shows the product list of the order flow for one category at a time, with a text search on top,
 * and starts the step to the selected-products screen. All order state lives in an
 * OrderUaeViewModel scoped to the activity, so other screens that use the same view model see the
 * same picks. init wires the view model, list adapter and Next button and builds the category
 * dropdown. The dropdown is rebuilt again in onResume and whenever the view model's orders-changed
 * flag turns true. The chosen category is saved under "def_cat" and restored the next time the
 * dropdown is built.
 */
package com.norlavex.spro.orderUAE.view.products;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.pref.SpManager;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityOrderFromUaeBinding;
import com.norlavex.spro.order.interfaces.ProductInterface;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.adapter.ProductsUaeAdapter;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllProductsUaeFragment extends Fragment implements ProductInterface {
    private ActivityOrderFromUaeBinding binding;
    private Context context;
    private ProductsUaeAdapter listAdapter;
    private OrderUaeViewModel orderUaeViewModel;
    private List<String> categories = new ArrayList<>();
    private List<OrderProduct> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityOrderFromUaeBinding.inflate(getLayoutInflater());
        // init must run after inflation because it touches views of binding; if the fragment has
        // no context, init returns before wiring anything.
        init();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        prepareCategorySpinner();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items already in the menu, so only the search action from
        // search_menu is shown.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
        final MenuItem searchViewItem = menu.findItem(R.id.action_search);

        // The SearchView is built in code and set as the item's action view; the collapse flag
        // lets it expand in the bar when tapped.
        SearchView searchView = new SearchView(getContext());
        searchViewItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchViewItem.setActionView(searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every keystroke; returning false leaves any default handling
                // of the event in place.
                filterItems(newText);
                return false;
            }

        });
    }
    private void init() {
        context = getContext();
        if(context == null) return;

        if(getActivity() != null)
            getActivity().setTitle(getString(R.string.all_items));
        setHasOptionsMenu(true);
        // Scoped to the activity, so PromotionFragment and this screen share one OrderUaeViewModel
        // and its orders.
        orderUaeViewModel = new ViewModelProvider(requireActivity()).get(OrderUaeViewModel.class);
        this.items =new ArrayList<>();

        // The observer is tied to the fragment view's lifecycle and rebuilds the list only when the
        // flag is true.
        orderUaeViewModel.getOrdersLDChanged().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                prepareCategorySpinner();
            }
        });

        binding.spnCategory.getRoot().setHint(getString(R.string.category));

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setStackFromEnd(false);
        binding.listviewUae.setLayoutManager(llm);
        listAdapter = new ProductsUaeAdapter(context, orderUaeViewModel, this);
        binding.listviewUae.setAdapter(listAdapter);

        binding.btnNext.setOnClickListener(view -> {
            // Next is refused while the picked-orders list is null or empty.
            if(orderUaeViewModel.getOrdersLD().getValue() == null || orderUaeViewModel.getOrdersLD().getValue().isEmpty()){
                Utils.showToast(context, getString(R.string.you_did_not_pick_any_item));
                return;
            }
            // When isNeedFocConfirm returns true, nothing else happens here. Otherwise the orders
            // are committed, the state is set to 2 and the app moves to the selected-products
            // screen.
            if(!orderUaeViewModel.isNeedFocConfirm(context)){
                orderUaeViewModel.updateOrders("AllProduct btnNext::click");
                orderUaeViewModel.setState(2);
                Navigation.findNavController(binding.getRoot()).navigate(R.id.selectedProductsFragment);
            }
        });

        prepareCategorySpinner();

    }

    /**
     * Matches a product when its name contains the text ignoring case, or its SKU code contains
     * the text exactly as typed. For example, "juice" matches a name "Mango Juice". Empty text
     * matches everything and also restores the full items list. When items is empty, only that
     * reset branch can run.
     */
    void filterItems(String newText) {
        if(items != null && items.size() > 0){
            List<OrderProduct> filteredData = new ArrayList<>();
            for (OrderProduct oi : items) {
                if(oi.getProduct().getName().toLowerCase().contains(newText.toLowerCase()) || oi.getProduct().getSkuCode().contains(newText)) {
                    filteredData.add(oi);
                }
            }
            listAdapter.setItems(filteredData);
            calculateCount();
        }
        if(newText.isEmpty()){
            listAdapter.setItems(items);
            calculateCount();
        }

    }

    /**
     * Empty; the count shown here is refreshed by calculateCount instead.
     */
    @Override
    public void onCalculateTotalCount() {
    }

    /**
     * Hides the selection count and shows the size of the items field with the "total" label.
     */
    private void calculateCount() {
        binding.tvSelectionCount.setVisibility(View.GONE);
        binding.tvCount.setText(getString(R.string.total_) + " " + items.size());
    }

    /**
     * Does nothing when the view model has no categories. Otherwise it sets the dropdown adapter
     * and its click handler, then loads the saved or default category.
     */
    public void prepareCategorySpinner() {
        categories = orderUaeViewModel.getCategories();

        if(!categories.isEmpty()) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.row_spinner, categories);
            binding.spnCategory.autoComTv.setAdapter(arrayAdapter);

            binding.spnCategory.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
                // Saved so the same category is preselected the next time the dropdown is built
                // outside edit mode.
                SpManager.INSTANCE.saveSPString("def_cat", categories.get(position));
                this.items = orderUaeViewModel.getOrderItems(categories.get(position));
                if(items != null){
                    // "Promo Items" keeps only products with a promoId or focPromoId above zero.
                    // For example, promoId 0 with focPromoId 7 is kept, but 0 and 0 is dropped.
                    if(categories.get(position).equals("Promo Items")){
                        List<OrderProduct> promoItems = new ArrayList<>();
                        for (int i=0; i<items.size(); i++){
                            OrderProduct item = items.get(i);
                            if (item.getProduct().getPromoId()>0 || item.getProduct().getFocPromoId()>0){
                                promoItems.add(item);
                            }
                        }
                        this.items = promoItems;
                        calculateCount();
                        listAdapter.setItems(promoItems);
                        return;
                    }
                    if(Boolean.TRUE.equals(orderUaeViewModel.isEditIntent())){
                        // Comparing key2 to key1 puts picked products first. Collections.sort is
                        // stable, so the order within the picked and unpicked groups is kept. The
                        // list returned by getOrderItems is sorted in place.
                        Collections.sort(items, (key1, key2) -> Boolean.compare(key2.isPicked(), key1.isPicked()));
                    }

                    calculateCount();
                    listAdapter.setItems(items);
                }
            });

            // "All" is used when no category has been saved yet.
            String defaultCat = SpManager.INSTANCE.getSpString("def_cat", "All");
            // In edit mode always start from the full list
            String lastSelectedCat = Boolean.TRUE.equals(orderUaeViewModel.isEditIntent()) ? "All" : defaultCat;
            // Passing false keeps the field from filtering or opening its dropdown. Setting text
            // this way does not fire the item click handler, so the same list logic is repeated
            // below.
            binding.spnCategory.autoComTv.setText(lastSelectedCat, false);

            // Same path as a click: promo filtering, edit-mode sorting, count, then the adapter is
            // updated.
            items = orderUaeViewModel.getOrderItems(lastSelectedCat);
            if(items != null) {
                if(lastSelectedCat.equals("Promo Items")){
                    List<OrderProduct> promoItems = new ArrayList<>();
                    for (int i=0; i<items.size(); i++){
                        OrderProduct item = items.get(i);
                        if (item.getProduct().getPromoId()>0 || item.getProduct().getFocPromoId()>0){
                            promoItems.add(item);
                        }
                    }

                    items = promoItems;
                    calculateCount();
                    listAdapter.setItems(promoItems);
                    return;
                }
                if(Boolean.TRUE.equals(orderUaeViewModel.isEditIntent())) {
                    Collections.sort(items, (key1, key2) -> Boolean.compare(key2.isPicked(), key1.isPicked()));
                }
                calculateCount();

                if (listAdapter != null && items != null)
                    listAdapter.setItems(items);
            }
        }
    }

    @Override
    public void onProductImageClick(OrderProduct orderProduct) {
        Bundle bundle = new Bundle();
        // The tapped product is passed to the details screen as JSON under "product_item".
        bundle.putString("product_item", new Gson().toJson(orderProduct));
        Navigation.findNavController(binding.getRoot()).navigate(R.id.action_productsFragment_to_productDetailsFragment2, bundle);
    }
}
