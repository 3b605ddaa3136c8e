/*
 * Shows a list of OC challans for a chosen date range, narrowed by SR, distributor and route
 * multi-select dialogs and by a text search on challan number. All filter choices and fetched
 * lists live in the activity-scoped DmsLiteViewModel. This fragment writes a choice into the view
 * model's lists and then calls fetchOcChalanList again, so what a fetch returns depends on view
 * model state rather than on call arguments. Four collectors started in observeLiveData turn
 * RequestState emissions into progress dialog changes, cached lists and list-or-empty views. The
 * items field and cachedItemsOcChalan both hold the last successful challan list, and the search
 * filters items.
 */
package com.velsator.dms.view.ocChalan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.NavType
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressedIgnoreCallback
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toastyError
import com.velsator.core.domain.RequestState
import com.velsator.dms.R
import com.velsator.dms.adapter.OcChalanAdapter
import com.velsator.dms.databinding.FragmentOcListBinding
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.OcChalan
import com.velsator.dms.model.Route
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch

/**
 * Inflates fragment_oc_list through the Fragment constructor, so binding below only needs to bind
 * the already created view.
 */
class OcListFragment : Fragment(R.layout.fragment_oc_list) {

    /**
     * Read only from view callbacks and from collectors tied to viewLifecycleOwner, so it is never
     * touched when no view exists.
     */
    private val binding by viewBinding(FragmentOcListBinding::bind)

    /**
     * Shared with other fragments of the same activity, so filters and cached lists outlive this
     * view; that is why resetValues runs both when the view is created and when it is destroyed.
     */
    val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * One adapter per fragment instance, reattached to the RecyclerView in init each time the view
     * is recreated.
     */
    private val adapter by lazy {
        OcChalanAdapter()
    }
    /**
     * Assigned only in setupDatePicker; onViewCreated calls that before setupClickListener, whose
     * listeners call show on this field.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>

    /**
     * Null until the first Success; filterItems then has nothing to match and hands the adapter an
     * empty list for any non-empty query.
     */
    var items: List<OcChalan>? = null
    /**
     * Needs a context, so it is first touched from collectors after the view exists. The same
     * dialog is shown and dismissed by several collectors, so whichever request finishes first
     * hides it.
     */
    val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    // Navigation argument is a URL-safe Base64 encoded JSON NavType, or "no_data"
    @OptIn(ExperimentalEncodingApi::class)
    private val navData: NavData<NavType> by lazy {
        // Returns null when the argument is missing or is "no_data", or when Base64 decoding or
        // JSON parsing throws.
        val navType: NavType? = arguments?.getString("nav_arg")?.let {
            try {
                if (it != "no_data") Base64.UrlSafe.decode(it).decodeToString()
                    .let { decodedString: String ->
                        Gson().fromJson(decodedString, NavType::class.java)
                    } else null
            } catch (e: Exception) {
                null
            }
        }
        // With no decoded NavType, isFromAppModule falls back to false. The payload is kept only
        // when isDataNull is false, so a NavType with isDataNull true gives NavData(its
        // isFromAppModule, null).
        NavData(
            navType?.isFromAppModule ?: false,
            if (navType == null || !navType.isDataNull) navType else null
        )
    }

    /**
     * Formats both bounds of dateRangeOc with toDateModern and joins them as "start - end"; it
     * reads the view model, so it reflects the last range confirmed in the picker.
     */
    private fun getSelectedDate(): String {
        return toDateModern(viewModel.dateRangeOc.first) + " - " + toDateModern(viewModel.dateRangeOc.second)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        viewModel.resetValues()
        // Must run before setupClickListener, because the period and calendar listeners show
        // dateRangePicker, which is lateinit.
        setupDatePicker()

        // Collectors are started after the fetch is requested; what they see first depends on the
        // view model's flows.
        fetchData()
        observeLiveData()
        setupClickListener()
    }

    /**
     * Clears filters whenever the view goes away, including when navigating to the details screen.
     * A return from details therefore starts with defaults and refetches in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.resetValues()
    }

    private fun setupClickListener() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. When opened from
        // the app module, back finishes the whole activity; otherwise the press is handed on
        // through onBackPressedIgnoreCallback together with this callback.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
        ) {
            if (navData.isFromAppModule) {
                activity?.finish()
            } else {
                this@OcListFragment.onBackPressedIgnoreCallback(this)
            }
        }

        // The toolbar back button always pops the nav stack and does not consult navData the way
        // the system back callback does.
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        // Both the period holder and the calendar button open the same picker instance under the
        // same tag.
        binding.holderPeriod.setBounceClickListener {
            dateRangePicker.show(childFragmentManager, "dateRangePicker")
        }

        binding.btnCalander.setBounceClickListener {
            dateRangePicker.show(childFragmentManager, "dateRangePicker")
        }

        // The spinners read the view model caches filled by the collectors; while a cache is still
        // empty, the matching show method only shows an error toast.
        binding.spinnerSr.setBounceClickListener {
            showSrSpinner(viewModel.cachedDealerSrList)
        }

        binding.spinnerDistributor.setBounceClickListener {
            showDistributorSpinner(
                viewModel.cachedDealerMappingList
            )
        }

        binding.spinnerRoute.setBounceClickListener {
            showRouteSpinner(
                viewModel.cachedSrRouteList
            )
        }
        // Clearing restores the full list, every text change filters live, and the search action
        // itself does nothing.
        binding.search.setupSearchWithClearButtonAndAction(
            onClear = { filterItems("") },
            onSearch = { query -> },
            onTextChanged = { filterItems(it) })
    }

    /**
     * Keeps challans whose challanNo contains the query, ignoring case; for example "ab" matches
     * "OC-AB12". An empty query matches everything anyway, and the full items list is then set
     * again. Note that a new Success later replaces any filtered view without reapplying the
     * query.
     */
    fun filterItems(searchItem: String) {

        val filteredList = mutableListOf<OcChalan>()
        items?.forEach {
            if (it.challanNo.lowercase()
                    .contains(searchItem.lowercase())
            ) {
                filteredList.add(it)
            }
        }
        adapter.setData(filteredList)
        if (searchItem.isEmpty()) {
            items?.let { adapter.setData(it) }
        }

    }


    private fun fetchData() {
        viewModel.fetchOcChalanList()
    }

    /**
     * Attaches the layout manager and adapter, shows the current date range, and on item click
     * opens the details screen with the item's challanNo under the key "challanNo".
     */
    private fun init() {
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
        binding.date.text = getSelectedDate()
        adapter.onItemClickListener = { item, _ ->
            val bundle = Bundle().apply {
                putString("challanNo", item.challanNo)
            }
            findNavController().navigate(
                R.id.action_ocListFragment_to_ocListDetailsFragment,
                bundle
            )
        }

    }

    private fun observeLiveData() {


        // Each collector uses repeatOnLifecycle(STARTED), so collection stops when the view is
        // stopped and restarts when it is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataOcChalan.collect { response ->
                    when (response) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            progressDialog.show()
                            // With an empty cache, the loading text shows in tvNoData; with a
                            // non-empty cache, the previous list stays visible during the reload.
                            updateUi(getString(R.string.data_loading))


                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // The result is stored both locally for search and in the view model
                            // cache, which updateUi renders; with zero items, tvNoData shows the
                            // oc_no_data message.
                            items = response.data
                            viewModel.cachedItemsOcChalan = response.data.toMutableList()
                            updateUi(getString(R.string.oc_no_data))


                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            // On error the list and count keep whatever was shown before; only a
                            // toast is added.
                            toastyError(this@OcListFragment, response.error)


                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Distributor list: Idle and Loading change nothing on screen, and Success caches
                // data.data, or an empty list when that is null.
                viewModel.dealerMappingList.collect { response ->
                    when (response) {
                        is RequestState.Idle -> {
                        }

                        is RequestState.Loading -> {
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            viewModel.cachedDealerMappingList =
                                response.data.data?.toMutableList() ?: mutableListOf()

                            // With zero or one distributor the spinner is hidden, and nothing in
                            // this view makes it visible again.
                            if (viewModel.cachedDealerMappingList.size <= 1) {
                                binding.spinnerDistributor.isVisible = false
                            }

                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(this@OcListFragment, response.error)

                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // SR list: unlike the distributor list, its Loading state shows the progress
                // dialog, and its Success stores the response as-is.
                viewModel.dealerSrList.collect { response ->
                    when (response) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            viewModel.cachedDealerSrList = response.data


                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(this@OcListFragment, response.error)


                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Route list: refilled each time the SR dialog confirms a selection and calls
                // fetchSrRouteList.
                viewModel.srRouteList.collect { response ->
                    when (response) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            viewModel.cachedSrRouteList = response.data.toMutableList()

                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(
                                this@OcListFragment,
                                response.error
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Rebuilds the selection state from csSelectedSrIdList before opening the dialog. Every item
     * is first unmarked, then marked where aempId equals an id's toInt().
     */
    private fun showSrSpinner(dealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem>) {

        if (dealerSrList.isEmpty()) {
            toastyError(
                this,
                getString(R.string.no_sr_found_or_try_again)
            )
            return
        }

        dealerSrList.forEach { it.isSelected = false }

        if (viewModel.csSelectedSrIdList.isNotEmpty()) {
            viewModel.csSelectedSrIdList.forEach { id ->
                dealerSrList.find { it.aempId == id.toInt() }?.isSelected = true
            }
        }
        // Snapshots the marks by position. The dialog's isSelected looks an item up with indexOf,
        // which uses equals, so with equal items the first match's mark is used.
        val selectionMap: BooleanArray = BooleanArray(dealerSrList.size) { index ->
            dealerSrList[index].isSelected
        }

        // On Done, the chosen ids replace both csSelectedSrIdList and srIdList. The route
        // selection and its label are cleared because routes are refetched for the new SRs, and
        // then challans are refetched. The label for ids [12, 40] with names A and B reads "12 -
        // A; 40 - B"; with no selection it falls back to the sr string.
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_sr),
            items = dealerSrList,
            itemToString = {

                "(" + it.aempId + ")-" + it.aempUsnm + "-" + it.aempName
            },
            isSelected = { selectionMap[dealerSrList.indexOf(it)] },
            onConfirm = { selectedItemsList ->

                val selectedIds = selectedItemsList.map { it.aempId }
                val obj = selectedItemsList.map { it.aempName }


                val selectedCombinedList = selectedIds.zip(
                    obj
                )

                viewModel.csSelectedSrIdList.clear()
                viewModel.csSelectedSrIdList.addAll(selectedIds)
                viewModel.srIdList.clear()
                viewModel.srIdList.addAll(selectedIds)
                viewModel.csSelectedRouteIdList.clear()
                binding.spinnerRoute.text = getString(R.string.route)
                viewModel.fetchSrRouteList(selectedIds)

                viewModel.fetchOcChalanList()
                binding.spinnerSr.text = if (viewModel.csSelectedSrIdList.isNotEmpty())
                    selectedCombinedList.joinToString("; ") {
                        "${it.first} - ${it.second}"
                    }
                else getString(R.string.sr)
            }
        ).show()
    }


    /**
     * Same marking scheme as the SR dialog, matched on dlrmId against selectedDistributorIdList.
     */
    @SuppressLint("SetTextI18n")
    private fun showDistributorSpinner(
        distributor: List<Distributor>

    ) {

        loge(distributor.size, "setupDistributor: distributor.size: ")
        if (distributor.isEmpty()) {
            toastyError(this, getString(R.string.no_distributor_found))
            return
        }
        distributor.forEach { it.isSelected = false }

        if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            viewModel.selectedDistributorIdList.forEach { id ->
                distributor.find { it.dlrmId == id.toInt() }?.isSelected = true
            }
        }
        val selectionMap: BooleanArray = BooleanArray(distributor.size) { index ->
            distributor[index].isSelected
        }

        // On Done, the chosen dlrmIds replace selectedDistributorIdList and challans are
        // refetched. Three picks label the spinner "3", two spaces, then the distributor string;
        // no picks show the all string.
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_distributor),
            items = distributor,
            itemToString = {
                it.dlrmCode + "-" + it.dlrmName
            },
            isSelected = { selectionMap[distributor.indexOf(it)] },
            onConfirm = { selectedItemsList ->
                val selectedIds = selectedItemsList.map { it.dlrmId }
                viewModel.selectedDistributorIdList.clear()
                viewModel.selectedDistributorIdList.addAll(selectedIds)

                viewModel.fetchOcChalanList()
                binding.spinnerDistributor.text =
                    if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                        viewModel.selectedDistributorIdList.size.toString() + "  " + getString(R.string.distributor)
                    } else {
                        getString(R.string.all)
                    }
            }
        ).show()
        // Runs as soon as the dialog is shown, so the label shows the selection held before the
        // user picks anything.
        binding.spinnerDistributor.text = if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            viewModel.selectedDistributorIdList.size.toString() + "  " + getString(R.string.distributor)
        } else {
            getString(R.string.all)
        }
    }

    /**
     * Matches routId against csSelectedRouteIdList, in the same way as the SR dialog. An empty
     * list usually means no SR was chosen yet or the route fetch has not succeeded.
     */
    private fun showRouteSpinner(srRoutes: List<Route>) {

        loge(srRoutes.size, "setupRouteSpinner: srRoutes.size: ")
        if (srRoutes.isEmpty()) {
            toastyError(
                this,
                getString(R.string.select_an_sr_to_view_routes_if_already_selected_try_again_later_or_no_routes_found)
            )
            return
        }
        srRoutes.forEach { it.isSelected = false }

        if (viewModel.csSelectedRouteIdList.isNotEmpty()) {
            viewModel.csSelectedRouteIdList.forEach { id ->
                srRoutes.find { it.routId == id.toInt() }?.isSelected = true
            }
        }
        val selectionMap: BooleanArray = BooleanArray(srRoutes.size) { index ->
            srRoutes[index].isSelected
        }

        // On Done, the ids go into both csSelectedRouteIdList and routeIdList, the names into
        // selectedRouteNameList, and challans are refetched. The count label set first is then
        // replaced by "id - name" pairs joined with "; ", or by the route string when nothing was
        // picked.
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_route),
            items = srRoutes,
            itemToString = { "(" + it.routId + ")-" + it.rplnDay + "-" + it.routName + "-" + it.aempUserName + "-" + it.aempName },
            isSelected = { selectionMap[srRoutes.indexOf(it)] },
            onConfirm = { selectedItemsList ->

                binding.spinnerRoute.text =
                    selectedItemsList.size.toString() + " Routes Selected"

                val selectedIds = selectedItemsList.map { it.routId }
                val names =
                    selectedItemsList.map { it.routName }
                val selectedCombinedList = selectedIds.zip(
                    names

                )

                viewModel.csSelectedRouteIdList.clear()
                viewModel.csSelectedRouteIdList.addAll(
                    selectedIds
                )
                viewModel.routeIdList.clear()
                viewModel.routeIdList.addAll(selectedIds)
                viewModel.selectedRouteNameList = names
                viewModel.fetchOcChalanList()

                binding.spinnerRoute.text =
                    if (viewModel.csSelectedRouteIdList.isNotEmpty())
                        selectedCombinedList.joinToString("; ") {
                            "${it.first} - ${it.second}"
                        }
                    else getString(R.string.route)

            }
        ).show()
    }

    /**
     * The picker's initial selection comes from dateRangeOc, and confirmed picks are written to
     * dateRangeOc.
     */
    private fun setupDatePicker() {
        dateRangePicker =
            MaterialDatePicker
                .Builder
                .dateRangePicker()
                .setTitleText(getString(R.string.select_date))
                .setSelection(
                    Pair(
                        viewModel.dateRangeOc.first,
                        viewModel.dateRangeOc.second
                    )
                )
                .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
                .build()

        // Converts the picker's androidx Pair into a kotlin Pair for dateRangeOc, then refetches
        // and updates the date label from the new range.
        dateRangePicker.addOnPositiveButtonClickListener {
            val dateRange = kotlin.Pair(it.first, it.second)
            viewModel.dateRangeOc = dateRange
            fetchData()
            binding.date.text = getSelectedDate()

        }


    }


    /**
     * Renders from the view model cache, not from items. A non-empty cache sets the adapter to the
     * full list and the count to its size; an empty one sets the count to "0", hides the list and
     * shows msg, which defaults to an empty string.
     */
    private fun updateUi(msg: String = "") {
        if (viewModel.cachedItemsOcChalan.isNotEmpty()) {
            adapter.setData(
                viewModel.cachedItemsOcChalan
            )
            binding.total.text = viewModel.cachedItemsOcChalan.size.toString()
            binding.recyclerview.isVisible = true
            binding.tvNoData.isVisible = false

        } else {
            binding.total.text = "0"
            binding.recyclerview.isVisible = false
            binding.tvNoData.isVisible = true
            binding.tvNoData.text = msg
        }
    }
}
