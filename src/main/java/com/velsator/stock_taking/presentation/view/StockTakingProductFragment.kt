/*
 * Shows a searchable list of products for one outlet and lets the user submit them as stock-taking
 * records. The outlet comes either from plain fragment arguments or from an encoded navigation
 * payload. On view creation, observers picks the product fetch from the navigation origin and
 * feeds successful results into the adapter and the unfiltered productItemList. Typing in the
 * search box refilters that list, and the submit button saves one record per adapter item through
 * the shared view model before popping back. The outlet values are lazy, so they are resolved on
 * first use and then stay fixed.
 */
package com.velsator.stock_taking.presentation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.model.StockTakingModel
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.Outlet
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toDateTimeServer
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.datastore.store
import com.velsator.stock_taking.R
import com.velsator.stock_taking.data.model.StockTakingProductsData
import com.velsator.stock_taking.data.model.StockTakingProductsResponse
import com.velsator.stock_taking.data.model.toStockTakingModel
import com.velsator.stock_taking.databinding.FragmentStockTakingProductBinding
import com.velsator.stock_taking.presentation.adapter.ProductListAdapter
import com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StockTakingProductFragment : Fragment(R.layout.fragment_stock_taking_product) {

    private val binding by viewBinding(FragmentStockTakingProductBinding::bind)
    /**
     * activityViewModels shares one StockTakingViewModel across fragments of the host activity, so
     * saved data is handed to an object that outlives this screen.
     */
    private val viewModel by activityViewModels<StockTakingViewModel>()
    private val adapter by lazy { ProductListAdapter() }
    /**
     * Holds the full, unfiltered result of the last non-empty fetch; search always filters from
     * this list, so successive queries never narrow an already filtered list.
     */
    var productItemList = listOf<StockTakingProductsData>()

    @OptIn(ExperimentalEncodingApi::class)
    private val navData: NavData<Outlet?> by lazy {
        val encodedData = arguments?.getString("nav_arg")

        val outlet = try {
            if (encodedData != null && encodedData != "no_data") {
                // The argument is URL-safe Base64 of a JSON Outlet, so it is decoded to bytes and
                // then to a string before Gson parses it.
                val jsonString = Base64.UrlSafe.decode(encodedData).decodeToString()

                val gson = Gson()
                gson.fromJson(jsonString, Outlet::class.java)
            } else {
                null // Data is not found or status is explicitly "no_data"
            }
        } catch (e: Exception) {
            null // Decoding or parsing failed
        }

        // False whenever the outlet is null, because the safe call yields null, which is not equal
        // to true.
        val bool = outlet?.isFromAppModule == true

        // An outlet that reports isDataNull is dropped, so callers see null rather than that
        // object.
        val obj = if (outlet?.isDataNull == true) {
            null
        } else {
            outlet
        }
        NavData(bool, obj)
    }

    private val outletId: Int? by lazy {
        // A zero ID counts as missing, and so does the default when the key is absent; for
        // example, Outlet_ID 0 with a decoded outlet whose outletId is 15 gives 15.
        arguments?.getInt("Outlet_ID", 0)?.takeIf { it != 0 } ?: navData.obj?.outletId
    }

    private val outletCode: String? by lazy {
        // An empty or absent "Outlet_Code" falls back to the decoded outlet's code, which may
        // itself be null.
        arguments?.getString("Outlet_Code", "")?.ifEmpty { navData.obj?.outletCode }
    }

    private val navigatedFrom: String? by lazy {
        // Decides which fetch observers makes; the same empty-string fallback to the decoded
        // outlet applies.
        arguments?.getString("navigated_from",
            "")?.ifEmpty { navData.obj?.navigatedFrom }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        outletId?.let { loge(it, "StockTaking_outletId") }
        outletCode?.let { loge(it, "StockTaking_outletCode") }

        observers()
        prepareRecyclerView()
        initListener()
    }

    private fun initListener() {
        binding.btnBack.setBounceClickListener {
            findNavController().popBackStack()
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterStockList(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.submit.setBounceClickListener {

            // Reads the adapter's list through getFilteredList, and every entry in it becomes one
            // saved record.
            val totalStockTakenList = adapter.getFilteredList()
            // Both timestamps are taken once before the loop, so every record of one submission
            // carries the same date and date-time values.
            val date = toDateServer(System.currentTimeMillis())
            val dateTime = toDateTimeServer(System.currentTimeMillis())

            // With an empty list nothing is saved, no toast appears and the screen stays open.
            if (totalStockTakenList.isNotEmpty()) {

                for (stModel in totalStockTakenList) {
                    // Requires outletId and outletCode to be resolved; each item is mapped with
                    // them and saved on its own, so a three-item list makes three saveStockData
                    // calls.
                    viewModel.saveStockData(
                        stModel.toStockTakingModel(
                            outletId!!,
                            outletCode!!,
                            date,
                            dateTime
                        )
                    )
                }

                toastySuccess(this, "total stock taken on the products is ${totalStockTakenList.size}")

                // Leaves the screen right after the saves are requested; no result of
                // saveStockData is awaited here.
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Runs after every language emission, so the search hint and the title are reloaded from the
     * newly applied locale.
     */
    private fun updateViewsForLocale() {
        binding.searchInput.hint = getString(R.string.search_merchandise)
        binding.title.text = getString(R.string.Merchandising)
    }

    private fun observers() {
        Log.d("stpTracking...", "navigated from $navigatedFrom")

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects the stored language for as long as the view's lifecycleScope lives; a missing value
            // becomes "en", and a read error emits "en" once, after which the flow completes.
            store.repo
                .readStringFlow("selected_language")

                .map { it ?: "en" }
                .catch {
                    // Fallback to default language in case of a read error
                    loge("DataStore Error reading key 'selected_language': ${it.message}")
                    emit("en")
                }
                .collect { language ->
                    changeLanguage(requireContext(), language)
                    updateViewsForLocale()
                }

        }

        // Only "Order" and "Distributor" trigger a fetch, and a missing ID becomes 0 in both.
        // Distributor also passes the outlet code and the distributor flag. Any other origin
        // leaves this null, so nothing is observed and the list stays empty.
        val productFetchLiveData: LiveData<RequestState<StockTakingProductsResponse>>? = when (navigatedFrom) {
            "Order" -> {
                viewModel.fetchProducts(
                    siteId = outletId ?: 0
                )
            }

            "Distributor" -> {
                Log.d("stpTracking...", "entered into Distributor condition")
                viewModel.fetchProducts(
                    siteId = outletId ?: 0,
                    distCode = outletCode ?: "",
                    isDist = true
                )
            }

            else -> {
                Log.w(
                    "stpTracking...",
                    "Unknown navigation origin: $navigatedFrom. Not fetching products."
                )
                null
            }
        }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        productFetchLiveData?.observe(viewLifecycleOwner) { response ->
            Log.d("stpTracking...", "Product fetch state: $response for $navigatedFrom")
            when (response) {
                is RequestState.Loading -> {
                    Log.d("stpTracking...", "Loading products...")
                }

                is RequestState.Success -> {
                    val productsList = response.data.data

                    // An empty success leaves the previous adapter data and productItemList
                    // unchanged.
                    if (productsList.isEmpty()) {
                        Log.d("stpTracking...", "No products found for $navigatedFrom.")
                        toastyError(
                            this,
                            getString(R.string.no_items_available)
                        )

                        if (navigatedFrom == "Order") {
                            // Only the Order origin records a placeholder row carrying the reason;
                            // Distributor shows the toast alone.
                            saveEmptyStockData(reason = "No data found") // Specific reason for empty order data
                        }
                    } else {
                        Log.d(
                            "stpTracking...",
                            "Successfully fetched ${productsList.size} products for $navigatedFrom."
                        )
                        adapter.setData(productsList)
                        // Stored so that later searches filter from this full list.
                        productItemList = productsList
                    }
                }

                is RequestState.Error -> {
                    Log.e(
                        "stpTracking...",
                        "Error fetching products for $navigatedFrom: ${response.error}"
                    )
                    toastyError(
                        this,
                        getString(R.string.no_items_available)
                    )

                    if (navigatedFrom == "Order") {
                        // Takes the same placeholder path as the empty case, with the error text
                        // as the reason.
                        saveEmptyStockData(reason = "Error fetching data: ${response.error}")
                    }
                }

                RequestState.Idle -> {
                    Log.d("stpTracking...", "Product fetch idle for $navigatedFrom.")
                }
            }
        }
    }


    /**
     * Saves one placeholder record for the outlet that carries the reason, with every product
     * field zero or empty. If either outlet value is missing, nothing
     * is saved and an error toast appears instead.
     */
    private fun saveEmptyStockData(reason: String) {
        if (outletId != null && outletCode != null) {
            viewModel.saveStockData(
                StockTakingModel(
                    outletId = requireNotNull(outletId),
                    outletCode = requireNotNull(outletCode),
                    itemName = "",
                    itemCode = "",
                    mrp = 0.0,
                    stockCount = 0,
                    itemId = 0,
                    subcatId = 0,
                    subcatCode = "",
                    subcatName = "",
                    date = toDateServer(System.currentTimeMillis()),
                    dateTime = toDateTimeServer(System.currentTimeMillis()),
                    reason = reason,
                    lifeCycle = 2
                )
            )
        } else {
            Log.e(
                "stpTracking...",
                "Cannot save empty stock data: outletId or outletCode is null."
            )
            toastyError(this, "Internal error: Missing outlet information.")
        }
    }

    private fun prepareRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Item clicks are ignored on this screen
        adapter.onClickListener = { }
    }

    fun filterStockList(query: String) {

        // An empty query restores the full list. Otherwise an item matches when its itemName or
        // subcName contains the query, ignoring case, so "ola" matches "Cola".
        val filteredList = if (query.isEmpty()) {
            productItemList
        } else {
            productItemList.filter {
                it.itemName.contains(query, ignoreCase = true) ||
                        it.subcName.contains(query, ignoreCase = true)
            }
        }
        // Replaces the adapter contents on each text change reported by the search box's
        // onTextChanged.
        adapter.setData(filteredList)
    }

}
