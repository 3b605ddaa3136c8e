/*
 * Shows the order's products for one chosen category in a RecyclerView that switches between a
 * one-column list and a two-column grid, based on a stored "is_list" flag, and lets the user
 * narrow the products with a search query. The category dropdown loads items from the
 * activity-scoped OrderViewModel. Every load or filter rewrites the adapter contents, the selected
 * tab's count and the toolbar title. Search text arrives from the fragment's own menu SearchView
 * or through filter(), and while a non-empty query is active, the category reload in onResume is
 * skipped so the results survive. The Next button passes the picked orders to the view model
 * before it navigates to the selected-items screen.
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
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.getViewLifecycleScope
import com.velsator.core.utils.loge
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AllProductsFragment : Fragment() , ProductInterface, FilterableFragment{

    /**
     * Set in onCreateView before init runs, which the !! uses throughout rely on.
     */
    private var binding: ActivityOrderFromBinding? = null
    private var listAdapter: ProductsAdapter? = null
    /**
     * Holds the full, unfiltered list of the current category: filterItems searches it and
     * restores from it when the query empties, so filtered results are never written back here.
     */
    private var items: List<OrderProduct>? = null
    private var orderViewModel: OrderViewModel? = null
    /**
     * True while a search has been applied; prepareCategorySpinner checks it so that onResume does
     * not overwrite the search results with the whole category.
     */
    private var isFiltering: Boolean = false

    private var categories: List<String> = java.util.ArrayList<String>()

    /**
     * Filled by init; when the fragment has no context, init stops before any setup.
     */
    private var context: Context? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityOrderFromBinding.inflate(layoutInflater)
        isFiltering = false
        // init must come first because it creates listAdapter, which switchViewMode in the flow
        // collector passes the mode to.
        init()
        resultListener()
        return binding!!.root
    }

    private fun resultListener() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing value or a read error both fall back to list mode, and
            // distinctUntilChanged re-lays out the list only when the flag actually changes.
            store.repo.readBooleanFlow("is_list")
                .map { it ?: true }
                .catch { e ->
                    "DataStore Error reading key 'is_list': ${e.message}".loge()
                    emit(true)
                }
                .distinctUntilChanged()
                .collect { viewList ->
                    switchViewMode(viewList)
                }
        }
    }

    /**
     * Swaps the layout manager (true gives a vertical list, false a two-column grid) and tells the
     * adapter the same mode so both stay in step.
     */
    fun switchViewMode(viewList: Boolean) {
        viewList.loge("requestKey123")
        binding!!.listviewUae.layoutManager =
            if (viewList) LinearLayoutManager(this@AllProductsFragment.context) else GridLayoutManager(
                this@AllProductsFragment.context, 2
            )
        listAdapter?.setListView(viewList)
    }

    override fun onResume() {
        super.onResume()
        prepareCategorySpinner()
    }

    private fun init() {
        context = getContext() ?: return
        if (activity != null) {
            activity?.setTitle(getString(R.string.all_items))
        }
        setHasOptionsMenu(true)

        binding?.holderCategory?.showWithFadeInAnimation()
        // Scoped to the activity, so order state, categories and planner flags are shared with the
        // other screens of the same activity.
        orderViewModel = ViewModelProvider(requireActivity()).get(
            OrderViewModel::class.java
        )

        orderViewModel!!.isFromPlanner.loge("faamfoaghao")
        orderViewModel!!.triggerForExit.loge("faamfoaghao")
        // Coming back from the planner with the exit flag set makes this screen pop itself; both
        // flags are reset first so the next visit does not pop again.
        if (orderViewModel!!.isFromPlanner == 1 && orderViewModel!!.triggerForExit) {
            orderViewModel!!.isFromPlanner = 0
            orderViewModel!!.triggerForExit = false
            findNavController().popBackStack()
        }
        items = java.util.ArrayList<OrderProduct>()


        binding!!.spnCategory.root.hint = getString(R.string.category)
        listAdapter = ProductsAdapter(requireContext(), orderViewModel!!, this)
        binding!!.listviewUae.adapter = listAdapter


        // A one-shot read that sets the first layout; the flow in resultListener applies the same
        // value again on its first emission.
        getViewLifecycleScope(this).launch {
            val isList =
                try {
                    store.repo.readBoolean("is_list") ?: true
                } catch (e: Exception) {
                    "DataStore Error reading key 'is_list': ${e.message}".loge()
                    true
                }

            if (isList) {
                val layoutManager = LinearLayoutManager(this@AllProductsFragment.context)
                // Keeps the first product at the top instead of anchoring the list at its end.
                layoutManager.stackFromEnd = false
                binding!!.listviewUae.layoutManager = layoutManager
            }else{
                binding!!.listviewUae.layoutManager = GridLayoutManager(this@AllProductsFragment.context, 2)
            }
            listAdapter!!.setListView(isList)
        }


        binding!!.btnNext.setOnClickListener {
            // Requires at least one picked order; when isNeedFocConfirm reports true, the button
            // does nothing further here.
            if (orderViewModel!!.ordersLD.value != null && orderViewModel!!.ordersLD.value!!
                    .isNotEmpty()
            ) {
                if (!orderViewModel!!.isNeedFocConfirm(context)) {
                    orderViewModel!!.updateOrders()
                    Navigation.findNavController(binding!!.root)
                        .navigate(R.id.navToSelectedItems)
                }
            } else Utils.showToast(
                context,
                getString(R.string.you_did_not_pick_any_item)
            )
        }
        // Also runs from onResume, so the category list reloads on every return to this screen.
        prepareCategorySpinner()
    }


    /**
     * Name and itemTag match case-insensitively, but skuCode is case-sensitive: query "ab" matches
     * the name "Tab Pack" but not the SKU "AB12". An empty query matches every item, and the
     * second block then clears the filter state.
     */
    fun filterItems(searchItem: String) {
        isFiltering = true
        if ((items != null) && (!items!!.isEmpty())) {
            val searchResults: MutableList<OrderProduct> = java.util.ArrayList<OrderProduct>()
            for (item in items!!) {
                // Assumes every item carries a product.
                if (item.product!!.name.lowercase(Locale.getDefault())
                        .contains(searchItem.lowercase(Locale.getDefault()))
                    || item.product!!.skuCode.contains(searchItem) ||
                    item.product!!.itemTag.lowercase(Locale.ROOT).contains(searchItem.lowercase(Locale.ROOT))
                ) searchResults.add(item)
            }
            listAdapter!!.setItems(searchResults)

            updateCurrentTabText(searchResults.size)
            updateToolbarTitle(searchResults.size)
        }
        // Clearing the query restores the full category list and its counts.
        if (searchItem.isEmpty()) {
            isFiltering = false
            items?.let { listAdapter!!.setItems(it) }
            updateCurrentTabText(items!!.size)
            updateToolbarTitle(items!!.size)
        }
    }

    override fun onCalculateTotalCount() {
    }

    /**
     * Does nothing while a search is active or the view model has no categories. The chosen index
     * is stored as "def_cat_pos" and restored; a stored index of 5 with only 3 categories loads
     * nothing.
     */
    fun prepareCategorySpinner() {
        isFiltering.loge("isFiltering")
        if (!isFiltering) {
            categories = orderViewModel!!.categories
            if (!categories.isEmpty()) {
                val adapter = ArrayAdapter<String>(
                    requireContext(),
                    R.layout.row_spinner, categories
                )
                binding!!.spnCategory.autoComTv.setAdapter(adapter)

                binding!!.spnCategory.autoComTv.onItemClickListener =
                    AdapterView.OnItemClickListener { adapterView, view, i, l ->
                        SpManager.saveSPInt("def_cat_pos", i)
                        // Replaces the base list with the new category and shows it unfiltered.
                        items = orderViewModel!!.getOrderItems(categories[i])
                        if (items != null) {
                            updateCurrentTabText(items!!.size)
                            updateToolbarTitle(items!!.size)
                            listAdapter!!.setItems(items!!)
                        }
                    }

                val pos = SpManager.getIntValueFromPref("def_cat_pos", 0)
                if (pos < categories.size) {
                    // Passing false sets the text without triggering the dropdown's own suggestion
                    // filtering.
                    binding!!.spnCategory.autoComTv.setText(categories[pos], false)
                    items = orderViewModel!!.getOrderItems(categories[pos])

                    if (items != null) {
                        updateCurrentTabText(items!!.size)
                        updateToolbarTitle(items!!.size)
                        listAdapter!!.setItems(items!!)
                    }
                }
            }
        }
    }

    override fun onProductImageClick(item: OrderProduct) {
        val bundle = Bundle()
        // Serialises the whole OrderProduct to JSON under "product_item" for the details screen.
        val product = Gson().toJson(item)
        bundle.putString("product_item", product)
        Navigation.findNavController(binding!!.root)
            .navigate(R.id.action_productsFragment_to_productDetailsFragment, bundle)
    }


    override fun filter(query: String) {
        query.loge("filterableFragment")
        filterItems(query)
    }

    private fun updateCurrentTabText(count: Int) {
        // Returns silently when the activity has no tab layout or no tab is selected.
        val tabLayout = activity?.findViewById<TabLayout>(R.id.tabLayout) ?: return
        val currentTab = tabLayout.getTabAt(tabLayout.selectedTabPosition) ?: return
        // Strips any earlier count so the counts don't stack: "Tablets (12)" becomes "Tablets" and
        // then "Tablets (5)".
        val baseTitle = currentTab.text.toString().substringBefore(" (")
        currentTab.text = "$baseTitle ($count)"
    }

    private fun updateToolbarTitle(count: Int) {
        activity?.setTitle(getString(R.string.all_items) + " ($count)")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Removes items already added by the activity before this fragment's menu is inflated.
        menu.clear()
        inflater.inflate(R.menu.order_item_page_menu, menu)

        val itemSearch = menu.findItem(R.id.action_search)
        val itemPrescriptions = menu.findItem(R.id.action_prescribed)
        // A new SearchView is built each time the menu is created, so its listener always points
        // at this fragment.
        val searchView = SearchView(getContext())

        // Show the search item when there is room and let its view collapse into the item
        itemSearch.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW or MenuItem.SHOW_AS_ACTION_IF_ROOM)

        itemSearch.actionView = searchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the submit to the SearchView's default handling;
                // filtering already happens on every text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters on every keystroke and assumes the new text is never null.
                filterItems(newText!!)
                return false
            }
        })

        // Opens the prescribed-products screen and consumes the click.
        itemPrescriptions.setOnMenuItemClickListener {
            findNavController().navigate(R.id.prescribedProductsFragment)
            true
        }
    }

}
