/*
 * Shows only the promotional products (promoId or focPromoId above zero) from the activity-shared
 * OrderViewModel, and lets the user search them, switch between list and grid layouts, open a
 * product's details, or go on to the selected items. onCreateView inflates the binding, init
 * builds the adapter, wires the next button and loads data through fetchData, then resultListener
 * keeps the layout in step with the stored "is_list" flag. The items field holds the promo-only
 * master list; filterItems pushes subsets of it to the adapter. Every list change rewrites the
 * selected tab's title with the shown count.
 */
package com.norlavex.spro.order.view.product

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityOrderFromBinding
import com.norlavex.spro.order.adapter.ProductsAdapter
import com.norlavex.spro.order.interfaces.FilterableFragment
import com.norlavex.spro.order.interfaces.ProductInterface
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.viewLifecycleScope
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Implements ProductInterface to receive image clicks from ProductsAdapter and FilterableFragment
 * so the host can drive the search.
 */
class PromoProductsFragment : Fragment(), ProductInterface, FilterableFragment {


    private var binding: ActivityOrderFromBinding? = null
    private var orderViewModel: OrderViewModel? = null

    /**
     * The current promo-only list that searches filter from; fetchData or a category choice
     * replaces it.
     */
    private var items: MutableList<OrderProduct>? = null
    private var listAdapter: ProductsAdapter? = null
    private var context: Context? = null
    private var categories: List<String> = ArrayList()
    /**
     * When true, prepareCategorySpinner returns without touching the spinner.
     */
    private var isFiltering = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = ActivityOrderFromBinding.inflate(layoutInflater)
        // init must run first: it creates listAdapter, which switchViewMode passes the chosen mode
        // to.
        init()
        resultListener()
        return binding!!.root
    }

    private fun resultListener() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed;
        // distinctUntilChanged skips rebuilding the layout manager for a repeated value.
        viewLifecycleOwner.lifecycleScope.launch {
            // Observe the stored view mode, falling back to list view when unset or unreadable.
            store.repo.readBooleanFlow("is_list")
                .map { it ?: true }
                .catch { e ->
                    loge("DataStore Error reading key 'is_list': ${e.message}")
                    // After an error the flow completes, but the collector still receives list
                    // mode once.
                    emit(true)
                }
                .distinctUntilChanged()
                .collect { switchViewMode(it) }
        }
    }

    internal fun switchViewMode(isListView: Boolean) {
        loge(message = isListView, tag = "requestKey123")
        val layoutManager: RecyclerView.LayoutManager
        if (isListView) {
            layoutManager = LinearLayoutManager(context)
        } else {
            // Grid mode uses two columns.
            layoutManager = GridLayoutManager(context, 2)
        }
        // Swapping the layout manager re-lays out the current rows, and the adapter is told the
        // mode so rebound item views match it.
        binding!!.listviewUae.layoutManager = layoutManager
        listAdapter?.setListView(isListView)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clear existing options
        menu.clear()
        // Inflate the menu resource
        inflater.inflate(R.menu.search_menu, menu)

        // Get the MenuItem using its ID
        val searchItem = menu.findItem(R.id.action_search)
        // The SearchView is built in code and set as the item's action view; the collapse flag
        // lets it expand from and fold back into the menu icon.
        val searchView = SearchView(requireContext())
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchItem.setActionView(searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filtering runs on every keystroke, so submit needs no handling; returning false
            // leaves the SearchView's default behaviour in place.
            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(newText)
                return false
            }
        })

    }


    private fun init() {
        // If the fragment is not attached, init stops here and no adapter, listener or data is set
        // up.
        context = getContext() ?: return

        binding?.holderCategory?.gone()

        // Scoped to the activity, so picks made here are shared with the other fragments of the
        // order flow.
        orderViewModel = ViewModelProvider(requireActivity())[OrderViewModel::class.java]
        items = ArrayList()
        binding!!.spnCategory.root.hint = getString(R.string.category)
        listAdapter = ProductsAdapter(requireContext(), orderViewModel!!, this)
        binding!!.listviewUae.adapter = listAdapter


        // A one-off read applies the saved mode at startup; resultListener handles later changes.
        viewLifecycleScope.launch {
            val isListView = try {
                store.repo.readBoolean("is_list") ?: true
            } catch (e: Exception) {
                loge("DataStore Error reading key 'is_list': ${e.message}")
                true // Default to List View on error
            }

            val layoutManager: RecyclerView.LayoutManager
            if (isListView) {
                // --- List View Setup ---
                layoutManager = LinearLayoutManager(context)

                // Set stackFromEnd to false for normal list order.
                (layoutManager as LinearLayoutManager).stackFromEnd = false

            } else {
                // --- Grid View Setup ---
                layoutManager = GridLayoutManager(context, 2)
            }

            // Apply the chosen layout manager to the RecyclerView
            binding!!.listviewUae.layoutManager = layoutManager

            // Update the adapter's state so it can correctly
            // configure item views when it re-binds views.
            listAdapter!!.setListView(isListView)
        }


        binding!!.btnNext.setOnClickListener {
            // Navigation needs at least one picked order; otherwise a toast is shown.
            if (orderViewModel!!.ordersLD.value == null || orderViewModel!!.ordersLD.value!!.isEmpty()) {
                Utils.showToast(context, getString(R.string.you_did_not_pick_any_item))
                return@setOnClickListener
            }
            // When isNeedFocConfirm reports true, the click ends here without updating orders or
            // navigating.
            if (orderViewModel!!.isNeedFocConfirm(context)) {
                return@setOnClickListener
            }
            // Orders are updated before navigating so the selected-items screen sees them.
            orderViewModel!!.updateOrders()
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.navToSelectedItems)
        }
        fetchData()
    }

    // This method is responsible for filtering the product list based on the search string.
   fun filterItems(searchItem: String) {
        if (items != null) {
            if (items!!.size > 0) {
                val filterList: MutableList<OrderProduct> = ArrayList()
                for (product in items!!) {
                    // The name is matched case-insensitively in the default locale, but the SKU
                    // match is case-sensitive: "juice" finds "Mango Juice", while SKU "AB12"
                    // matches "AB" but not "ab".
                    if (product.product!!.name.lowercase(Locale.getDefault())
                            .contains(
                                searchItem.lowercase(Locale.getDefault())
                            ) || product.product!!.skuCode
                            .contains(searchItem)
                    ) {
                        filterList.add(product)
                    }
                }
                listAdapter!!.setItems(filterList)
                // Update tab text with new count for search results
                updateCurrentTabText(filterList.size)
            }
        }
        // An empty query restores the full list and count; it also passes the contains checks
        // above, since every string contains "".
        if (searchItem.isEmpty()) {
            if (items != null) listAdapter!!.setItems(items!!)
            // Update tab text with full count when search is cleared
            updateCurrentTabText(if (items != null) items!!.size else 0)
        }
    }

    fun fetchData() {

        // Starts from all categories and keeps only promotional items: focPromoId 3 with promoId 0
        // is kept, both zero is dropped.
        items = orderViewModel!!.getOrderItems("all")
        if (items != null) {
            val promoOnly = mutableListOf<OrderProduct>()
            for (i in items!!.indices) {
                if (items!![i].product!!.promoId > 0 || items!![i].product!!.focPromoId > 0) promoOnly.add(items!![i])
            }
            // Clearing and refilling keeps items as the same list instance rather than assigning
            // promoOnly.
            items!!.clear()
            items!!.addAll(promoOnly)
            updateCurrentTabText(if (items != null) items!!.size else 0)
            listAdapter!!.setItems(items!!)
        }
    }

    fun prepareCategorySpinner() {
        // When isFiltering is true, the spinner is left as it is.
        if (isFiltering) return
        // Load the categories and set them to the spinner
        categories = orderViewModel!!.categories
        if (categories.isNotEmpty()) {
            val adapter = ArrayAdapter(requireContext(), R.layout.row_spinner, categories)
            binding!!.spnCategory.autoComTv.setAdapter(adapter)
            binding!!.spnCategory.autoComTv.onItemClickListener =
                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    SpManager.saveSPInt("def_cat_pos", position)
                    // The chosen position is saved so the next spinner setup restores it, and the
                    // chosen category's items are reduced to promotional ones.
                    items = orderViewModel!!.getOrderItems(categories[position])
                    if (items != null) {
                        val promoOnly = mutableListOf<OrderProduct>()
                        for (i in items!!.indices) {
                            if (items!![i].product!!.promoId > 0 || items!![i].product!!.focPromoId > 0) promoOnly.add(items!![i])
                        }
                        items!!.clear()
                        items!!.addAll(promoOnly)
                        updateCurrentTabText(if (items != null) items!!.size else 0)
                        listAdapter!!.setItems(items!!)
                    }
                }
            // Restores the saved category; the bound check skips a stale index, such as saved
            // position 5 when only 3 categories exist.
            val position = SpManager.getIntValueFromPref("def_cat_pos", 0)
            if (position < categories.size) {
                binding!!.spnCategory.autoComTv.setText(categories[position], false)
                items = orderViewModel!!.getOrderItems(categories[position])
                if (items != null) {
                    updateCurrentTabText(if (items != null) items!!.size else 0)
                    listAdapter!!.setItems(items!!)
                }
            }
        }
    }

    override fun onProductImageClick(item: OrderProduct) {
        val bundle = Bundle()
        // The whole product is passed as JSON under "product_item" for the details screen to read
        // back.
        bundle.putString("product_item", Gson().toJson(item))
        Navigation.findNavController(binding!!.root)
            .navigate(R.id.action_productsFragment_to_productDetailsFragment, bundle)
    }

    /**
     * Search from the host uses the same path as the menu's SearchView.
     */
    override fun filter(query: String) {
        filterItems(query)
    }

    override fun onCalculateTotalCount() {

    }

    // Appends the item count to the title of the selected tab
    private fun updateCurrentTabText(count: Int) {
        // Looks up the TabLayout in the hosting activity and does nothing if it or the selected
        // tab is missing.
        activity?.findViewById<TabLayout>(R.id.tabLayout)?.let { tabLayout ->
            tabLayout.getTabAt(tabLayout.selectedTabPosition)?.apply {
                // The old count is cut off before appending the new one: "Promo (12)" with count 3
                // becomes "Promo (3)", and "Promo" becomes "Promo (3)".
                text = "${text.toString().substringBefore(" (")} ($count)"
            }
        }
    }
}
