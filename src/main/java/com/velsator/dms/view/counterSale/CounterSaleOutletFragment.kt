/*
 * Shows a paged list of outlets for counter sale and lets the user narrow it by search text, SR,
 * distributor and route before opening an order for a chosen outlet. Each filter writes its choice
 * into the activity-scoped DmsLiteViewModel and then calls fetchOutletList. The outletList flow is
 * collected and submitted to the adapter, and the adapter's load states drive the progress dialog,
 * the empty view and the retry button. Selections live in view-model lists that outlive this view,
 * so each spinner dialog rebuilds its checked state from those lists every time it opens. Choosing
 * SRs clears the route choice and reloads the routes for those SRs.
 */
package com.velsator.dms.view.counterSale

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.dms.R
import com.velsator.dms.adapter.CounterSaleOutletAdapter
import com.velsator.dms.databinding.FragmentCounterSaleBinding
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.Route
import com.velsator.dms.view.settings.SettingsFragment
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CounterSaleOutletFragment : Fragment(R.layout.fragment_counter_sale) {

    internal val binding: FragmentCounterSaleBinding by viewBinding(FragmentCounterSaleBinding::bind)
    /**
     * Scoped to the activity, so the selected id lists and the cached SR, distributor and route
     * lists survive view recreation and stay reachable from any fragment of the same activity.
     */
    internal val viewModel: DmsLiteViewModel by activityViewModels()

    /**
     * One-shot guard: the first time the SR list is found empty, a fetch is requested. Later empty
     * clicks only show the error toast.
     */
    var srFalg = false
    internal val adapter: CounterSaleOutletAdapter by lazy {
        // Built on first access in prepareRv and kept across view recreation, so it uses the
        // fragment's own scope rather than one view's scope.
        CounterSaleOutletAdapter(viewModel, lifecycleScope)
    }
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    internal val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLang()
        // The adapter and its load state listener are set up before observeData starts submitting
        // pages, so no load state is missed.
        prepareRv()
        observeData()
        initListeners()
        // Requested last, after the collectors are launched, so the first outlet result reaches
        // the adapter.
        fetchOutlet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the distributor choice is dropped when the view goes away. The SR and route id
        // lists are kept and restored as checked items the next time their dialogs open.
        viewModel.selectedDistributorIdList.clear()
    }


    private fun fetchOutlet() {
        viewModel.fetchOutletList()
    }

    private fun initLang() {
        viewLifecycleOwner.lifecycleScope.launch {
            val lang = viewModel.checkLanguage()
            // checkLanguage suspends, and the fragment may have been detached by the time it
            // returns. requireContext would throw in that case, so the language change is skipped.
            if (isAdded)
                changeLanguage(requireContext(), lang)

        }
    }

    private fun observerData() {
        lifecycleScope.launch {
            viewModel.outletList.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }

        }

    }


    private fun initListeners() {
        binding.apply {
            // Clearing, submitting and every text change all store the key and refetch, so each
            // keystroke starts a new outlet query. Clearing resets the key to an empty string.
            search.setupSearchWithClearButtonAndAction(
                onClear = {
                    viewModel.searchKey = ""
                    viewModel.fetchOutletList()
                },
                onSearch = { query ->
                    viewModel.searchKey = query
                    viewModel.fetchOutletList()
                },
                onTextChanged = { query ->
                    viewModel.searchKey = query
                    viewModel.fetchOutletList()
                }

            )
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            btnMenu.setBounceClickListener {
                SettingsFragment().show(parentFragmentManager, "side")
            }
            // Uses the cached list as it is now. If it has not been loaded yet, showSrSpinner
            // handles the empty case.
            spinnerSr.setBounceClickListener {
                // Handle SR selection
                showSrSpinner(
                    dealerSrList = viewModel.cachedDealerSrList
                )
            }
            spinnerDistributor.setBounceClickListener {
                showDistributorSpinner(
                    distributor = viewModel.cachedDealerMappingList
                )
            }
            spinnerRoute.setBounceClickListener {
                // Handle Route selection
                showRouteSpinner(
                    srRoutes = viewModel.cachedSrRouteList
                )
            }

            // Only visible after a failed refresh that left the list empty. It reruns the query
            // with the current filters.
            buttonRetry.setBounceClickListener {
                viewModel.fetchOutletList()
            }

        }

    }

    private fun prepareRv() {
        binding.rvOutlet.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOutlet.adapter = adapter

        adapter.onClick = { outletItem ->
            val bundle = Bundle().apply {
                // The whole outlet is serialized to JSON under the "item" key, and the order
                // dialog reads it from its arguments.
                putString("item", toJson(outletItem))
            }
            findNavController().navigate(
                R.id.action_counterSaleFragment_to_counterSaleOrderDialogFragment,
                bundle
            )

        }
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            when (loadState.source.refresh) {
                is LoadState.Loading -> {
                    progressDialog.show()
                }

                is LoadState.Error -> {
                    progressDialog.dismiss()
                    // Example: a refresh fails with 0 rows, so the list is hidden and both the
                    // no-data view and the retry button appear. If it fails with 20 rows already
                    // shown, those rows stay visible and only the toast reports the error.
                    if (adapter.itemCount == 0) {
                        binding.rvOutlet.hideWithFadeOutAnimation()
                        binding.noDataFound.showWithFadeInAnimation()
                        binding.buttonRetry.showWithFadeInAnimation()
                    } else {
                        binding.rvOutlet.showWithFadeInAnimation()
                        binding.noDataFound.hideWithFadeOutAnimation()
                        binding.buttonRetry.hideWithFadeOutAnimation()
                    }
                    val error = (loadState.source.refresh as? LoadState.Error)
                    error?.let {
                        toastyError(this, it.error.localizedMessage)
                    }
                }

                is LoadState.NotLoading -> {
                    progressDialog.dismiss()
                    // An empty successful load shows the no-data view but does not touch the retry
                    // button, so a button shown by an earlier error stays visible.
                    if (adapter.itemCount == 0) {
                        binding.rvOutlet.hideWithFadeOutAnimation()
                        binding.noDataFound.showWithFadeInAnimation()
                    } else {
                        binding.rvOutlet.showWithFadeInAnimation()
                        binding.noDataFound.hideWithFadeOutAnimation()
                        binding.buttonRetry.hideWithFadeOutAnimation()

                    }
                }

                else -> progressDialog.dismiss()
            }
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)


    }

    private fun observeData() {

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when a new PagingData arrives, so a
            // new query replaces the old one instead of waiting for it.
            viewModel.outletList.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each state collector stops when the view drops below STARTED and starts again on
            // return, so UI updates never run while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SrListObserver(this@CounterSaleOutletFragment)(this)
            }

        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.srRouteList.collect(RouteListCollector(this@CounterSaleOutletFragment))
            }

        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                DealerMappingObserver(this@CounterSaleOutletFragment)(this)
            }

        }

        viewLifecycleOwner.lifecycleScope.launch {
            // These two preference flows are collected for the whole view lifetime, not only while
            // started. Each emits its stored value, or the given default when none is stored.
            store.readAsFlow("check_stock", true)
                .collect(AdapterRefreshCollector(this@CounterSaleOutletFragment))

        }
        viewLifecycleOwner.lifecycleScope.launch {
            store.readAsFlow("selected_language", "en")
                .collect {
                    changeLanguage(requireContext(), it)
                    updateViewsForLocale()
                }


        }


    }


    fun showSrSpinner(dealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem>) {
        if (dealerSrList.isEmpty()) {
            if (!srFalg) {
                srFalg = true
                // The spinner still closes with an error this time, so the user has to tap again
                // once the list has loaded.
                viewModel.fetchDealerSrList()
            }
            toastyError(this, getString(R.string.no_sr_found_error))
            return
        }
        // isSelected lives on the shared cached items, so it is reset and then rebuilt from
        // csSelectedSrIdList. Example: selected ids [7] over items with aempId 3, 7, 9 gives a
        // preSelected array of [false, true, false].
        dealerSrList.forEach { it.isSelected = false }
        if (viewModel.csSelectedSrIdList.isNotEmpty()){
            for (i in viewModel.csSelectedSrIdList){
                val selected = dealerSrList.firstOrNull{it.aempId == i}
                selected?.isSelected = true
            }
        }

        // Snapshot indexed by position. The checked-state lambda maps an item back through
        // indexOf, so for items that are equal it returns the state of the first one.
        val preSelected = BooleanArray(dealerSrList.size) { dealerSrList[it].isSelected }

        SearchableMultiSelectDialog<DmsSrListResponse.SrListOfDmsResponseItem>(
            requireContext(),
            getString(R.string.select_sr),
            dealerSrList,

            { item ->
                "(${item.aempId})" +
                        "-${item.aempUsnm}" +
                        "-${item.aempName}"
            },
            { preSelected[dealerSrList.indexOf(it)] },
            { selectedItemsList ->
                val selectedAempIds = selectedItemsList.map { it.aempId }
                val selectedAempNames = selectedItemsList.map { it.aempName }
                val selectedidNames = selectedAempIds.zip(selectedAempNames)

                // Both the counter-sale SR list and the general srIdList get the same ids. The SR
                // and route id lists are what showSrSpinner and showRouteSpinner read back later.
                viewModel.csSelectedSrIdList.clear()
                viewModel.csSelectedSrIdList.addAll(selectedAempIds)
                viewModel.srIdList.clear()
                viewModel.srIdList.addAll(selectedAempIds)

                // a new SR selection resets the chosen routes
                viewModel.csSelectedRouteIdList.clear()
                // Resets the route label to match the cleared route ids, because the old routes
                // may not belong to the new SRs.
                binding.spinnerRoute.text = getString(R.string.route)

                // Loads the routes for the new SRs into the cache that showRouteSpinner reads.
                viewModel.fetchSrRouteList(selectedAempIds)

                viewModel.fetchOutletList()


                // ui binding
                binding.spinnerSr.text = if (viewModel.csSelectedSrIdList.isNotEmpty())
                    // Example: picks (7, "Ali") and (9, "Rita") produce the label "7 - Ali; 9 -
                    // Rita". An empty pick falls back to the plain SR label.
                    selectedidNames.joinToString("; ") { "${it.first} - ${it.second}" }
                else getString(R.string.sr)
            }
        ).show()
    }

    private fun showDistributorSpinner(distributor: List<Distributor>) {
        loge(distributor.size, "setupDistributor: distributor.size: ")
        if (distributor.isEmpty()) {
            toastyError(this, getString(R.string.no_distributor_found))
            return
        }
        // Same rebuild as for SRs: every item is unchecked, then the ids in
        // selectedDistributorIdList are matched on dlrmId.
        distributor.forEach { it.isSelected = false }
        if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            for (i in viewModel.selectedDistributorIdList) {
                val selected = distributor.firstOrNull { it.dlrmId == i }
                selected?.isSelected = true
            }
        }
        val preSelected = BooleanArray(distributor.size) { distributor[it].isSelected }
        SearchableMultiSelectDialog(

            requireContext(),
            getString(R.string.select_distributor),
            distributor,

            { item ->
                "${item.dlrmCode}" +
                        "-${item.dlrmName}"
            },

            { preSelected[distributor.indexOf(it)] },
            { selectedItemList ->
                val selectedDlrmIdList = selectedItemList.map { it.dlrmId }
                viewModel.selectedDistributorIdList.clear()
                viewModel.selectedDistributorIdList.addAll(selectedDlrmIdList)
                // An empty pick clears the list, and the label then shows the "all" string.
                viewModel.fetchOutletList()


                // update the spinner UI
                binding.spinnerDistributor.text = if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                    "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"

                } else getString(R.string.all)

            }
        ).show()

        // Sets the label from the choice as it stands when the dialog opens. The callback sets it
        // again after a pick. Example: 2 stored ids give "2" followed by two spaces and the
        // distributor string.
        binding.spinnerDistributor.text = if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
        } else getString(R.string.all)
    }

    private fun showRouteSpinner(srRoutes: List<Route>) {

        loge(srRoutes.size, "setupRouteSpinner: srRoutes.size: ")
        // The route cache is filled by fetchSrRouteList after an SR pick, so it stays empty until
        // SRs are chosen.
        if (srRoutes.isEmpty()) {
            toastyError(this, getString(R.string.select_an_sr_to_view_routes))
            return
        }

        // Route check states are rebuilt from csSelectedRouteIdList, matched on routId, the same
        // way as for SRs.
        srRoutes.forEach { it.isSelected = false }
        if (viewModel.csSelectedRouteIdList.isNotEmpty()) {
            for (i in viewModel.csSelectedRouteIdList) {
                val selected = srRoutes.firstOrNull { it.routId == i }
                selected?.isSelected = true
            }
        }

        val preSelected = BooleanArray(srRoutes.size) { srRoutes[it].isSelected }

        SearchableMultiSelectDialog(

            requireContext(),
            "Select Route",
            srRoutes,

            { item ->
                "(${item.routId})" +
                        "-${item.rplnDay}" +
                        "-${item.routName}" +
                        "-${item.aempUserName}" +
                        "-${item.aempName}"
            },

            { preSelected[srRoutes.indexOf(it)] },
            { selectedItemList ->

                binding.spinnerRoute.text = "${selectedItemList.size} Routes Selected"
                val srRouteIds = selectedItemList.map { it.routId }
                val srRouteNames = selectedItemList.map { it.routName }
                val idsAndNames = srRouteIds.zip(srRouteNames)

                viewModel.csSelectedRouteIdList.clear()
                viewModel.csSelectedRouteIdList.addAll(srRouteIds)
                viewModel.routeIdList.clear()
                viewModel.routeIdList.addAll(srRouteIds)
                // Route names are kept next to the ids. The list is replaced rather than copied
                // into an existing list.
                viewModel.selectedRouteNameList = srRouteNames
                viewModel.fetchOutletList()



                // update ui
                binding.spinnerRoute.text = if (viewModel.csSelectedRouteIdList.isNotEmpty()) {
                    // This overwrites the count label set at the top of the callback. Example:
                    // routes (12, "North") and (15, "East") become "12 - North; 15 - East".
                    idsAndNames.joinToString("; ") { "${it.first} - ${it.second}" }
                } else getString(R.string.route)


            }
        ).show()
    }

    /**
     * Picks the filters to apply from which lists are non-empty. With both lists empty, the same
     * PagingData is returned unchanged.
     */
    fun filterData(
        list: PagingData<CounterSaleOutlet.Data>,
        srList: List<Int> = emptyList(),
        routeList: List<String> = emptyList()
    ): PagingData<CounterSaleOutlet.Data> {
        if (srList.isEmpty() && routeList.isEmpty()) {

            return list
        } else if (srList.isNotEmpty() && routeList.isEmpty()) {

            // Example: srList [5] with no routes applies only the SR filter.
            return list.filter { SrListFilter(srList)(it) }
        } else if (srList.isEmpty() && routeList.isNotEmpty()) {
            return list.filter { RouteListFilter(routeList)(it) }
        } else {
            // With both lists set, the filters are chained, so a row is kept only if it passes
            // both.
            return list.filter { SrListFilter(srList)(it) }
                .filter { RouteListFilter(routeList)(it) }
        }
    }

    private fun updateViewsForLocale() {
        binding.apply {
            // Rebinds every row so the text each row shows is redrawn.
            adapter.notifyDataSetChanged()
        }


    }

}
