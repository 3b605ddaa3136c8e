/*
 * Shows a dues report list with a text search and three multi-select filters (SR, distributor,
 * route), all backed by the activity-scoped DmsLiteViewModel. On view creation the view model is
 * reset, a report fetch is started, and four collectors render the report, distributor, SR and
 * route request states while the view is at least STARTED. Each filter dialog writes its chosen
 * ids into view-model lists and then asks for a new report; choosing SRs also clears the route
 * choice and loads routes for those SRs. Lists from successful responses are cached on the view
 * model, and the spinners read these caches when they are tapped. One progress dialog is shared by
 * all collectors, so any collector's success or error hides it.
 */
package com.velsator.dms.view.duesReport

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.NavType
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressedIgnoreCallback
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toastyError
import com.velsator.dms.R
import com.velsator.dms.adapter.DuesReportAdapter
import com.velsator.dms.databinding.FragmentDuesReportListBinding
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.DuesReport
import com.velsator.dms.model.Route
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class DuesReportListFragment : Fragment(R.layout.fragment_dues_report_list) {

    /**
     * Binding to the fragment's inflated layout; usable only while the view exists, so it is not
     * touched outside view callbacks.
     */
    private val binding: FragmentDuesReportListBinding by viewBinding(
        FragmentDuesReportListBinding::bind
    )
  /**
   * Shared with the host activity and its other fragments, so filter lists and caches stored here
   * outlive this view.
   */
  internal  val viewModel: DmsLiteViewModel by activityViewModels()
    private val adapter: DuesReportAdapter by lazy {
        DuesReportAdapter()
    }

    /**
     * Created on first use, which happens after attachment, because requireContext would throw
     * earlier.
     */
    internal val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    // The "nav_arg" argument holds URL-safe Base64 encoded JSON of a NavType
    @OptIn(ExperimentalEncodingApi::class)
    private val navData: NavData<NavType> by lazy {
        // "no_data" and any decode or parse failure both give a null NavType, which turns into
        // NavData(false, null).
        val navType: NavType? = arguments?.getString("nav_arg")?.let { encodedArg ->
            try {
                if (encodedArg == "no_data") {
                    null
                } else {
                    val json = Base64.UrlSafe.decode(encodedArg).decodeToString()
                    Gson().fromJson(json, NavType::class.java)
                }
            } catch (e: Exception) {
                null
            }
        }
        // The first value is true only for a decoded type with isFromAppModule set; the payload is
        // dropped when isDataNull is true, e.g. a type with isDataNull = true gives
        // NavData(isFromAppModule, null).
        NavData(
            navType != null && navType.isFromAppModule,
            if (navType == null || !navType.isDataNull) navType else null
        )
    }

    /**
     * Last successful report list and the base for text filtering; null until the first Success
     * arrives.
     */
    private var items: List<DuesReport>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // The shared view model is reset here before the fetch and again in onDestroyView, so
        // filter choices left by an earlier view of this screen are not reused.
        viewModel.resetValues()
        fetchData()
        observeLiveData()
        setupClickListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.resetValues()
    }

    private fun init() {
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
    }

    private fun setupClickListener() {
        // Registered against the view lifecycle, so the callback goes away with the view; opened
        // from the app module it closes the whole activity instead of going back.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (navData.isFromAppModule) {
                activity?.finish()
            } else {
                onBackPressedIgnoreCallback()
            }
        }
        binding.apply {
            // The toolbar back button pops the nav stack directly and does not pass through the
            // dispatcher callback above.
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }

            // A search action passes the typed query on, as does the clear button callback.
            search.setupSearchWithClearButtonAndAction(
                onSearch = {
                    filterItems(it)
                },
                onTextChanged = {},
                onClear = {
                    filterItems(it)
                }
            )

            // Each spinner reads the view model's cached list, which stays empty until its
            // collector below has stored a Success.
            spinnerSr.setBounceClickListener {
                showSrSpinner(viewModel.cachedDealerSrList)
            }

            spinnerDistributor.setBounceClickListener {
                showDistributorSpinner(viewModel.cachedDealerMappingList)
            }

            spinnerRoute.setBounceClickListener {
                showRouteSpinner(viewModel.cachedSrRouteList)
            }
        }
    }

     /**
      * Case-insensitive substring match on name, code, address and mobile, e.g. query "ab" matches
      * site code "XAB1". When items is null the adapter is given an empty list.
      */
     fun filterItems(searchItem: String) {
        val filteredItems = mutableListOf<DuesReport>()
        items?.let { original ->
            val search = searchItem.lowercase()
            filteredItems.addAll(
                original.filter { item ->
                    // Search through all searchable fields
                    item.siteName.lowercase().contains(search) ||
                            item.siteCode.lowercase().contains(search) ||
                            item.siteAddress.lowercase().contains(search) ||
                            item.siteMobile.lowercase().contains(search)
                }
            )
        }
        adapter.setData(filteredItems)

        // Show the full list again when the search query is empty
        if (searchItem.isEmpty() && items != null) {
            adapter.setData(items!!)
        }
    }

    private fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so the current state is
            // delivered again on each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataDuesReport.collect { state ->
                    when (state) {
                        is RequestState.Loading -> {
                            progressDialog.show()
                            updateUi(getString(R.string.data_loading))
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // Stored both locally for filtering and on the view model, which
                            // updateUi reads; the message is shown only when the list is empty.
                            items = state.data
                            viewModel.cachedItemsDuesReport = state.data.toMutableList()
                            updateUi(getString(R.string.dues_report_no_data))
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            // The error text and retry button appear only when the view-model
                            // cache is empty; an earlier list stays on screen otherwise.
                            updateUi(state.error.toString(), true)
                            toastyError(state.error)
                        }

                        is RequestState.Idle -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dealerMappingList.collect { state ->
                    when (state) {
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // A null data field is stored as an empty list, which hides the
                            // distributor spinner.
                            viewModel.cachedDealerMappingList =
                                state.data.data?.toMutableList() ?: mutableListOf()

                            // With zero or one distributor there is nothing to choose, e.g. a
                            // single mapping hides the spinner; it is not made visible again here.
                            if (viewModel.cachedDealerMappingList.size <= 1) {
                                binding.spinnerDistributor.visibility = View.GONE
                            }
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }

                        is RequestState.Idle, is RequestState.Loading -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dealerSrList.collect { state ->
                    when (state) {
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // Stored as received, not copied, so showSrSpinner changes isSelected
                            // on these same objects.
                            viewModel.cachedDealerSrList = state.data
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }

                        is RequestState.Idle -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.srRouteList.collect { state ->
                    when (state) {
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            viewModel.cachedSrRouteList = state.data.toMutableList()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }

                        is RequestState.Idle -> {}
                    }
                }
            }
        }
    }

    private fun fetchData() {
        // Used both on start and by the retry button; filter choices are held in the view model,
        // so no arguments are passed here.
        viewModel.fetchDuesReportList()
    }

    /**
     * Shows the list from the view-model cache, not from items, whenever the cache is non-empty.
     * With an empty cache it shows msg, and the retry button is shown only when flag is true; with
     * flag false the retry button keeps whatever visibility it had.
     */
    fun updateUi(msg: String = "", flag: Boolean = false) {
        if (viewModel.cachedItemsDuesReport.isNotEmpty()) {
            adapter.setData(viewModel.cachedItemsDuesReport)
            binding.recyclerview.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
            binding.btnRetry.visibility = View.GONE
        } else {
            binding.recyclerview.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = msg
            if (flag) {
                binding.btnRetry.visibility = View.VISIBLE
                // Retry starts a new fetch, whose Loading and result states come back through the
                // report collector.
                binding.btnRetry.setBounceClickListener { fetchData() }
            }
        }
    }

    /**
     * Selection flags live on the shared list objects, so they are cleared first and then set
     * again from the ids kept in the view model, e.g. a saved id 15 marks only the item with
     * aempId 15.
     */
    private fun showSrSpinner(dealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem>) {
        if (dealerSrList.isEmpty()) {
            toastyError(getString(R.string.no_sr_found_or_try_again))
            return
        }

        // Reset selections
        dealerSrList.forEach { it.isSelected = false }

        // Apply existing selections if any
        if (viewModel.csSelectedSrIdList.isNotEmpty()) {
            viewModel.csSelectedSrIdList.forEach { cachedId ->
                dealerSrList.find { it.aempId == cachedId.toInt() }?.isSelected = true
            }
        }

        // A snapshot of the flags taken when the dialog opens; the isSelected lookup uses indexOf,
        // which matches by equals, so equal items report the first one's flag.
        val selectedSrList = BooleanArray(dealerSrList.size) { index ->
            dealerSrList[index].isSelected
        }

        // On confirm the ids go into both csSelectedSrIdList and srIdList, and the route choice
        // and route label are reset because routes depend on the SRs. New routes and a new report
        // are then requested, and the label reads e.g. "12 - Rahim; 15 - Karim" for ids 12 and 15.
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_sr),
            items = dealerSrList,
            isSelected ={
                selectedSrList[dealerSrList.indexOf(it)]
            },
            onConfirm = { selectedItems ->
                val selectedSr = selectedItems.map { it.aempId }
                val selectedSrName = selectedItems.map { it.aempName }
                val zippedList = selectedSr.zip(selectedSrName)

                viewModel.csSelectedSrIdList.clear()
                viewModel.csSelectedSrIdList.addAll(selectedSr)

                viewModel.srIdList.clear()
                viewModel.srIdList.addAll(selectedSr)

                // Fetch routes for selected SR
                viewModel.csSelectedRouteIdList.clear()
                binding.spinnerRoute.text = getString(R.string.route)
                viewModel.fetchSrRouteList(selectedSr)

                viewModel.fetchDuesReportList()

                binding.spinnerSr.text = if (viewModel.csSelectedSrIdList.isNotEmpty()) {
                    zippedList.joinToString(separator = "; ") { "${it.first} - ${it.second}" }
                } else {
                    // An empty confirmation shows the plain SR label again.
                    getString(R.string.sr)
                }
            },
            itemToString = { "(${it.aempId})-${it.aempUsnm}-${it.aempName}"}
        ).show()
    }


    /**
     * Uses the same flag reset and id matching as the SR dialog, with dlrmId as the key.
     */
    private fun showDistributorSpinner(distributor: List<Distributor>) {
        loge(distributor.size, "setupDistributor: distributor.size: ")

        if (distributor.isEmpty()) {
            toastyError(getString(R.string.no_distributor_found))
            return
        }

        // Reset selections
        distributor.forEach { it.isSelected = false }

        // Apply existing selections if any
        if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            viewModel.selectedDistributorIdList.forEach { cachedId ->
                distributor.find { it.dlrmId == cachedId.toInt() }?.isSelected = true
            }
        }

        val selectedDistributorsList = BooleanArray(distributor.size) { index ->
            distributor[index].isSelected
        }

        // On confirm only selectedDistributorIdList is replaced and the report refetched; the
        // label shows a count, e.g. three picks give "3  " followed by the distributor string.
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_distributor),
            items = distributor,
            isSelected ={
                selectedDistributorsList[distributor.indexOf(it)]
            },
            onConfirm = { selectedItems ->
                val selectedIds = selectedItems.map { it.dlrmId }

                viewModel.selectedDistributorIdList.clear()
                viewModel.selectedDistributorIdList.addAll(selectedIds)
                viewModel.fetchDuesReportList()

                binding.spinnerDistributor.text =
                    if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                        "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
                    } else {
                        getString(R.string.all)
                    }
            },
            itemToString = {"${it.dlrmCode}-${it.dlrmName}"}
        ).show()
        // The label is also refreshed from the current selection when the dialog is opened, giving
        // "All" when nothing is selected.
        binding.spinnerDistributor.text =
            if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
            } else {
                getString(R.string.all)
            }
    }


    /**
     * Routes exist only after SRs are chosen and fetchSrRouteList has succeeded, so an empty list
     * asks the user to pick an SR first.
     */
    private fun showRouteSpinner(srRoutes: List<Route>) {
        loge(srRoutes.size, "setupRouteSpinner: srRoutes.size: ")

        if (srRoutes.isEmpty()) {
            toastyError(getString(R.string.select_sr_to_view_routes))
            return
        }

        // Reset selections
        srRoutes.forEach { it.isSelected = false }

        // Apply existing selections if any
        if (viewModel.csSelectedRouteIdList.isNotEmpty()) {
            viewModel.csSelectedRouteIdList.forEach { cachedId ->
                srRoutes.find { it.routId == cachedId.toInt() }?.isSelected = true
            }
        }

        val selectedRoutesList = BooleanArray(srRoutes.size) { index ->
            srRoutes[index].isSelected
        }

        // On confirm the ids go into both csSelectedRouteIdList and routeIdList, and the names go
        // to setSelectedRouteNameList before the report is refetched. The count text set first is
        // replaced within the same callback by the id-name label, e.g. "7 - North; 9 - East".
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = "Select Route",
            items = srRoutes,
            isSelected ={
                selectedRoutesList[srRoutes.indexOf(it)]
            },
            onConfirm = { selectedItems ->
                binding.spinnerRoute.text = "${selectedItems.size} Routes Selected"
                val selectedRouteId = selectedItems.map { it.routId }
                val selectedRouteNames = selectedItems.map { it.routName }
                val zippedList = selectedRouteId.zip(selectedRouteNames)

                viewModel.csSelectedRouteIdList.clear()
                viewModel.csSelectedRouteIdList.addAll(selectedRouteId)

                viewModel.routeIdList.clear()
                viewModel.routeIdList.addAll(selectedRouteId)

                viewModel.selectedRouteNameList = selectedRouteNames

                viewModel.fetchDuesReportList()

                binding.spinnerRoute.text = if (viewModel.csSelectedRouteIdList.isNotEmpty()) {
                    zippedList.joinToString(separator = "; ") { "${it.first} - ${it.second}" }
                } else {
                    // An empty confirmation puts back the plain route label.
                    getString(R.string.route)
                }
            },
            itemToString = {"(${it.routId})-${it.rplnDay}-${it.routName}-${it.aempUserName}-${it.aempName}"}
        ).show()
    }
}
