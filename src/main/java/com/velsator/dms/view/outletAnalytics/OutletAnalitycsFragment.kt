/*
 * Shows a paged list of outlets for analytics and lets the user narrow it by distributor, SR and
 * route through multi-select dialogs. Filter choices are kept in lists on the activity-scoped
 * DmsLiteViewModel, and each change calls fetchOutletList. New PagingData from outletList is
 * filtered again on the client by the chosen SR ids and route names before it reaches the adapter.
 * The SR, route and distributor option lists arrive through separate ResultState flows and are
 * cached on the view model, which the spinner click handlers then read. The selection lists are
 * cleared when the view is destroyed, so filters do not carry over to the next visit.
 */
package com.velsator.dms.view.outletAnalytics

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.NavType
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.utils.ResultState
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressedIgnoreCallback
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.datastore.store
import com.velsator.dms.R
import com.velsator.dms.adapter.OutletAnalyticsAdapter
import com.velsator.dms.databinding.FragmentOutletAnalitycsBinding
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.Route
import com.velsator.dms.view.settings.SettingsFragment
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Reads and writes filter state on the shared view model and fills the spinner option caches from
 * the view model's response flows. Tapping a row navigates to the details screen with the outlet
 * as JSON.
 */
class OutletAnalitycsFragment : Fragment(R.layout.fragment_outlet_analitycs) {
    internal val binding by viewBinding(FragmentOutletAnalitycsBinding::bind)
    /**
     * Activity-scoped, so the selection lists and cached option lists outlive this fragment's view
     * and are shared with any other fragment in the same activity.
     */
    internal val viewModel: DmsLiteViewModel by activityViewModels()
    internal val adapter by lazy {
        OutletAnalyticsAdapter()
    }
    /**
     * Guards showSrSpinner so an empty SR cache triggers at most one fetchDealerSrList call. It is
     * reset on a successful SR response and in onResume.
     */
    var srFalg = false
    internal val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    // Navigation argument is a URL-safe Base64 encoded JSON of NavType, or "no_data"
    @OptIn(ExperimentalEncodingApi::class)
    private val navData: NavData<NavType> by lazy {
        val navType: NavType? = arguments?.getString("nav_arg")?.let { navArg ->
            try {
                if (navArg != "no_data") {
                    val json = Base64.UrlSafe.decode(navArg).decodeToString()
                    Gson().fromJson(json, NavType::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        // For example, "no_data" or an argument that fails to decode gives NavData(false, null). A
        // decoded NavType with isDataNull true keeps its isFromAppModule flag but passes null as
        // the data.
        NavData(
            navType != null && navType.isFromAppModule,
            if (navType == null || !navType.isDataNull) navType else null
        )
    }

    /**
     * The collectors in observeData are started before fetchOutlet requests data, and listeners
     * are attached after the RecyclerView and its adapter are ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLang()
        prepareRv()
        observeData()
        initListeners()
        fetchOutlet()

    }

    /**
     * Clears the filter selections held by the activity-scoped view model, so a later instance of
     * this screen starts unfiltered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.selectedDistributorIdList.clear()
        viewModel.anSelectedSrIdList.clear()
        viewModel.anSelectedRouteIdList.clear()
        viewModel.selectedRouteIdList.clear()
        viewModel.srIdList.clear()
        viewModel.routeIdList.clear()
        viewModel.anSelectedRouteNameList = emptyList()
    }

    private fun fetchOutlet() {
        viewModel.fetchOutletForanalytics()
    }

    private fun initLang() {
        // The language lookup suspends, so the fragment may already be detached when it resumes.
        // The isAdded check keeps requireContext from throwing in that case.
        viewLifecycleOwner.lifecycleScope.launch {
            val selectedLanguage = viewModel.checkLanguage()
            if (isAdded) {
                requireContext().changeLanguage(selectedLanguage)
            }

        }
    }

    private fun initListeners() {

        // Bound to the view lifecycle, so the callback is removed with the view. Opened from the
        // app module, back closes the whole activity; otherwise it goes to
        // onBackPressedIgnoreCallback with this callback.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (navData.isFromAppModule) {
                activity?.finish()
            } else {
                onBackPressedIgnoreCallback(this)
            }
        }
        // Clearing, submitting and every text change all store the key on the view model and
        // refetch, so each keystroke triggers a new outlet request.
        binding.apply {
            // Setup search with clear button
            search.setupSearchWithClearButtonAndAction(
                onClear = {
                    viewModel.searchKey = ""
                    viewModel.fetchOutletList()
                },
                onSearch = { searchText ->
                    viewModel.searchKey = searchText
                    viewModel.fetchOutletList()
                },
                onTextChanged = { searchText ->
                    viewModel.searchKey = searchText
                    viewModel.fetchOutletList()
                }
            )

        }

        // Pops the nav stack directly and does not run the back-press callback, so the activity is
        // not finished here even when opened from the app module.
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnMenu.setBounceClickListener {
            SettingsFragment().show(parentFragmentManager, "side")
        }

        // Each spinner opens a dialog over the list last cached by the response collectors in
        // observeData. An empty cache only shows an error toast (and, for SRs, a one-time
        // refetch).
        binding.spinnerDistributor.setBounceClickListener {
            showDistributorSpinner(viewModel.cachedDealerMappingList)
        }

        binding.spinnerSr.setBounceClickListener {
            showSrSpinner(viewModel.cachedDealerSrList)
        }

        binding.spinnerRoute.setBounceClickListener {
            showRouteSpinner(viewModel.cachedSrRouteList)
        }
        // Shown only after a refresh error with no items; it repeats the outlet request with the
        // current filters.
        binding.buttonRetry.setBounceClickListener {
            viewModel.fetchOutletList()
        }

    }

    private fun prepareRv() {
        binding.rvAnalytics.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAnalytics.adapter = adapter
        // The clicked outlet is serialised to JSON and passed under the "siteId" key as the
        // details screen's argument.
        adapter.onClick = {
            val json = toJson(it)
            val bundle = bundleOf(
                "siteId" to json
            )
            findNavController().navigate(
                R.id.action_outletAnalitycsFragment_to_outletAnalyticsDetailsFragment,
                bundle
            )
        }
        // Reacts only to the source refresh state, so appends and prepends never show or hide the
        // progress dialog or the empty state.
        viewLifecycleOwner.lifecycleScope.launch {
        adapter.loadStateFlow.collect { loadState ->

            when (loadState.source.refresh) {
                is LoadState.Loading -> {
                    // Show progress
                    progressDialog.show()

                }

                is LoadState.Error -> {
                    // When items are already loaded, a failed refresh keeps the list visible and
                    // only shows the error toast.
                    progressDialog.dismiss()

                    // Show empty state if needed
                    if (adapter.itemCount == 0) {
                        binding.apply {
                            rvAnalytics.hideWithFadeOutAnimation()
                            noDataFound.showWithFadeInAnimation()
                            buttonRetry.showWithFadeInAnimation()

                        }
                    } else {
                        binding.apply {
                            rvAnalytics.showWithFadeInAnimation()
                            noDataFound.hideWithFadeOutAnimation()
                            buttonRetry.hideWithFadeOutAnimation()
                        }
                    }

                    // Show error toast for actual errors
                    val error = loadState.source.refresh as? LoadState.Error
                    // The cast always succeeds inside this branch. The toast shows the throwable's
                    // localized message, which may be null.
                    error?.let { errorState ->
                        toastyError(errorState.error.localizedMessage)
                    }
                }

                is LoadState.NotLoading -> {
                    progressDialog.dismiss()
                    // Show/hide empty state based on item count

                    if (adapter.itemCount == 0) {
                        // The retry button is not changed here, so it keeps whatever visibility
                        // the last error state gave it.
                        binding.apply {
                            rvAnalytics.hideWithFadeOutAnimation()
                            noDataFound.showWithFadeInAnimation()

                        }
                    } else {
                        binding.apply {
                            rvAnalytics.showWithFadeInAnimation()
                            noDataFound.hideWithFadeOutAnimation()

                            buttonRetry.hideWithFadeOutAnimation()

                        }
                    }
                }

                else -> {
                    // Any other refresh state just makes sure the progress dialog is closed.
                    progressDialog.dismiss()
                }
            }


        }
        }


    }

    private fun observeData() {
        // collectLatest cancels an ongoing submitData when newer PagingData arrives, so only the
        // latest page stream is shown, filtered by the selections read at that moment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.outletList.collectLatest { pagingData ->
                // Apply filters from the selected SRs and routes
                val srFloat =
                    (viewModel.anSelectedSrIdList).takeIf { it.isNotEmpty() }
                // An empty selection becomes null here and then an empty list, which filterData
                // treats as "no SR filter".
                val srIntList = srFloat?.mapNotNull { it.toInt() }

                // Route filtering uses route names, not ids. The names are set only by the route
                // dialog.
                val routeList = viewModel.anSelectedRouteNameList.takeIf { it.isNotEmpty() }
                // Logging filter information
                loge(
                    srIntList ?: emptyList<Int>(),
                    "observeData:  Filter SR List"
                )
                loge(
                    routeList ?: emptyList<String>(),
                    "observeData: srRoutefilter"
                )
                // Submit the filtered PagingData to the adapter
                adapter.submitData(
                    filterData(
                        list = pagingData,
                        srList = srIntList ?: emptyList(),
                        routeList = routeList ?: emptyList()
                    )
                )

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle(STARTED) stops collection while the view is stopped and starts it
            // again, with a new collectLatest, when the view is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.dealerSrList.collect(SrListCollector(this@OutletAnalitycsFragment))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.srRouteList.collect(SrRouteListCollector(this@OutletAnalitycsFragment))

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.dealerMappingList.collect(DealerMappingCollector(this@OutletAnalitycsFragment))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each boolean emitted for "check_stock" redraws the rows, whose stock marks depend on
            // it. The call passes true as its second argument.
            store.readAsFlow("check_stock", true)
                .collect(NotifyAdapterCollector<Boolean>(this@OutletAnalitycsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            store.readAsFlow("selected_language", "en")
                .collect { selectedLanguage ->
                    loge(selectedLanguage, "selectedLanguageFlow: SELECTED_LANGUAGE retrieved")
                    // A non-blank language only rebinds rows; a blank one asks the view model for
                    // the language, and the result of that call is not used here.
                    if (selectedLanguage.isNotBlank()) {
                        updateViewsForLocale()
                    } else {
                        // Fetch the selected language if it is blank
                        viewModel.checkLanguage()
                    }
                }
        }
    }

    /**
     * Coming back to the screen allows another SR refetch from an empty spinner.
     */
    override fun onResume() {
        super.onResume()
        srFalg = false
    }

    internal fun updateViewsForLocale() {
        binding.apply {

        }
        // Rebinds every visible row so the adapter's text picks up resources for the current
        // locale.
        adapter.notifyDataSetChanged()  // This will re-bind views with the new locale resources
    }

    /**
     * Builds the dialog's checked states from selectedDistributorIdList, then replaces that list
     * with the dialog result and refetches outlets.
     */
    private fun showDistributorSpinner(distributor: List<Distributor>) {
        loge(distributor.size, "setupDistributor: distributor.size: ")
        if (distributor.isEmpty()) {
            toastyError(getString(R.string.no_distributor_found))
            return
        }

        // Initialize isSelected state based on viewModel list
        distributor.forEach { it.isSelected = false }
        // Checked states are rebuilt from the saved ids each time. Ids that match no distributor
        // are ignored, and with duplicate ids find marks only the first match.
        if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            viewModel.selectedDistributorIdList.forEach { selectedId ->
                distributor.find { it.dlrmId == selectedId }?.isSelected = true
            }
        }

        // Snapshot of the checked states taken before the dialog opens. isSelected looks items up
        // with indexOf, which returns the first equal element.
        val itemSelected = BooleanArray(distributor.size) { distributor[it].isSelected }

        // Create and show the SearchableMultiSelectDialog
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_distributor),
            items = distributor,
            itemToString = { it.dlrmCode + "-" + it.dlrmName },
            isSelected = { itemSelected[distributor.indexOf(it)] },
            onConfirm = { selectedItemsList ->
                viewModel.selectedDistributorIdList.clear()
                val selectedDistributorId = selectedItemsList.map { it.dlrmId }
                viewModel.selectedDistributorIdList.addAll(selectedDistributorId)
                viewModel.fetchOutletList()
                binding.spinnerDistributor.text = if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                    "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
                } else {
                    getString(R.string.all)
                }
            }
        ).show()


        // Runs right after the dialog is shown, before any selection, so it shows the count of the
        // current selection or "all".
        binding.spinnerDistributor.text = if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
        } else {
            getString(R.string.all)
        }
    }

    /**
     * When the cache is empty, it requests SRs once per srFalg cycle and always shows a toast. The
     * user has to tap again after the response has filled cachedDealerSrList.
     */
    internal fun showSrSpinner(dealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem>) {
        if (dealerSrList.isEmpty()) {
            if (!srFalg) {
                srFalg = true
                viewModel.fetchDealerSrList()

            }

            // Shown even when a fetch was just started, because the list is not available until
            // the response collector fills it.
            toastyError(getString(R.string.no_sr_found_or_try_again))
            return
        }

        // Update each item's isSelected based on the saved state
        dealerSrList.forEach {
            it.isSelected = false // Reset selection state first
        }

        // Now apply the saved state for the selected items
        if (viewModel.anSelectedSrIdList.isNotEmpty()) {
            // Restores checks from anSelectedSrIdList. Ids that are not in the current list are
            // skipped.
            viewModel.anSelectedSrIdList.forEach { selectedId ->
                dealerSrList.find { it.aempId == selectedId }?.isSelected = true
            }
        }

        // Index-aligned with dealerSrList, so the dialog's isSelected lambda can map an item back
        // to its checked state.
        val itemSelected = BooleanArray(dealerSrList.size) { dealerSrList[it].isSelected }

        // On confirm, the chosen ids replace both anSelectedSrIdList and srIdList. The route
        // selection is cleared, because routes belong to SRs, and routes for the new SRs are
        // requested before outlets are refetched. For example, choosing SRs 5 and 9 shows "5 -
        // NameA; 9 - NameB".
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_sr),
            items = dealerSrList,
            itemToString = {
                "(${it.aempId})-${it.aempUsnm}-${it.aempName}"
            },
            isSelected = { itemSelected[dealerSrList.indexOf(it)] },
            onConfirm = { selectedItemsList ->
                val id = selectedItemsList.map { it.aempId }
                val name = selectedItemsList.map { it.aempName }
                val combinedList = id.zip(name)
                viewModel.anSelectedSrIdList.clear()
                viewModel.anSelectedSrIdList.addAll(id)
                viewModel.srIdList.clear()
                viewModel.srIdList.addAll(id)
                // Clear previously selected route IDs before loading routes of the new SRs
                viewModel.anSelectedRouteIdList.clear()
                viewModel.routeIdList.clear()
                viewModel.anSelectedRouteNameList = emptyList()
                binding.spinnerRoute.text = getString(R.string.route)
                viewModel.fetchSrRouteList(id)
                viewModel.fetchOutletList()
                binding.spinnerSr.text = if (viewModel.anSelectedSrIdList.isNotEmpty()) {
                    combinedList.joinToString(separator = "; ") { "${it.first} - ${it.second}" }
                } else {
                    getString(R.string.sr)
                }

            }
        ).show()
    }

    /**
     * Works like the SR dialog but on routes. Confirming replaces the route ids (both lists) and
     * the route name list that observeData uses for client-side filtering.
     */
    private fun showRouteSpinner(srRoutes: List<Route>) {

        loge(srRoutes.size, "setupRouteSpinner: srRoutes.size: ")
        if (srRoutes.isEmpty()) {
            toastyError(getString(R.string.select_an_sr_to_view_routes_if_already_selected_try_again_later_or_no_routes_found))
            return
        }

        srRoutes.forEach {
            it.isSelected = false
        }
        if (viewModel.anSelectedRouteIdList.isNotEmpty()) {
            viewModel.anSelectedRouteIdList.forEach { selectedId ->
                srRoutes.find { it.routId == selectedId }?.isSelected = true
            }
        }
        // Flags captured before the dialog opens. Items are matched by indexOf, so equal Route
        // objects share the first one's flag.
        val itemSelected = BooleanArray(srRoutes.size) { srRoutes[it].isSelected }

        SearchableMultiSelectDialog(
            context = requireContext(),
            title = "Select Route",
            items = srRoutes,
            itemToString = {
                "(${it.routId})-${it.rplnDay}-${it.routName}-${it.aempUserName}-${it.aempName}"
            },
            isSelected = { itemSelected[srRoutes.indexOf(it)] },
            onConfirm = { selectedItemsList ->
                binding.spinnerRoute.text = selectedItemsList.size.toString() + " Routes Selected"
                val id = selectedItemsList.map { it.routId }
                val name = selectedItemsList.map { it.routName }
                // Zip the IDs and Names into pairs
                val combinedList = id.zip(name)
                // Replace previously selected route IDs and names with the new ones
                viewModel.anSelectedRouteIdList.clear()
                viewModel.anSelectedRouteIdList.addAll(id)

                viewModel.routeIdList.clear()
                viewModel.routeIdList.addAll(id)
                viewModel.anSelectedRouteNameList = name
                viewModel.fetchOutletList()

                binding.spinnerRoute.text = if (viewModel.anSelectedRouteIdList.isNotEmpty()) {
                    // Overwrites the "N Routes Selected" text set at the start of this callback,
                    // so a non-empty selection shows "id - name" pairs joined by "; ".
                    combinedList.joinToString(separator = "; ") { "${it.first} - ${it.second}" }
                } else {
                    getString(R.string.route)
                }


            }
        ).show()

    }

    /**
     * Client-side filter on top of the server query. Each non-empty list must contain the outlet's
     * value, and an empty list does not filter.
     */
    fun filterData(
        list: PagingData<CounterSaleOutlet.Data>,
        srList: List<Int> = emptyList(),
        routeList: List<String> = emptyList()
    ): PagingData<CounterSaleOutlet.Data> {
        return when {
            // Nothing selected returns the same PagingData unchanged.
            srList.isEmpty() && routeList.isEmpty() -> list

            // Keeps outlets whose srId is in srList. For example, srList [12] keeps an outlet
            // with srId 12 and drops one with 7.
            srList.isNotEmpty() && routeList.isEmpty() -> list.filter { srList.contains(it.srId) }

            // Route matching compares route names exactly, so names that differ only by case or
            // spacing do not match.
            srList.isEmpty() && routeList.isNotEmpty() -> list.filter { routeList.contains(it.srRouteName) }

            else -> list.filter { srList.contains(it.srId) }.filter { routeList.contains(it.srRouteName) }
        }
    }


}
