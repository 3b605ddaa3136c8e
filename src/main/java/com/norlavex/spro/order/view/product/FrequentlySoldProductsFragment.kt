/*
 * Shows the products an outlet buys most often, as a list or a two-column grid, and lets the user
 * narrow them by search text or category before moving on to the selected-items screen.
 * onCreateView runs init first, which sets up the binding, the activity-scoped OrderViewModel, the
 * adapter, the layout, the Next button and the category spinner. It then runs fetchData, which
 * cuts the view model's "all" items down to the products the API returns, and resultListener,
 * which keeps the layout in step with the stored "is_list" flag. The items field holds the current
 * base list: searching filters it into the adapter without changing it, while picking a category
 * replaces it. Every change rewrites the selected tab's title with the shown count.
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
import android.widget.ArrayAdapter
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityOrderFromBinding
import com.norlavex.spro.order.adapter.ProductsAdapter
import com.norlavex.spro.order.interfaces.FilterableFragment
import com.norlavex.spro.order.interfaces.ProductInterface
import com.norlavex.spro.order.model.FrequentProduct
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.velsator.core.user
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.viewLifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class FrequentlySoldProductsFragment : Fragment(), ProductInterface, FilterableFragment {

    private var context: Context? = null
    /**
     * While true, prepareCategorySpinner leaves the spinner's adapter and listener as they are.
     */
    private var isFiltering: Boolean = false

    private var binding: ActivityOrderFromBinding? = null

    private var listAdapter: ProductsAdapter? = null

    /**
     * Base list for searches; init starts it empty, and fetchData or a category pick replaces it.
     */
    private var items: MutableList<OrderProduct>? = null

    private var categories: List<String?> = ArrayList()
    private lateinit var orderViewModel: OrderViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityOrderFromBinding.inflate(
            layoutInflater
        )
        // init must run first because it sets orderViewModel and listAdapter, which fetchData and
        // the later callbacks dereference with !!.
        init()
        fetchData()
        resultListener()
        return binding!!.root
    }

    private fun fetchData() {
        // When offline only a toast is shown, so items stays the empty list from init.
        if (User.getInstance().isConnectedToInternet()) {
            DialogManager.showProgressDialog(requireContext())
            val apiInterface: ApiInterface = ApiInterface.create()
            // The request is keyed by country, employee, slgp, dealer and the selected outlet, so
            // selectedOutlet must already be set or the !! throws.
            apiInterface.fetchOutletFrequentProducts(
                user.countryId,
                user.empId,
                user.slgpId,
                User.getInstance().dealerId,
                orderViewModel.selectedOutlet!!.id
            ).enqueue(object : Callback<FrequentProduct> {
                override fun onResponse(call: Call<FrequentProduct>, response: Response<FrequentProduct>) {
                    DialogManager.hideProgressDialog()
                    // A null body or success == false only hides the dialog and leaves the list
                    // unchanged.
                    if (response.body() != null && response.body()!!.success) {
                        val data = response.body()?.data ?: emptyList()
                        // Example: if "all" yields products with ids 1, 2 and 3 and the response
                        // holds amimId 2 and 3, the list shrinks to 2 and 3 and the tab shows
                        // "(2)". An empty response clears the list to zero. The list from
                        // getOrderItems is edited in place rather than replaced.
                        items = orderViewModel.getOrderItems("all")
                        items?.let { itemList ->
                            val filteredItems = itemList.filter { item ->
                                data.any { it.amimId == item.product?.id }
                            }
                            itemList.clear()  // Clear the original list
                            itemList.addAll(filteredItems)
                            items?.let{
                                updateCurrentTabText(it.size)
                            }
                            listAdapter!!.setItems(items!!)
                        }
                    }
                }

                override fun onFailure(call: Call<FrequentProduct>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed : " + t.message)
                }
            })
        } else Utils.showToast(requireContext(), "Please connect to internet first")
    }

    private fun resultListener() {
        // Follows the stored list/grid preference and switches the layout on change
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing key maps to true (list view), and a read error emits true.
            // distinctUntilChanged keeps a repeated value from rebuilding the layout manager.
            store.repo.readBooleanFlow("is_list")
                .map { it ?: true }
                .catch { e ->
                    loge("DataStore Error reading key 'is_list': ${e.message}")
                    emit(true)
                }
                .distinctUntilChanged()
                .collect { isListView -> switchViewMode(isListView) }
        }
    }

    /**
     * A new layout manager is built on every call, and the adapter is told the mode so its rows
     * match the layout.
     */
    fun switchViewMode(isListView: Boolean) {
        loge(isListView, "requestKey123")
        binding!!.listviewUae.layoutManager = if (isListView) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(context, 2)
        }
        listAdapter?.setListView(isListView)
    }

    override fun onResume() {
        super.onResume()
        // Categories are read again on each resume, so changes made while the fragment was paused
        // appear in the spinner.
        prepareCategorySpinner()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Drops any entries already in the menu so that only the search menu is shown.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val actionBar = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())
        actionBar.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        actionBar.setActionView(searchView)
        // Both callbacks return false, which leaves the SearchView's default handling in place;
        // only text changes trigger filtering.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                // on below line we are calling a method
                // to filter our recycler view.
                filterItems(newText)
                return false
            }
        })
    }

    private fun init() {
        context = getContext()
        if (context == null) return
        binding?.holderCategory?.gone()
        // Scoped to the activity, so orders and the selected outlet are shared with the other
        // screens of this flow.
        orderViewModel = ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)

        items = ArrayList()
        binding!!.spnCategory.root.setHint(getString(R.string.category))
        listAdapter = ProductsAdapter(requireContext(), orderViewModel, this)
        binding!!.listviewUae.adapter = listAdapter

        // Applies the stored layout once at startup with the same default of true; resultListener
        // then applies it again and follows any later changes.
        viewLifecycleScope.launch {
            val isListView: Boolean = try {
                store.repo.readBoolean("is_list") ?: true
            } catch (e: Exception) {
                loge("DataStore Error reading key 'is_list': ${e.message}")
                true
            }

            if(isListView) {
                val llm = LinearLayoutManager(context)
                llm.stackFromEnd = false

                binding!!.listviewUae.layoutManager = llm
            }
            else binding!!.listviewUae.layoutManager = GridLayoutManager(context, 2)
            listAdapter!!.setListView(isListView)
        }

        binding!!.btnNext.setOnClickListener {

            // At least one order is needed. When isNeedFocConfirm returns true, nothing further
            // happens here.
            if ((orderViewModel.ordersLD.value == null || orderViewModel.ordersLD.value!!.isEmpty()))
                Utils.showToast(
                    context, getString(R.string.you_did_not_pick_any_item)
                )
            else if (!orderViewModel.isNeedFocConfirm(context)) {
                // Orders are updated before navigating so the next screen sees the current
                // selection.
                orderViewModel.updateOrders()
                Navigation.findNavController(binding!!.root)
                    .navigate(R.id.navToSelectedItems)
            }
        }

        prepareCategorySpinner()
    }

    /**
     * Names match case-insensitively in the default locale, while SKU codes match
     * case-sensitively. For example, "cola" matches the name "Coca COLA", but "ab12" does not
     * match the SKU "AB12".
     */
    fun filterItems(searchItem: String) {
        if ((items != null)) {
            if (items!!.size > 0) {
                val filteredList: ArrayList<OrderProduct> =
                    ArrayList()
                for (item in items!!) {

                    // checking if the entered string matched with any item of our recycler view.
                    if (item.product!!.name.lowercase(Locale.getDefault())
                            .contains(searchItem.lowercase(Locale.getDefault()))
                        ||
                        item.product!!.skuCode.contains(searchItem)
                    ) {
                        // if the item is matched we are
                        // adding it to our filtered list.
                        filteredList.add(item)
                    }
                }

                listAdapter!!.setItems(filteredList)
                updateCurrentTabText(filteredList.size)
            }
        }
        // An empty query restores the whole base list and its count. With a null list the count is
        // 0.
        if (searchItem.isEmpty()) {
            if (items != null) listAdapter!!.setItems(items!!)
            updateCurrentTabText(items?.size ?: 0)
        }
    }

    fun prepareCategorySpinner() {
        if (!isFiltering) {
            // With no categories the spinner gets no adapter, so it offers nothing to pick.
            categories = orderViewModel.categories
            if (categories.isNotEmpty()) {
                val autoCompleteAdapter =
                    ArrayAdapter<String>(
                        requireContext(),
                        R.layout.row_spinner,
                        categories as List<String>
                    )


                binding!!.spnCategory.autoComTv.setAdapter(autoCompleteAdapter)
                binding!!.spnCategory.autoComTv.setOnItemClickListener { _, _, position, _ ->

                    SpManager.saveSPInt("def_cat_pos", position)
                    items = orderViewModel.getOrderItems(categories[position])

                    items?.let{
                        updateCurrentTabText(it.size)
                        listAdapter!!.setItems(items!!)
                    }

                }
            }
        }
    }

    override fun onProductImageClick(item: OrderProduct) {

        val bundle = Bundle()
        // The product is serialized with Gson under "product_item" for the details screen to read
        // back.
        bundle.putString("product_item", Gson().toJson(item))
        Navigation.findNavController(binding!!.root)
            .navigate(R.id.action_productsFragment_to_productDetailsFragment, bundle)
    }

    /**
     * Required by ProductInterface; this screen keeps no total, so the body is empty.
     */
    override fun onCalculateTotalCount() {
    }

    /**
     * Entry point for FilterableFragment callers, which filter the same way as typing into the
     * search box.
     */
    override fun filter(query: String) {
        filterItems(query)
    }

    private fun updateCurrentTabText(count:Int) {
        (activity?.findViewById<TabLayout?>(R.id.tabLayout))?.let { tabLayout ->
            tabLayout.getTabAt(tabLayout.selectedTabPosition)?.apply {
                // Any previous count is stripped before the new one is added, so "Frequent (12)"
                // becomes "Frequent (5)" rather than "Frequent (12) (5)". If the activity has no
                // tabLayout, nothing changes.
                val currentTitle = text.toString().substringBefore(" (")
                text = "$currentTitle ($count)"
            }
        }

    }
}
