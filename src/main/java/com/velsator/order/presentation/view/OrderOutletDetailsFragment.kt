/*
 * Shows one outlet during a visit: its header details, a three-column grid of activity tiles, a
 * visit timer, and a check-out button. State lives in the activity-scoped OrderViewModel.
 * onViewCreated asks it for the menu and the saved outlet, then collectors push orderMenuList into
 * the adapter, outletData into the header, and the receiver's elapsed seconds into the timer chip.
 * Tile clicks are routed by menu code to order screens or to other modules through CoreNavGraph.
 * Check-out runs isMandatoryProcessDone, which checks required activities and then pushes saved
 * records through procedToUploadable, before CheckOutDialog opens; a successful checkOutVisit
 * clears visit state and pops back.
 */
package com.velsator.order.presentation.view

import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.Outlet
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.settings.Settings
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyWarning
import com.velsator.core.utils.dataUploader.DataUploader
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.timerUtils.TimerService
import com.velsator.order.R
import com.velsator.order.databinding.FragmentOrderOutletDetailsBinding
import com.velsator.order.presentation.adapter.AdapterOrderMenuList
import com.velsator.order.presentation.models.OrderMenu
import com.velsator.order.presentation.models.toOutletWithFullInfo
import com.velsator.order.presentation.models.Outlet as OrderOutlet
import com.velsator.order.presentation.receiver.TimerBroadcastReceiver
import com.velsator.order.presentation.view.dialog.CheckOutDialog
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * The layout is passed to the Fragment constructor, so Fragment inflates the view itself and the
 * binding only attaches to it; view access must wait until onViewCreated.
 */
class OrderOutletDetailsFragment :
    Fragment(
        R.layout.fragment_order_outlet_details,
    ) {
    // ViewModel & Binding
    internal val viewModel: OrderViewModel by activityViewModels()
    /**
     * Bound to the current view only; updateTimer and updateView use it from collectors tied to
     * viewLifecycleOwner, so they never run without a view.
     */
    private val binding by viewBinding(FragmentOrderOutletDetailsBinding::bind)

    /**
     * One adapter per fragment instance, reused if the view is recreated; prepareRecyclerView
     * re-attaches it and re-registers the click handler.
     */
    internal val adapter by lazy {
        AdapterOrderMenuList()
    }

    /**
     * Built on first use, which needs an attached context; the same dialog instance is shown and
     * dismissed across calls.
     */
    internal val progressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

    @OptIn(ExperimentalEncodingApi::class)
    private val navData: NavData<Outlet> by lazy {
        val outlet =
            arguments
                ?.getString("nav_arg")
                ?.let {
                    try {
                        // return@let leaves only the let lambda, so outlet becomes null without
                        // attempting the decode.
                        if (it == "no_data") return@let null
                        Gson().fromJson(Base64.UrlSafe.decode(it).decodeToString(), Outlet::class.java)
                    } catch (_: Exception) {
                        null
                    }
                }
        NavData(outlet?.isFromAppModule ?: false, if (outlet?.isDataNull == true) null else outlet)
    }

    // Time
    internal var elapsedTime = 0L

    /**
     * The same instance must be passed to registerReceiver in onStart and to unregisterReceiver in
     * onStop; the lazy delegate guarantees that.
     */
    private val timerReceiver by lazy { TimerBroadcastReceiver() }
    /**
     * getInt returns -1 when "siteId" is absent, and -1 then falls back to the outlet decoded from
     * nav_arg. For example, no siteId plus a nav_arg outlet with outletId 42 gives 42. A null
     * arguments bundle gives null outright, with no fallback.
     */
    private val outletId: Int? by lazy {
        arguments?.getInt("siteId", -1)?.let { if (it == -1) navData.obj?.outletId else it }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The grid and adapter are set up before the observers start, so the first submitList
        // already targets the attached adapter. The menu and outlet loads are requested before
        // collection begins. The collectors only run once the view lifecycle reaches STARTED.
        initViews()
        prepareRecyclerView()
        fetchMenuList()
        initListeners()
        viewModel.loadSavedOutletData()
        initObservers()

        viewLifecycleOwner.lifecycleScope.launch {
            progressDialog.show()
            try {
                delay(1000L)
            } finally {
                progressDialog.dismiss()
            }
        }
        outletId?.let { it.loge("Outlet_IDddd: ") }
        viewModel.selectedOutlet?.name?.let { it.loge("Selected_Outlet_Name:") }
        viewModel.selectedOutlet?.id?.let { it.loge("Selected_Outlet_id:") }
        viewModel.selectedOutlet?.code?.let { it.loge("Selected_Outlet_code:") }
        viewModel.fromLastVisit.loge("fromLastVisit:")
        // Only when the new order module is enabled: starts TimerService with the current time as
        // the visit start and the outlet name, or an empty name when no outlet is selected.
        // navigateToOutletListFragment stops it.
        if (Settings.IS_NEW_ORDER_MODULE_ENABLE) {
            TimerService.start(requireContext(), System.currentTimeMillis(), viewModel.selectedOutlet?.name ?: "")
        }
    }

    /**
     * The in-screen timer chip is shown only when the app may not draw overlays. canDrawOverlays
     * exists from API 23. Before that the overlay permission was granted at install, so true is
     * assumed and the chip stays hidden.
     */
    private fun initViews() {
        val overlayPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                android.provider.Settings.canDrawOverlays(
                    requireContext(),
                )
            } else {
                true
            }
        overlayPermission.loge("overlay_permission")
        if (overlayPermission) {
            binding.timeView.gone()
        } else {
            binding.timeView.show()
        }
    }

    /**
     * Lays the tiles out in three columns. Clicks are dispatched on the menu item's code string,
     * not its id. A code with no branch does nothing, because this when is a statement without
     * else.
     */
    private fun prepareRecyclerView() {
        val gridLayoutManager =
            GridLayoutManager(
                requireContext(),
                3,
            )
        binding.rvMenu.layoutManager = gridLayoutManager
        binding.rvMenu.adapter = adapter
        adapter.onMenuClick = { orderMenu ->
            when (orderMenu.code) {
                "1" -> {
                    // Module type 1 opens the product screen at once. Other types first run
                    // fetchAllDataAndNavigate under the progress dialog and navigate only inside
                    // its completion callback.
                    if (user.moduleType == 1) {
                        navigateSafe(R.id.action_outlet_details_to_order_products)
                    } else {
                        progressDialog.show()
                        viewModel.fetchAllDataAndNavigate() {
                            progressDialog.dismiss()
                            navigateSafe(R.id.action_outlet_details_to_order_products)
                        }
                    }
                }

                "2" -> {
                    // The item-return screen has a different destination name per module type;
                    // both receive the core outlet built by viewModel.toCoreOutelt.
                    if (user.moduleType == 1) {
                        with(CoreNavGraph) {
                            navigateToAnyAppFragment(
                                "damagedProductsFragment",
                                viewModel.toCoreOutelt(),
                                false,
                            )
                        }
                    } else {
                        with(CoreNavGraph) {
                            navigateToAnyAppFragment(
                                "damageProductsFragment",
                                viewModel.toCoreOutelt(),
                                false,
                            )
                        }
                    }
                }

                "3" -> {
                    // Module type 1 leaves report navigation to the ViewModel; other types open
                    // the orderReportUAE destination directly.
                    if (user.moduleType == 1) {
                        viewModel.goToReport()
                    } else {
                        with(CoreNavGraph) {
                            navigateToAnyAppFragment(
                                "orderReportUAE",
                                viewModel.toCoreOutelt(),
                                false,
                            )
                        }
                    }
                }

                "4" -> {
                    viewModel.navigateToCollection()
                }

                "5" -> {
                    // Requires a selected outlet with a non-null id and code; the !! operators
                    // throw NullPointerException otherwise. source "Order" tags where the target
                    // screen was opened from.
                    with(CoreNavGraph) {
                        Screens.MerchandiseNavigation.ProductList.navigateFromLibraryModule(
                            Outlet(viewModel.selectedOutlet?.id!!, viewModel.selectedOutlet?.code!!, navigatedFrom = "Order"),
                        )
                    }
                }

                "6" -> {
                    // The survey screen needs id, code, name, outletAddress and image on the
                    // selected outlet, and every one is force-unwrapped.
                    viewModel.selectedOutlet?.address!!.loge("Selected_Outlet_Address:")
                    with(CoreNavGraph) {
                        Screens.WorkNote.SurveyIndia.navigateFromLibraryModule(
                            WorkNoteNavData(
                                outletId = viewModel.selectedOutlet?.id!!,
                                outletCode = viewModel.selectedOutlet?.code!!,
                                outletName = viewModel.selectedOutlet?.name!!,
                                navigatedFrom = "Order",
                                outletAddress = viewModel.selectedOutlet?.outletAddress!!,
                                outletImage = viewModel.selectedOutlet?.image!!,
                            ),
                        )
                    }
                }

                "7" -> {
                    // Passes only the selected outlet's id, which can be null when no outlet is
                    // selected.
                    with(CoreNavGraph) {
                        navigateToAnyAppFragment(
                            "poCopyUpload",
                            viewModel.selectedOutlet?.id,
                            false,
                        )
                    }
                }

                "8" -> {
                    viewModel.navigateToStatement()
                }

                "9" -> {
                    // Same outlet contract as merchandising: id and code must both be present.
                    with(CoreNavGraph) {
                        Screens.StockTakingNavigation.StockTakingList.navigateFromLibraryModule(
                            Outlet(viewModel.selectedOutlet?.id!!, viewModel.selectedOutlet?.code!!, navigatedFrom = "Order"),
                        )
                    }
                }

                "10" -> {
                    // Unlike the survey branch, asset tracking gets no address or image, so only
                    // id, code and name must be non-null.
                    with(CoreNavGraph) {
                        Screens.WorkNote.AssetTracking.navigateFromLibraryModule(
                            WorkNoteNavData(
                                outletId = viewModel.selectedOutlet?.id!!,
                                outletCode = viewModel.selectedOutlet?.code!!,
                                outletName = viewModel.selectedOutlet?.name!!,
                                navigatedFrom = "Order",
                            ),
                        )
                    }
                }

                "11" -> {
                    // Old order flows get the full outlet info via toOutletWithFullInfo; the safe
                    // call passes null when no outlet is selected, instead of throwing.
                    if (user.moduleType == 1) {
                        with(CoreNavGraph) {
                            Screens.OldOrderNavigation.AllProductsFragment.navigateFromLibraryModule(
                                viewModel.selectedOutlet?.toOutletWithFullInfo(),
                            )
                        }
                    } else {
                        with(CoreNavGraph) {
                            Screens.OldOrderUaeNavigation.AllOutlet.navigateFromLibraryModule(
                                viewModel.selectedOutlet?.toOutletWithFullInfo(),
                            )
                        }
                    }
                }
            }
        }
    }

    private fun fetchMenuList() {
        // Results arrive through the orderMenuList collector in initObservers, not as a return
        // value.
        viewModel.fetchOrderMenu()
    }

    private fun initListeners() {
        // The callback is always enabled and registered against viewLifecycleOwner, so it is
        // removed with the view. While it lives, system back is swallowed: the screen is left only
        // through btnBack or a completed check-out.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // System back press is consumed without navigating
                }
            },
        )
        binding.btnBack.setBounceClickListener {
            onBackPressed()
        }
        binding.btnCheckOut.setBounceClickListener {
            // isMandatoryProcessDone suspends while it queries saved records, so it runs in the
            // view's scope and is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                if (isMandatoryProcessDone()) {
                    showCheckoutDialog()
                }
            }
        }
    }

    /**
     * Each collect suspends indefinitely, so every flow gets its own launch.
     * repeatOnLifecycle(STARTED) cancels collection on stop and restarts it on start, so views are
     * only touched while visible.
     */
    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeOrderMenu()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSavedOutlet()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeTimer()
            }
        }
    }

    /**
     * The eight fixed tiles, codes "1" to "8", with each id equal to its code. Only Merchandising
     * (code "5") is marked selected.
     */
    private fun defaultMenuList(): List<OrderMenu> =
        buildList {
            add(
                OrderMenu(
                    id = 1,
                    name = "sales Order",
                    code = "1",
                    isMandatory = false,
                ),
            )
            add(
                OrderMenu(
                    id = 2,
                    name = "Item Return",
                    code = "2",
                    isMandatory = false,
                ),
            )
            add(
                OrderMenu(
                    id = 3,
                    name = "Report",
                    code = "3",
                    isMandatory = false,
                ),
            )
            add(
                OrderMenu(
                    id = 4,
                    name = "Collection",
                    code = "4",
                    isMandatory = false,
                ),
            )
            add(
                OrderMenu(
                    id = 5,
                    name = "Merchandising",
                    code = "5",
                    isMandatory = true,
                ),
            )
            add(
                OrderMenu(
                    id = 6,
                    name = "Market/Retail Visit",
                    code = "6",
                    isMandatory = false,
                ),
            )
            add(
                OrderMenu(
                    id = 7,
                    name = "PO Copy",
                    code = "7",
                    isMandatory = false,
                ),
            )
            add(
                OrderMenu(
                    id = 8,
                    name = "Statement",
                    code = "8",
                    isMandatory = false,
                ),
            )
        }

    /**
     * Clears both the photo list and the published photo paths, so the dialog starts with no
     * attachments. The dialog receives a mutable copy of whatever reasonList holds at this moment.
     */
    internal fun showCheckoutDialog() {
        viewModel.getReasonList_2()
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
        val orderChannel = viewModel.reasonList.value
        val dialog = CheckOutDialog(requireContext(), viewModel, childFragmentManager)
        dialog
            .create(
                getString(R.string.check_out_title),
                "Select Category",
                getString(R.string.custom_reason),
                orderChannel.toMutableList(),
            ).apply {
                // Confirm supplies the reason text, its id and the free-text note, and check-out
                // starts immediately.
                onConfirmClick = { selectedReason, selectedReasonId, extraNote ->
                    // User selected a reason and entered text
                    selectedReason.loge("selectedReason")
                    performCheckout(selectedReason, selectedReasonId, extraNote)
                }
                // Cancelling only logs; the visit stays open and the user remains on this screen.
                onCancelClick = {
                    // User cancelled the dialog
                    Log.e("CustomInputDialog", "Dialog cancelled")
                }
                show()
            }
    }

    /**
     * Runs the checkout flow for the chosen reason in the view's scope; it leaves the screen once
     * the reason is saved.
     */
    private fun performCheckout(
        selectedReason: String,
        selectedReasonId: String,
        extraNote: String,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            performCheckoutFlow(selectedReason, selectedReasonId, extraNote)
        }
    }

    override fun onResume() {
        super.onResume()
        // Status bar turns white while this screen is shown; onStop restores core_green.
        changeStatusBarColor(com.velsator.core.R.color.white)
        // Reloads check-out reasons on every resume, so showCheckoutDialog normally finds a
        // populated reasonList.
        viewModel.getReasonList_2()
    }

    override fun onStart() {
        super.onStart()
        // Receives local broadcasts with action "TIMER_UPDATE"; registration is paired with the
        // unregister in onStop, so ticks only arrive between start and stop.
        val filter = IntentFilter("TIMER_UPDATE")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(timerReceiver, filter)
    }

    override fun onStop() {
        super.onStop()

        val primaryColor = com.velsator.core.R.color.core_green
        changeStatusBarColor(primaryColor, false)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(timerReceiver)
    }

    /**
     * Ends the visit. It clears the saved outlet, saves the check-in/check-out record and drops
     * photos, then starts DataUploader and deletes the previous saved outlet and the
     * available-data table in a coroutine, and stops the timer service.
     */
    internal fun navigateToOutletListFragment() {
        viewModel.clearSavedOutlet()
        viewModel.saveCheckInCheckOut()
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
        viewLifecycleOwner.lifecycleScope.launch {
            DataUploader.start(requireContext())
            viewModel.deletePreviousSavedOutlet()
            viewModel.deleteAvailableDataTable()
        }
        TimerService.stop(requireContext())
        // Pops back to yetToOrderFragment, keeping it on the stack (inclusive is false). If that
        // destination is not in the back stack, popBackStack returns false and one entry is popped
        // instead.
        val poped =
            findNavController().popBackStack(
                R.id.yetToOrderFragment,
                false,
            )
        if (!poped) {
            findNavController().popBackStack()
        }
    }

    private fun mandatoryCount(): Int = viewModel.mandatoryOperation.size

    /**
     * Checks required activities in a fixed order, "6" survey (work notes), "5" merchandising, "9"
     * stock taking, "10" asset tracking, and returns false with a warning at the first required
     * one with no saved record. List lookups use outletId, then the selected outlet's id, then 0.
     * If all pass, the result is procedToUploadable's. Example: required ["5","10"], two
     * merchandise records, no asset records and an available-data item whose
     * isAssetTrackingDataAvailable is false; this passes on to procedToUploadable.
     */
    internal suspend fun isMandatoryProcessDone(): Boolean {
        var procedToNavigation = false
        val mandatoryOperation = viewModel.mandatoryOperation.map { it.code }
        mandatoryOperation.loge("Mandatory_Operation")
        // Work notes are fetched without an outlet id, unlike the other three lists.
        val _size_workNoteList = viewModel.getWorkNoteList()
        val _size_merchandiseList =
            viewModel.getMerchandiseList(
                outletId = outletId ?: viewModel.selectedOutlet?.id ?: 0,
            )
        val _size_stockList =
            viewModel.getStockList(
                outletId = outletId ?: viewModel.selectedOutlet?.id ?: 0,
            )
        val _size_assetTrackingList =
            viewModel.getAssetTrackingList(
                outletId = outletId ?: viewModel.selectedOutlet?.id ?: 0,
            )
        _size_stockList.loge("_size_ddStock_List_size")
        _size_workNoteList.loge("_size_ddNotes_List_size")
        _size_merchandiseList.loge("_size_ddMerchandise_List_size")
        _size_assetTrackingList.loge("_size_ddAssetTracking_List_size")
        Log.d("assetTracking_size1M", _size_assetTrackingList.toJson())
        Log.d("assetTracking_size3M", (viewModel.getAvailableDataItem() != null).toString())
        Log.d(
            "assetTracking_size2M",
            if (viewModel.getAvailableDataItem() == null) {
                "false"
            } else {
                viewModel.getAvailableDataItem()!!.isAssetTrackingDataAvailable.not().toString()
            },
        )

        if (mandatoryOperation.contains("6") && _size_workNoteList.isEmpty()) {
            toastyWarning("Please complete the survey activity to proceed.")
            return false
        }
        if (mandatoryOperation.contains("5") && _size_merchandiseList.isEmpty()) {
            toastyWarning("Please complete the merchandising activity to proceed.")
            return false
        }
        if (mandatoryOperation.contains("9") && _size_stockList.isEmpty()) {
            toastyWarning("Please complete the stock counting activity to proceed.")
            return false
        }
        // An empty asset list still passes when an available-data item exists and reports no asset
        // tracking data. It blocks when no such item exists, or when the item reports data
        // available.
        if (mandatoryOperation.contains("10") && _size_assetTrackingList.isEmpty()) {
            if (viewModel.getAvailableDataItem() == null) {
                toastyWarning("Please complete the asset continuity activity to proceed.")
                return false
            } else if (viewModel.getAvailableDataItem()!!.isAssetTrackingDataAvailable) {
                toastyWarning("Please complete the asset continuity activity to proceed.")
                return false
            }
        }

        procedToNavigation = procedToUploadable()
        return procedToNavigation
    }

    /**
     * Re-reads the four record lists, and blocks on an empty survey list when "6" is required
     * unless autoAllow is set. It then sends every record through its update call.
     */
    internal suspend fun procedToUploadable(autoAllow: Boolean = false): Boolean {
        var procedToNavigation = true
        val _size_workNoteList = viewModel.getWorkNoteList()
        val _size_merchandiseList =
            viewModel.getMerchandiseList(
                outletId = outletId ?: viewModel.selectedOutlet?.id ?: 0,
            )
        val _size_stockList =
            viewModel.getStockList(
                outletId = outletId ?: viewModel.selectedOutlet?.id ?: 0,
            )
        val _size_assetTrackingList =
            viewModel.getAssetTrackingList(
                outletId = outletId ?: viewModel.selectedOutlet?.id ?: 0,
            )
        val mandatoryOperations = viewModel.mandatoryOperation.map { it.code }
        if (_size_workNoteList.isEmpty() && mandatoryOperations.contains("6") && autoAllow.not()) {
            toastyWarning("Please complete the survey activity to proceed1.")
            return false
        }
        // Every record is attempted even after a failure; a single false update makes the result
        // false but does not stop the loop.
        _size_workNoteList.forEach { note ->
            if (viewModel.updateWorkNote(note).not()) {
                procedToNavigation = false
            }
        }
        _size_merchandiseList.forEach {
            if (viewModel.updateMerchandise(it).not()) {
                procedToNavigation = false
            }
        }
        _size_stockList.forEach {
            if (viewModel.updateStockTaking(it).not()) {
                procedToNavigation = false
            }
        }
        // With no asset records there is nothing to update for asset tracking; otherwise each
        // asset record is updated like the other lists.
        _size_assetTrackingList.forEach {
            if (viewModel.updateAssetTracking(it).not()) {
                procedToNavigation = false
            }
        }
        _size_assetTrackingList.loge("_update_asset_tracking")
        return procedToNavigation
    }

    /**
     * Returns true at once when nothing is mandatory. Otherwise it returns true if any required
     * activity has at least one saved record. Example: required ["6","9"], no work notes and one
     * stock record gives true. Unlike isMandatoryProcessDone, asset tracking here only counts
     * saved records and ignores the available-data item.
     */
    internal suspend fun isAnyMandatoryProcessHasDone(): Boolean {
        var procedToUpload = false
        val mandatoryOperation = viewModel.mandatoryOperation.map { it.code }
        if (mandatoryOperation.isEmpty()) return true
        mandatoryOperation.loge("Mandatory_Operation")
        val _size_workNoteList = viewModel.getWorkNoteList()
        val _size_merchandiseList =
            viewModel.getMerchandiseList(
                outletId = outletId ?: viewModel.selectedOutlet?.id ?: 0,
            )
        val _size_stockList =
            viewModel.getStockList(
                outletId = outletId ?: viewModel.selectedOutlet?.id ?: 0,
            )
        val _size_assetTrackingList =
            viewModel.getAssetTrackingList(
                outletId = outletId ?: viewModel.selectedOutlet?.id ?: 0,
            )

        _size_stockList.loge("Stock_List_size")
        Log.d("assetTracking_size1A", _size_assetTrackingList.toJson())
        Log.d("assetTracking_size3A", (viewModel.getAvailableDataItem() != null).toString())
        Log.d(
            "assetTracking_size2A",
            if (viewModel.getAvailableDataItem() == null) {
                "false"
            } else {
                viewModel.getAvailableDataItem()!!.isAssetTrackingDataAvailable.not().toString()
            },
        )
        if (mandatoryOperation.contains("6") && _size_workNoteList.isNotEmpty()) {
            return true
        }
        if (mandatoryOperation.contains("5") && _size_merchandiseList.isNotEmpty()) {
            return true
        }
        if (mandatoryOperation.contains("9") && _size_stockList.isNotEmpty()) {
            return true
        }
        if (mandatoryOperation.contains("10") && _size_assetTrackingList.isNotEmpty()) {
            return true
        }
        return procedToUpload
    }

    /**
     * Splits seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5, shown as "01:02:05".
     * Hours are not capped, so 100 hours or more prints three digits.
     */
    internal fun updateTimer(totalSeconds: Long) {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        val formatted = String.format("%02d:%02d:%02d", hours, minutes, seconds)

        // The title is rewritten on every tick with an empty format argument.
        binding.textTitle.text = getString(R.string.title_text, "")
        val background = binding.timeView.background

        val strokeColor =
            when {
                // From 600 seconds (ten minutes), the timer text and stroke turn red and the
                // overstay label appears.
                totalSeconds > 599 -> {
                    // Overtime
                    binding.textTimer.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.velsator.core.R.color.core_red,
                        ),
                    )
                    binding.textOverstay.show()
                    ContextCompat.getColor(
                        requireContext(),
                        com.velsator.core.R.color.core_red,
                    )
                }

                // From 240 seconds up to 599, the stroke is deep green and the overstay label is
                // hidden.
                totalSeconds > 239 -> {
                    // After 4 mins
                    binding.textOverstay.gone()
                    ContextCompat.getColor(
                        requireContext(),
                        com.velsator.core.R.color.core_green_deep,
                    )
                }

                else -> {
                    // Before 4 mins
                    binding.textOverstay.gone()
                    ContextCompat.getColor(
                        requireContext(),
                        com.velsator.core.R.color.core_yellow,
                    )
                }
            }

        binding.textTimer.text = formatted

        // Safe cast
        if (background is GradientDrawable) {
            val strokeWidth = view?.context?.resources?.getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp) ?: 1
            background.setStroke(strokeWidth, strokeColor)
        }
    }

    /**
     * Parses the "selectedOutlet" JSON from preferences on every access, with no caching. It is
     * separate from viewModel.selectedOutlet, which the tile handlers use.
     */
    val selectedOutlet: OrderOutlet?
        get() {
            val appPref = getPref()
            return Gson().fromJson(
                appPref.preferences.getString("selectedOutlet", ""),
                OrderOutlet::class.java,
            )
        }

    /**
     * A null outlet leaves every field as it was. Payment type 1 shows cash and any other value
     * shows credit. Overdue text turns red only when siteOverDue is above zero.
     */
    internal fun updateView(outlet: OrderOutlet?) {
        if (outlet != null) {
            binding.tvOutletName.text = outlet.name
            binding.tvOutletCode.text = outlet.code
            binding.tvOwnerName.text = outlet.owner
            binding.tvOwnerMobile.text = outlet.mobile
            binding.tvPayment.text =
                if (outlet.paymentType == 1) getString(R.string.cash) else getString(R.string.credit)
            binding.tvChannel.text = outlet.channel
            binding.tvSubChennel.text = outlet.subChannel
            binding.tvCredit.text = (outlet.siteLimit).toString()
            binding.tvOutstanding.text = outlet.avail.toString()
            binding.tvBalance.text = (outlet.siteBalance).toString()
            binding.tvOverdue.text = (outlet.siteOverDue).toString()
            if (outlet.siteOverDue > 0.0) {
                binding.tvOverdue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.velsator.core.R.color.core_red,
                    ),
                )
            }
            binding.tvVatTrn.text = outlet.vatTRN.toString()
            // A refrigerator takes precedence over coffee, so an outlet with both flags at 1 shows
            // the fridge label; "N/A" appears when neither flag is 1.
            binding.tvMachine.text =
                if (outlet.refrigerator == 1) {
                    getString(R.string.fridge)
                } else if (outlet.coffee == 1) {
                    getString(R.string.coffee)
                } else {
                    "N/A"
                }
        }
    }
}
