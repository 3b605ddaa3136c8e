/*
 * Shows the product list for one outlet and opens a survey sheet when a product is tapped. The
 * outlet id, code and origin come from plain arguments or, failing that, from an encoded outlet in
 * "nav_arg", with the shared activity-scoped view model as a further fallback. observers() loads
 * the products into the adapter and keeps the full list so that the search box can filter it
 * locally. Pull-to-refresh and the survey sheet's refresh callback both run observers() again.
 */
package com.velsator.merchandise.presentation.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.Outlet
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toDateTimeServer
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.datastore.store
import com.velsator.merchandise.R
import com.velsator.merchandise.data.model.MerchandiseModel
import com.velsator.merchandise.data.model.MerchandiseProductsResponse
import com.velsator.merchandise.databinding.FragmentMerchandiseProductsBinding
import com.velsator.merchandise.presentation.adapter.ProductListAdapter
import com.velsator.merchandise.viewmodel.MerchandiseViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MerchandiseProductsFragment : Fragment(R.layout.fragment_merchandise_products) {
    private val binding by viewBinding(FragmentMerchandiseProductsBinding::bind)

    private val viewModel: MerchandiseViewModel by activityViewModels()

    private val adapter by lazy { ProductListAdapter() }

    /**
     * Holds the full, unfiltered result of the last successful load, and filterStockList always
     * filters from this list rather than from what the adapter currently shows.
     */
    var productItemList: List<MerchandiseProductsResponse.Data> = emptyList()

    private var languageJob: Job? = null


    @OptIn(ExperimentalEncodingApi::class)
    private val navData: NavData<Outlet> by lazy {
        // Any Base64 or Gson failure inside runCatching yields a null outlet, and so does a
        // missing argument or the "no_data" marker.
        val outlet =
            (arguments?.getString("nav_arg")
                ?.takeIf { it != "no_data" }
                ?.let {
                    runCatching {
                        val decoded = Base64.UrlSafe.decode(it).decodeToString()
                        Gson().fromJson(decoded, Outlet::class.java)
                    }.getOrNull()
                })

        // obj is kept only when isDataNull is false; otherwise the fallbacks below get null
        // from navData.obj.
        NavData(
            isFromAppModule = outlet?.isFromAppModule == true,
            obj = outlet.takeIf { it?.isDataNull == false }
        )
    }

    /**
     * A "siteId" of 0, including the default when the key is absent, falls back to the outlet
     * decoded from "nav_arg". With no arguments at all the value is null, because the result of a
     * null receiver is not 0.
     */
    private val outletId: Int? by lazy {
        arguments?.getInt("siteId", 0)
            .let {
                if (it == 0) navData.obj?.outletId
                else it
            }
    }

    /**
     * An empty or missing "siteCode" falls back to the decoded outlet. A null arguments bundle
     * gives null directly, since isEmpty()==true is false for null.
     */
    private val outletCode: String? by lazy {
        arguments?.getString("siteCode","")
            .let {
                if (it?.isEmpty()==true) navData.obj?.outletCode
                else it
            }
    }

    /**
     * This value is resolved the same way as outletCode, and it decides below whether the argument
     * ids or the view model's ids are used.
     */
    private val navigatedFrom: String? by lazy {
        arguments?.getString("navigated_from","")
            .let {
                if (it?.isEmpty()==true) navData.obj?.navigatedFrom
                else it
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observers() runs before prepareRecyclerView(); results only arrive through LiveData
        // after this call, so the adapter is already attached when setData is first reached.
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
                // The list is re-filtered on every text change, with no debounce.
                filterStockList(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // A refresh repeats the whole load, including the language collection and a new LiveData
        // observation.
        binding.swipeRefreshLayout.setOnRefreshListener {
            observers()
        }
    }

    private fun updateViewsForLocale() {
        binding.searchInput.hint = getString(R.string.search_merchandise)
        binding.title.text = getString(R.string.Merchandising)
    }

    /**
     * Shows the refresh spinner, and each success, error or idle state below hides it again.
     */
    private fun observers() {
        binding.swipeRefreshLayout.isRefreshing = true
        languageJob?.cancel()
        languageJob = viewLifecycleOwner.lifecycleScope.launch {
            // A null language value maps to "en", and a read error emits "en". Every emission
            // reapplies the locale and resets the hint and the title.
            store.repo.readStringFlow("selected_language").map {
                it ?: "en"
            }.catch { e ->
                loge("DataStore Error reading key 'selected_language': ${e.message}")
                emit("en") // Emit default on error
            }.collect {
                changeLanguage(requireContext(), it)
                updateViewsForLocale()
            }
        }
        // Only a screen opened from "Order" uses the outlet resolved from arguments; otherwise the
        // outlet held in the shared view model is used.
        val outletIdValue =if (navigatedFrom == "Order") {
           outletId
        } else {
            viewModel.outletId
        }
         viewModel.fetchProducts(outletIdValue!!)
             .observe(viewLifecycleOwner) { state ->
                 when (state) {
                     is RequestState.Loading -> {
                     }

                     is RequestState.Success -> {
                         // An empty result on the "Order" path saves a "No data found" merchandise
                         // record with lifeCycle 2 and leaves the adapter unchanged. An empty
                         // result on any other path still reaches setData.
                         if (state.data.data.isEmpty() && navigatedFrom == "Order") {
                            viewModel.saveMerchandiseData(
                                MerchandiseModel(
                                    outletId = outletIdValue,
                                    outletCode = outletCode!!,
                                    reason = "No data found",
                                    date = (System.currentTimeMillis().toDateServer()),
                                    dateTime = (System.currentTimeMillis().toDateTimeServer()),
                                    lifeCycle = 2
                                )
                            )

                         } else {
                            // The adapter and productItemList are updated together, so a later
                            // search filters exactly what was loaded.
                            adapter.setData(state.data.data)
                            productItemList = state.data.data
                         }
                         binding.swipeRefreshLayout.isRefreshing = false
                     }

                     is RequestState.Error -> {
                         // The error path shows a toast and, on the "Order" path, saves the same
                         // "No data found" record as an empty success.
                         toastyError(getString(R.string.no_items_available))
                         if (navigatedFrom == "Order") {
                             viewModel.saveMerchandiseData(
                                 MerchandiseModel(
                                     outletId = outletIdValue,
                                     outletCode = outletCode!!,
                                     reason = "No data found",
                                     date = (System.currentTimeMillis().toDateServer()),
                                     dateTime = (System.currentTimeMillis().toDateTimeServer()),
                                     lifeCycle = 2
                                 )
                             )
                         }
                         Log.d("outletId", "onViewCreated: ${state.error}")
                         binding.swipeRefreshLayout.isRefreshing = false

                     }

                     RequestState.Idle -> {
                         binding.swipeRefreshLayout.isRefreshing = false
                     }

                 }
             }
    }

    private fun prepareRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Each tap builds a fresh MerchandiseSurveyFragment whose arguments carry the item, its
        // sub-category and the resolved outlet.
        adapter.onClickListener = { item ->
            val bottomSheetFragment = MerchandiseSurveyFragment()
            val bundle = Bundle()
            bundle.putString("item_code", item.itemCode)
            bundle.putString("item_id", item.itemId.toString())
            bundle.putInt("subcat_id", item.subcId)
            bundle.putString("subcat_code", item.subcCode)
            bundle.putString("subcat_name", item.subcName)
            // The tap handler prefers the outlet resolved from arguments and falls back to the
            // view model's outlet id and code.
            val outletId =this.outletId ?: viewModel.outletId
            bundle.putInt("site_id", outletId)
            val outletCode: String= outletCode?: viewModel.outletCode
            bundle.putString("site_code", outletCode)
            // When no origin was passed, the sheet is told it came from "MerchandiseSurvey".
            val navigatedFrom:String= navigatedFrom ?: "MerchandiseSurvey"
            bundle.putString("navigated_from", navigatedFrom)
            bottomSheetFragment.arguments = bundle
            // The callback registered here reloads the product list through observers().
            bottomSheetFragment.onRefresh = {
                observers()
            }
            bottomSheetFragment.show(
                parentFragmentManager,
                bottomSheetFragment.tag
            )
        }
    }

    fun filterStockList(query: String) {
        // An empty query restores the full list. For example, "milk" keeps an item whose itemName
        // is "Milk Powder" or whose subcName contains "MILK", because matching ignores case on
        // either field.
        val filteredList = if (query.isEmpty()) {
            productItemList
        } else {
            productItemList.filter { item ->
                item.itemName.contains(query, ignoreCase = true) ||
                        item.subcName.contains(query, ignoreCase = true)
            }
        }
        adapter.setData(filteredList)
    }
}
