/*
 * Shows the products prescribed for the selected outlet, limited to one category picked from a
 * dropdown, and lets the user search them, switch between list and grid, read category info and go
 * on to the selected-items screen. onCreateView runs init first (view model, adapter, buttons,
 * first layout mode), then starts the network fetch, then subscribes to the stored list/grid
 * preference. A successful fetch keeps the category info and calls prepareCategorySpinner, which
 * intersects the view model's order items for a category with the prescribed ids and stores the
 * result in `items`. filterItems narrows `items` without replacing it. The counts in the activity
 * title and the current tab follow whatever list the adapter receives, and showNoDataLayout swaps
 * the list views for the empty state.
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
import android.widget.SearchView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.PrescribedProductResponse
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentPrescribedProductsBinding
import com.norlavex.spro.order.adapter.CategoryInfoAdapter
import com.norlavex.spro.order.adapter.ProductsAdapter
import com.norlavex.spro.order.interfaces.FilterableFragment
import com.norlavex.spro.order.interfaces.ProductInterface
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.viewLifecycleScope
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives product callbacks from ProductsAdapter through ProductInterface and search text from
 * its host through FilterableFragment.filter, which is routed to filterItems.
 */
class PrescribedProductsFragment : Fragment(), ProductInterface, FilterableFragment {
    /**
     * True while the search text is non-empty; prepareCategorySpinner returns at once while it is
     * set, so a response arriving mid-search does not replace the filtered list.
     */
    private var isFiltering = false
    /**
     * Shadows Fragment.getContext; filled once in init and read by switchViewMode and the Next
     * button.
     */
    private var context: Context? = null
    /**
     * Intentionally does nothing: this screen shows no running total.
     */
    override fun onCalculateTotalCount() {

    }

    private var orderViewModel: OrderViewModel? = null
    /**
     * The unfiltered list for the current category; filterItems searches it and restores it when
     * the query is cleared. It is null when getOrderItems returns null.
     */
    private var items: List<OrderProduct>? = null
    private var listAdapter: ProductsAdapter? = null
    private var binding: FragmentPrescribedProductsBinding? = null
    private var categories: MutableList<String> = mutableListOf()
    /**
     * Replaced on every successful fetch and read only by the info dialog.
     */
    private var categoryInfoList: List<PrescribedProductResponse.CategoryInfo> = mutableListOf()
    private var prescribedCall: Call<PrescribedProductResponse>? = null

    /**
     * Lazy, so requireContext is called on first show, when the fragment is attached.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrescribedProductsBinding.inflate(layoutInflater)
        isFiltering = false
        init()

        // Must follow init, because the fetch dereferences orderViewModel with !!.
        fetchPrescribedItemsCategoryWise()

        resultListener()
        return binding!!.root
    }

    /**
     * Runs asynchronously through Retrofit's enqueue; the progress dialog is dismissed in both
     * callbacks, so it always closes however the call ends.
     */
    private fun fetchPrescribedItemsCategoryWise() {
        progressDialog.show()
        prescribedCall = ApiInterface.create().getPrescribedItems(
            user.empId,
            user.countryId,
            user.slgpId,
            orderViewModel!!.selectedOutlet.outletCategoryId
        )
        prescribedCall?.enqueue(object : Callback<PrescribedProductResponse> {
            override fun onResponse(
                call: Call<PrescribedProductResponse>, response: Response<PrescribedProductResponse>
            ) {
                if (call.isCanceled || view == null) return
                progressDialog.dismiss()

                if (response.isSuccessful) {
                    val prescribeProdResponse = response.body()
                    val prescribeProdList = prescribeProdResponse?.data

                    // A null body or an empty data list counts as failure: the empty state and an
                    // error dialog are shown, and categoryInfoList keeps its previous value.
                    if (prescribeProdList.isNullOrEmpty()) {
                        showNoDataLayout(true)
                        handleError("No prescribed items found")
                        return
                    }

                    categoryInfoList = prescribeProdResponse?.categoryInfoList ?: emptyList()

                    prepareCategorySpinner(prescribeProdList)
                    showNoDataLayout(false)

                } else {
                    showNoDataLayout(true)
                    // Known codes get fixed messages; any other code, e.g. 403, gives "Failed to
                    // fetch items (403)".
                    val errorMsg = when (response.code()) {
                        404 -> "Items not found"
                        401 -> "Unauthorized access"
                        500 -> "Server error occurred"
                        else -> "Failed to fetch items (${response.code()})"
                    }
                    handleError(errorMsg)
                }
            }

            // Retrofit calls this for I/O errors and for bodies that cannot be converted, not for
            // HTTP error codes.
            override fun onFailure(call: Call<PrescribedProductResponse>, t: Throwable) {
                if (call.isCanceled || view == null) return
                progressDialog.dismiss()
                showNoDataLayout(true)
                handleError("Network error: ${t.message}")
                Utils.log("fetchPrescribedItemsCategoryWise failed: ${t.message}")
            }
        })
    }

    /**
     * DataStore key of the list/grid flag; a missing value means list view.
     */
    private val RequestListener = "is_list"

    // Follows the stored list/grid preference and switches the layout whenever it changes
    private fun resultListener() {
        this@PrescribedProductsFragment.viewLifecycleOwner.lifecycleScope.launch {
            // A missing value maps to true, and a read error is logged and replaced by true, so
            // failures fall back to list view; distinctUntilChanged skips re-setting the layout
            // manager for a repeated value.
            store.repo.readBooleanFlow(RequestListener).map { it ?: true }.catch {
                loge(it.message ?: "Flow error")
                emit(true)
            }.distinctUntilChanged().collect { isListView ->
                switchViewMode(isListView)
            }
        }
    }

    /**
     * true gives a single-column LinearLayoutManager, false a two-column grid; the adapter is
     * given the same mode so rows match the layout.
     */
    fun switchViewMode(isListView: Boolean) {
        loge(isListView, "requestKey123")

        val layoutManager = if (isListView) {
            LinearLayoutManager(this.context)
        } else {
            GridLayoutManager(this.context, 2)
        }
        binding!!.listviewUae.layoutManager = layoutManager
        listAdapter?.setListView(isListView)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        prescribedCall?.cancel()
        progressDialog.dismiss()
        super.onDestroyView()
    }

    private fun init() {
        context = getContext()
        // When not attached, init stops here and orderViewModel stays null, so the later !! uses
        // would throw.
        if (context == null) return

        if (getActivity() != null) {
            activity?.setTitle(getString(R.string.prescribed_items))
        }

        setHasOptionsMenu(true)

        binding?.holderCategory?.showWithFadeInAnimation()

        // Scoped to the activity, so the order state is shared with the other order screens.
        orderViewModel = ViewModelProvider(requireActivity())[OrderViewModel::class.java]
        orderViewModel!!.setState(4)
        items = ArrayList<OrderProduct>()

        binding!!.spnCategory.root.setHint(getString(R.string.category))
        listAdapter = ProductsAdapter(requireContext(), orderViewModel!!, this, true,true)
        binding!!.listviewUae.adapter = listAdapter

        // One-off read that sets the first layout; resultListener also collects the same key, so
        // the layout may be set twice on startup.
        viewLifecycleScope.launch {
            val isList = try {
                store.repo.readBoolean(RequestListener) ?: true
            } catch (e: Exception) {
                loge("DataStore Error reading key '$RequestListener': ${e.message}")
                true
            }

            if (isList) {
                val plm = LinearLayoutManager(context)
                plm.setStackFromEnd(false)
                binding!!.listviewUae.layoutManager = plm
            } else {
                val grm = GridLayoutManager(context, 2)
                binding!!.listviewUae.layoutManager = grm
            }
            listAdapter!!.setListView(isList)
        }

        // Needs at least one order in ordersLD. When isNeedFocConfirm returns true, nothing more
        // happens here; otherwise orders are committed and the app moves to the selected-items
        // screen.
        binding!!.btnNext.setOnClickListener(View.OnClickListener {
            if (orderViewModel!!.ordersLD.value == null || orderViewModel!!.ordersLD.value!!.isEmpty()) {
                Utils.showToast(context, getString(R.string.you_did_not_pick_any_item))
                return@OnClickListener
            }

            if (!orderViewModel!!.isNeedFocConfirm(context)) {
                orderViewModel!!.updateOrders()
                val whichNavigation = R.id.navToSelectedItemsFromPrescribed
                Navigation.findNavController(binding!!.root)
                    .navigate(whichNavigation)
            }
        })

        binding!!.btnGoBack.setOnClickListener(View.OnClickListener {
            Navigation.findNavController(binding!!.root).navigateUp()
        })
    }

    /**
     * Name and tag match case-insensitively, but skuCode is compared as typed: query "ab12" does
     * not match skuCode "AB12" unless the name or tag contains it.
     */
    fun filterItems(searchItem: String) {
        isFiltering = true
        // Runs for an empty query too; every item contains "", so the full list is set here and
        // then set again below.
        if (!items.isNullOrEmpty()) {
            val filterItems = ArrayList<OrderProduct>()
            for (item in items!!) {
                if (item.product!!.name.lowercase(Locale.getDefault())
                        .contains(searchItem.lowercase(Locale.getDefault()))
                    || item.product!!.skuCode.contains(searchItem) || item.product!!.itemTag.lowercase(
                        Locale.ROOT
                    ).contains(searchItem.lowercase(Locale.ROOT))
                ) {
                    filterItems.add(item)
                }
            }
            listAdapter!!.setItems(filterItems)

            updateCurrentTabText(filterItems.size)
            updateToolbarTitle(filterItems.size)

            showNoDataLayout(filterItems.isEmpty())
        }

        // Clearing the search ends filtering and restores the whole category list, or the empty
        // state when there is none.
        if (searchItem.isEmpty()) {
            isFiltering = false

            if (!items.isNullOrEmpty()) {
                listAdapter!!.setItems(items!!)

                updateCurrentTabText(items!!.size)
                updateToolbarTitle(items!!.size)

                showNoDataLayout(false)
            } else {
                listAdapter!!.setItems(emptyList())

                updateCurrentTabText(0)
                updateToolbarTitle(0)

                showNoDataLayout(true)
            }
        }
    }

    /**
     * Categories come from the view model, not the response; the prescribed list is used only as
     * an id filter.
     */
    fun prepareCategorySpinner(prescribedItemList: List<PrescribedProductResponse.PrescribedProduct>) {
        loge(isFiltering, "isFiltering")

        if (isFiltering) return

        categories = orderViewModel!!.categories
        // With no categories, no dropdown is built and the list is left as it was.
        if (categories.isEmpty()) return

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.row_spinner,
            categories
        )
        binding!!.spnCategory.autoComTv.setAdapter(adapter)

        // Saves the index, not the name, under "def_cat_pos", so if the category order changes a
        // different category is restored next time.
        binding!!.spnCategory.autoComTv.setOnItemClickListener { _, _, position, _ ->
            SpManager.saveSPInt("def_cat_pos", position)

            // Keeps only order items whose product id is prescribed: category ids 1, 2, 3 with
            // prescribed ids 2, 5 leave only product 2. Each item scans the whole prescribed list.
            items =
                orderViewModel!!.getOrderItems(
                    categories[position]
                )?.filter { orderItem ->
                    prescribedItemList.any { prescribed ->
                        prescribed.id == orderItem.product?.id
                    }
                }

            if (!items.isNullOrEmpty()) {
                updateCurrentTabText(items!!.size)
                updateToolbarTitle(items!!.size)

                listAdapter!!.setItems(items!!)
                showNoDataLayout(false)
            } else {
                updateCurrentTabText(0)
                updateToolbarTitle(0)

                listAdapter!!.setItems(emptyList())
                showNoDataLayout(true)
            }
        }

        // Restores the last chosen category. If the saved index is past the end of a shorter list,
        // nothing is selected and the list is left as it was.
        val position = SpManager.getIntValueFromPref("def_cat_pos", 0)
        if (position < categories.size) {
            // Passing false to setText keeps AutoCompleteTextView from filtering its dropdown on
            // this programmatic text change.
            binding!!.spnCategory.autoComTv.setText(categories[position], false)

            items =
                orderViewModel!!.getOrderItems(
                    categories[position]
                )?.filter { orderItem ->
                    prescribedItemList.any { prescribed ->
                        prescribed.id == orderItem.product?.id
                    }
                }

            if (!items.isNullOrEmpty()) {
                updateCurrentTabText(items!!.size)
                updateToolbarTitle(items!!.size)

                listAdapter!!.setItems(items!!)
                showNoDataLayout(false)
            } else {
                updateCurrentTabText(0)
                updateToolbarTitle(0)

                listAdapter!!.setItems(emptyList())
                showNoDataLayout(true)
            }
        }
    }

    /**
     * Gives e.g. "<prescribed_items> (3)".
     */
    private fun updateToolbarTitle(itemCount: Int) {
        (activity)?.title =
            "${getString(R.string.prescribed_items)} (${itemCount})"
    }

    /**
     * The item travels as JSON under "product_item", so the details screen must parse that key.
     */
    override fun onProductImageClick(item: OrderProduct) {
        val bundle = Bundle()
        val g = Gson()
        bundle.putString("product_item", g.toJson(item))

        val whichNavigation = R.id.action_prescribedFragment_to_productDetailsFragment
        Navigation.findNavController(binding!!.root).navigate(whichNavigation, bundle)
    }

    override fun filter(query: String) {
        loge(query, "filterableFragment")
        filterItems(query)
    }

    /**
     * Returns when the activity has no tabLayout or no tab is selected.
     */
    private fun updateCurrentTabText(itemCount: Int) {
        val tabLayout = (activity)?.findViewById<TabLayout>(R.id.tabLayout)
        val currentTab = tabLayout?.getTabAt(tabLayout.selectedTabPosition) ?: return

        // Drops any earlier count: "Prescribed (12)" with 4 gives "Prescribed (4)"; text without "
        // (" is kept whole.
        val baseTitle = currentTab.text.toString().substringBefore(" (")
        currentTab.text = "$baseTitle ($itemCount)"
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items added by the activity or other fragments before this screen's menu is
        // inflated.
        menu.clear()
        inflater.inflate(R.menu.menu_prescribed_products, menu)

        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        // Built in code and set as the action view, so search state lives only in this menu
        // instance.
        val searchView = SearchView(getContext())
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)

        searchItem.setActionView(searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Filters on every keystroke; returning false lets the SearchView handle the event
            // too.
            override fun onQueryTextChange(newText: String?): Boolean {
                filterItems(newText!!)
                return false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The info item opens the dialog; any other item goes to the default handling.
        if (item.itemId == R.id.action_info) {
            showCategoryInfoDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showCategoryInfoDialog() {
        // Drops null entries that a JSON list can contain; with none left, a toast is shown
        // instead of the dialog.
        val nonNullList = categoryInfoList.filterNotNull()
        if (nonNullList.isEmpty()) {
            toastyError("No info available!")
            return
        }

        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_category_info, null)

        val titleText = dialogView.findViewById<TextView>(R.id.titleText)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        val btnOk = dialogView.findViewById<MaterialButton>(R.id.btnOk)

        val firstItem = nonNullList.firstOrNull()
        // The title comes from the first entry only, though the list shows all of them.
        titleText.text = firstItem?.categoryName ?: "Category Info"

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogView)
            .setCancelable(true)
            .create()

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = CategoryInfoAdapter(nonNullList)
        recyclerView.addItemDecoration(
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        )

        btnOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Shows the message in a dialog with an OK label and empty callbacks, then writes it to the
     * log.
     */
    private fun handleError(message: String) {
        showCustomDialog(
            requireContext(),
            2,
            "Error",
            message,
            false,
            "OK",
            "",
            true,
            null,
            {},
            {}
        )
        Utils.log("Error: $message")
    }

    private fun showNoDataLayout(show: Boolean) {
        // Does nothing when binding is null. The category dropdown and Next button hide with the
        // list, so a search with no matches also hides the dropdown until the query is cleared.
        binding?.apply {
            layoutNoData.isVisible = show
            listviewUae.isVisible = !show
            holderCategory.isVisible = !show
            btnNext.isVisible = !show
        }
    }
}
