/*
 * Shows a paged shop report that can be filtered by SR, shop category and route type, with a
 * debounced text search in the toolbar. The activity-scoped DmsVM loads the SR and category lists,
 * and their observers fill the spinner item lists used by three multi-select dialogs. Confirming a
 * dialog stores the selection as a comma-separated id string and calls fetchPagedData with all
 * three current filters, which feeds the view model's paging flow into the adapter. A flow on the
 * stored language setting re-applies the translated hints and title.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.onClick
import com.norlavex.spro.databinding.FragmentDmsShopWiseReportBinding
import com.norlavex.spro.dmsAdvance.view.report.adapters.CatWiseShopAdapterPaged
import com.norlavex.spro.dmsAdvance.view.report.dialog.CustomDialogFragment
import com.norlavex.spro.dmsAdvance.view.report.model.SpinnerItem
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.norlavex.spro.spaceManagement.model.ShopCategory
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class DmsCatWiseShopFragment : Fragment(R.layout.fragment_dms_shop_wise_report) {

    val binding: FragmentDmsShopWiseReportBinding by viewBinding(FragmentDmsShopWiseReportBinding::bind)
    /**
     * Built from the activity's ViewModelProvider, so this DmsVM instance is shared with any other
     * fragment of the same activity.
     */
    private val dmsVM: DmsVM by lazy {
        ViewModelProvider(requireActivity())[DmsVM::class.java]
    }
    /**
     * Changed in place and never reassigned, so the list given to the category dialog in init is
     * the same list the observer fills later.
     */
    private val shopCategorySpinnerItems = mutableListOf<SpinnerItem>()
    private val srSpinnerItems = mutableListOf<SpinnerItem>()

    internal val mAdapter by lazy { CatWiseShopAdapterPaged() }

    /**
     * Holds comma-separated SR ids. It stays empty until the SR dialog is confirmed and is sent
     * empty to the query until then.
     */
    private var srEmpIdList: String = ""
    private var categoryIdList = ""

    private var routeTypeList = ""

    private var pagedDataJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.shop_wise_report)
        setHasOptionsMenu(true)

        init()
        initObservers()
        setupRv()
    }

    private fun initObservers() {
        dmsVM.getDmsSrListLiveData().observe(viewLifecycleOwner) { srListResponseItems ->
            srSpinnerItems.clear()
            srSpinnerItems.addAll(
                srListResponseItems.map {
                    SpinnerItem(
                        it.aempName,
                        it.aempId.toString()
                    )
                }
            )
        }

        // Refresh the localized texts whenever the selected language changes
        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted value is ignored. Every emission, including the first one, calls
            // getString again so the texts follow the current locale.
            store.readAsFlow("selected_language", "en")
                .collect { _ ->
                    updateViewsForLocale()
                }
        }

        dmsVM.shopCategoryList.observe(viewLifecycleOwner) { it ->
            shopCategorySpinnerItems.clear()
            it?.forEach { shopCategory: ShopCategory ->
                shopCategorySpinnerItems.add(
                    SpinnerItem(
                        shopCategory.categoryName,
                        shopCategory.categoryCode.toString()
                    )
                )
            }
        }
        observeLoadState()
    }


    internal fun updateViewsForLocale() {
        binding.srDropDown.hint = getString(R.string.select_sr)
        binding.categoryDropDown.hint = getString(R.string.category)
        binding.routeDropDown.hint = getString(R.string.route_type)
        requireActivity().title = getString(R.string.shop_wise_report)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item already in the menu before inflating, so only the search item is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)

        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())

        // With COLLAPSE_ACTION_VIEW the item shows as an icon and opens into the SearchView only
        // when tapped.
        searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchMenuItem.actionView = searchView


        // Empty text resets the search in the view model. Non-empty text queries with the current
        // SR and category filters and route type "1", which is the id of the All entry in the
        // route dialog.
        searchView.setOnQueryTextListener(DebouncingQueryTextListener { query ->
            query?.let { query1 ->
                if (query1.isEmpty()) {
                    dmsVM.resetSearch()
                } else {
                    fetchPagedData(srEmpIdList, categoryIdList, "1", query1)
                }
            }
        })


    }

    private fun setupRv() {
        binding.recyclerView2.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView2.adapter = mAdapter

    }

    private fun init() {
        if (isAdded) {
            dmsVM.fetchSrList(requireContext())
            dmsVM.fetchShopCategories(requireContext())
            showSrDropDownDialog()
            showCategoryDropDownDialog()
            showRouteDropDownDialog()

        }

    }


    /**
     * The dialog is created once and reused on every click. Each Done replaces srEmpIdList and
     * fetches again with all three current filters.
     */
    private fun showSrDropDownDialog() {
        val customDialogFragment = CustomDialogFragment(srSpinnerItems)
        customDialogFragment.setOnDoneClick { selectedItems ->
            srEmpIdList = convertToString(selectedItems.toString())
            Log.d("CustomSelected", "categoryIdList: $srEmpIdList")
            fetchPagedData(srEmpIdList, categoryIdList, routeTypeList)
        }

        binding.srDropDown.onClick {
            customDialogFragment.show(childFragmentManager, "CustomDialogFragment")
        }
    }


    private fun showCategoryDropDownDialog() {
        val customDialogFragment = CustomDialogFragment(shopCategorySpinnerItems)
        customDialogFragment.setOnDoneClick { selectedItems ->
            categoryIdList = convertToString(selectedItems.toString())
            Log.d("CustomSelected", "categoryIdList: $categoryIdList")
            fetchPagedData(srEmpIdList, categoryIdList, routeTypeList)
        }

        binding.categoryDropDown.onClick {
            customDialogFragment.show(childFragmentManager, "CustomDialogFragment")
        }
    }

    private fun showRouteDropDownDialog() {

        // The ids "1", "2" and "3" are sent to the query as the route type values.
        val items = mutableListOf(
            SpinnerItem(getString(R.string.all), "1"),
            SpinnerItem(getString(R.string.routed), "2"),
            SpinnerItem(getString(R.string.non_routed), "3")
        )

        val customDialogFragment = CustomDialogFragment(items, true)

        customDialogFragment.setOnDoneClick { selectedItems ->
            routeTypeList = convertToString(selectedItems.toString())
            Log.d("CustomSelected", "routeTypeList: $routeTypeList")
            fetchPagedData(srEmpIdList, categoryIdList, routeTypeList)
        }

        binding.routeDropDown.onClick {
            customDialogFragment.show(childFragmentManager, "CustomDialogFragment")
        }
    }


    /**
     * Turns a list's toString into plain ids. For example, "[3,7 , 9]" loses its brackets to
     * become "3,7 , 9", splits into "3", "7 " and " 9", and is trimmed and joined to "3, 7, 9". An
     * empty list "[]" gives "".
     */
    private fun convertToString(input: String): String {
        return input.replace("[", "").replace("]", "")
            .split(",")
            .joinToString(", ") { it.trim() } // Join the numbers with comma and space
    }

    private fun fetchPagedData(
        srEmpIdList: String,
        shopCategoryIdList: String,
        routeTypeIdList: String,
        queryText: String = ""

    ) {
        // distinctUntilChanged drops an emission that equals the one just before it.
        val pagedData = dmsVM.getCatWiseShopPagedData(
            srEmpIdList,
            shopCategoryIdList,
            routeTypeIdList,
            queryText
        )
            .distinctUntilChanged()
        pagedDataJob?.cancel()
        pagedDataJob = lifecycleScope.launch {
            pagedData
                .collectLatest {
                    // Passes each new PagingData to the adapter together with the fragment
                    // lifecycle.
                    mAdapter.submitData(lifecycle, it)
                }
        }
    }


    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            mAdapter.combinedLoadStatesFlow.collect { _ ->
            }
        }
    }

    /**
     * Holds back query callbacks until typing pauses for debouncePeriod milliseconds. Each change
     * cancels the pending job, so typing "a", "ab" and "abc" within 500 ms delivers only "abc",
     * 500 ms after the last key. Null text starts a job that calls nothing.
     */
    class DebouncingQueryTextListener(internal val onDebouncingQueryTextChange: (String?) -> Unit) :
        SearchView.OnQueryTextListener {
        var debouncePeriod: Long = 500

        /**
         * Uses the main dispatcher, so the callback runs on the UI thread and can use views and
         * the view model.
         */
        private val coroutineScope = CoroutineScope(Dispatchers.Main)

        private var searchJob: Job? = null

        /**
         * Returning false leaves submit handling to the SearchView's default behaviour. Only text
         * changes trigger the callback.
         */
        override fun onQueryTextSubmit(query: String?): Boolean = false

        override fun onQueryTextChange(newText: String?): Boolean {
            searchJob?.cancel()
            searchJob = coroutineScope.launch {
                newText?.let {
                    delay(debouncePeriod)
                    onDebouncingQueryTextChange(newText)
                }
            }
            // Returning false lets the SearchView carry out its default action for the change.
            return false
        }

    }
}
