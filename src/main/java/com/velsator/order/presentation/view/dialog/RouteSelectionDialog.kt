/*
 * Shows a bottom sheet where the user picks a day, route, depot, sub-depot and sales group, then
 * copies the picks into the shared `user` object, saves it and starts loading outlets. Choosing a
 * day calls `viewModel.getRouteData(context, day)`. Two collectors on the resulting route flow
 * fill the route and depot menus, and `selectDay` applies the approval rule that turns the save
 * button on or off. Sub-depot, sales-group and approval results arrive on separate `RequestState`
 * flows, which are observed from `init`. The `selected*` fields are the state all these paths
 * write, and `validateSelections` checks them before `saveAndProceed`. Every coroutine runs in one
 * Main scope that `dismiss` cancels.
 */
package com.velsator.order.presentation.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velsator.core.domain.RequestState
import com.velsator.core.shared.model.Route
import com.velsator.core.user
import com.velsator.core.utils.*
import com.velsator.core.utils.datastore.store
import com.velsator.order.R
import com.velsator.order.databinding.RouteSelectionDialogBinding
import com.velsator.order.presentation.viewmodels.OrderViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * The caller supplies the view model that owns all the flows, and sets `onNextClick` to continue
 * once the save succeeds.
 */
class RouteSelectionDialog(context: Context, private val viewModel: OrderViewModel) :
    BottomSheetDialog(context) {

    /**
     * Inflated lazily with the dialog's context and first touched in `init` by `setContentView`,
     * so every later binding access hits the same inflated views.
     */
    private val binding by lazy { RouteSelectionDialogBinding.inflate(LayoutInflater.from(context)) }

    /**
     * All collectors run here on the main thread, so they update views directly. Once `dismiss`
     * cancels this scope, later `launch` calls on it do not start.
     */
    private val job = CoroutineScope(Dispatchers.Main)

    /**
     * For every id, 0 means nothing is selected. `validateSelections` depends on this, so a real
     * id of 0 would count as missing.
     */
    private var selectedRouteId: Int = 0
    private var selectedRouteName: String = ""
    private var selectedDepoId: Int = 0
    private var selectedDepoName: String = ""
    private var selectedMobile: String = ""
    private var selectedSubDepoId: Int = 0
    private var selectedSubDepoName: String = ""
    private var selectedCompanyId: Int = 0
    private var selectedSalesGroupId: Int = 0
    /**
     * Holds an English full day name such as "Monday", taken from `getDayAndList` or the day menu
     * text. `selectDay` compares it with today ignoring case.
     */
    private var selectedRouteDay: String = ""

    /**
     * Runs after the save has been stored and the dialog dismissed.
     */
    var onNextClick: () -> Unit = {}

    /**
     * The content view must be set before any view is configured. The initial route load starts
     * inside `initView`, before the observers in `setupObserver` are launched.
     */
    init {
        setContentView(binding.root)
        initView()
        initListener()
        setupObserver()
    }

    private var routeCollectionJob: Job? = null

    private fun initView() {
        // A `moduleType` of 1 hides the sub-depot and sales-group fields, and any other value
        // shows them. Validation still requires a sales-group id in module 1.
        if (user.moduleType == 1) {
            binding.subDepoTextField.gone()
            binding.salesGroupTextField.gone()
        } else {
            binding.subDepoTextField.visible()
            binding.salesGroupTextField.visible()
        }

        // `setupDayMenu` sets today as the default day and starts the first load, then
        // `setupRouteData` attaches the collector that fills the menus.
        setupNetworkStatus()
        setupDayMenu()
        setupRouteData()
    }

    /**
     * Setup network status display
     */
    private fun setupNetworkStatus() {
        // Connectivity is read once when the dialog is built, and the indicator does not change
        // afterwards.
        if (isConnectedToInternet()) {
            binding.ivStatus.background =
                AppCompatResources.getDrawable(context, R.drawable.green_round_bg)
            binding.tvOnline.text = context.getString(R.string.online)
        } else {
            binding.ivStatus.background =
                AppCompatResources.getDrawable(context, R.drawable.gray_round_bg)
            binding.tvOnline.text = context.getString(R.string.offline)
        }
    }

    /**
     * Setup day selection menu
     */
    private fun setupDayMenu() {
        // The list always starts with today. The other days are included only when
        // `routeOpenBlock` is 0.
        val (today, dayList) = getDayAndList()
        binding.tvToday.text = "Today: $today"

        binding.dayMenu.updateMenuSpinner(dayList)
        // Set default day to today
        selectedRouteDay = today
        loadAndProcessRouteData(context, selectedRouteDay)

        // Reloads the routes for the chosen day and clears the ids from the previous day. Each
        // pick also starts one more menu-filling collector through `setupRouteData`.
        binding.dayMenu.setOnItemClickListener { _, _, _, _ ->
            // Update selected day and reload data
            selectedRouteDay = binding.dayMenu.text.toString()
            loadAndProcessRouteData(context, selectedRouteDay)
            resetSelections()
            setupRouteData()
        }
    }

    /**
     * Load and process route data for the selected day
     */
    private fun loadAndProcessRouteData(context: Context, selectedDay: String) {

            // Asks for routes for the given day. The no-argument `getRouteData()` overload below
            // returns the flow those results appear on, and that flow exposes `.value`.
            viewModel.getRouteData( context, selectedDay)


        routeCollectionJob?.cancel()
        // Cancels the previous collector this method stored, then collects with `collectLatest`.
        // An empty or null route list shows a toast, for example "No route data available for
        // Friday", and disables everything. Otherwise the first route is applied through
        // `selectDay`.
        routeCollectionJob = job.launch {
            viewModel.routeData.collectLatest { routeData ->
                if (routeData?.routes.isNullOrEmpty()) {
                    toastyInfo(context, "No route data available for $selectedDay")
                    disableEveryThingIfNoRoute()
                } else {
                    enableEveryThingIfRouteAvailable()
                    selectDay(
                        routeList = routeData.routes,
                        day = selectedDay,
                        positionToSelect = 0,
                        from = "loadAndProcessRouteData"
                    )
                }
            }
        }
    }

    /**
     * Also disables save, so nothing can be submitted for a day without routes.
     */
    private fun disableEveryThingIfNoRoute() {
        binding.apply {
            routeMenu.disable()
            routeTextField.disable()
            depoMenu.disable()
            depoTextField.disable()
            subDepMenu.disable()
            subDepoTextField.disable()
            salesGroupMenu.disable()
            salesGroupTextField.disable()
            btnSave.disable()
        }
    }

    /**
     * Save is not re-enabled here. `selectDay` decides that, after applying the approval rule.
     */
    private fun enableEveryThingIfRouteAvailable() {
        binding.apply {
            routeMenu.enable()
            routeTextField.enable()
            depoMenu.enable()
            depoTextField.enable()
            subDepMenu.enable()
            subDepoTextField.enable()
            salesGroupMenu.enable()
            salesGroupTextField.enable()
        }
    }

    /**
     * Setup route data for the current day
     */
    private fun setupRouteData() {
        // On every route emission, rebuilds the route and depot menus and defaults to the first
        // depot and first route. It also requests the sub-depots for that depot and the sales
        // groups, whose results reach the observers started in `setupObserver`.
        job.launch {
            viewModel.routeData.collect { route ->
                if (route != null) {
                    setupRouteMenu(route)
                    setupDepoMenu(route)
                    // Set default selections to the first item in each dropdown
                    if (route.distributions.isNotEmpty()) {
                        selectedDepoId = route.distributions[0].dealerId
                        selectedDepoName = route.distributions[0].dealerName
                        selectedMobile = route.distributions[0].mobile
                        viewModel.getSubDepoData(selectedDepoId)
                        viewModel.getSalesGroup_2()
                    }
                    if (route.routes.isNotEmpty()) {
                        selectedRouteId = route.routes[0].id
                        selectedRouteName = route.routes[0].name
                    }
                }
            }
        }
    }

    /**
     * Setup route selection menu
     */
    private fun setupRouteMenu(route: Any?) {
        // Ignores its `route` argument and reads the flow's current value. The click listener
        // captures this list, so clicks index into that snapshot.
        val list = viewModel.routeData.value?.routes ?: emptyList()
        getDayAndList()

        binding.routeMenu.updateMenuSpinner(list.map { it.name })

        // A picked route goes through `selectDay` with the clicked position, so the approval rule
        // also applies to manual picks.
        binding.routeMenu.setOnItemClickListener { parent, view, position, id ->
            selectDay(
                routeList = list,
                day = selectedRouteDay,
                positionToSelect = position,
                from = "setupRouteMenu"
            )
        }
    }

    /**
     * Setup depot selection menu
     */
    private fun setupDepoMenu(route: Any?) {

        // Like the route menu, this reads the flow's current value, and the click listener indexes
        // the captured snapshot.
        val list = viewModel.routeData.value?.distributions ?: emptyList()

        binding.depoMenu.updateMenuSpinner(list.map { it.dealerName })

        // Defaults to the first depot, because `updateMenuSpinner` shows the first name without
        // firing the item listener.
        if (list.isNotEmpty()) {
            selectedDepoId = list[0].dealerId
            selectedDepoName = list[0].dealerName
            selectedMobile = list[0].mobile
        }

        // Changing the depot refetches sub-depots only in module 2. Sales groups are not refetched
        // here.
        binding.depoMenu.setOnItemClickListener { parent, view, position, id ->
            val depo = list[position]
            selectedDepoId = depo.dealerId
            selectedDepoName = depo.dealerName
            selectedMobile = depo.mobile
            if (user.moduleType == 2) {
                viewModel.getSubDepoData(selectedDepoId)
            }
        }
    }

    /**
     * Initialize click listeners
     */
    private fun initListener() {
        // The drop-down icon only closes the sheet, and nothing is saved.
        binding.ivDropDown.setBounceClickListener {
            dismiss()
        }

        // Save proceeds only when every required id is non-zero. Otherwise the dialog stays open
        // with an error toast.
        binding.btnSave.setBounceClickListener {
            if (validateSelections()) {
                saveAndProceed()
            } else {
                toastyError(context, "Please select all required fields")
            }
        }
    }

    /**
     * Setup state observers
     */
    private fun setupObserver() {
        observeSubDepoData()
        observeSalesGroupData()
        observeRouteApproval()
    }

    /**
     * Observe route approval state changes
     */
    private fun observeRouteApproval() {
        // On success, shows the message, closes the dialog and sets the view model's approval
        // state back to idle. On error, shows a toast and leaves the dialog open.
        job.launch {
            viewModel.routeApproval.collect {
                when (it) {
                    is RequestState.Success -> {
                        toastySuccess(context, it.data)
                        dismiss()
                        viewModel.makeRouteApprovalRequestStateIdle()
                    }

                    is RequestState.Error -> {
                        toastyError(context, it.error)
                    }

                    is RequestState.Loading -> {}

                    else -> {}
                }
            }
        }
    }

    /**
     * Observe sub-depot data state changes
     */
    private fun observeSubDepoData() {
        job.launch {
            viewModel.subDepo.collect {
                when (it) {
                    is RequestState.Error -> {
                        toastyError(context, it.error)
                    }

                    is RequestState.Loading -> {}

                    is RequestState.Success -> {
                        // Stores the list in the view model because the sub-depot click listener
                        // reads it by position. An empty result leaves the menu and the previous
                        // selection unchanged. Otherwise the first entry supplies the sub-depot
                        // id, the company id (from `ouId`) and the name.
                        viewModel.subDepoList = it.data
                        if (viewModel.subDepoList.isNotEmpty()) {
                            binding.subDepMenu.updateMenuSpinner(viewModel.subDepoList.map { d -> d.name })
                            setupSubDepoMenu()
                            selectedSubDepoId = viewModel.subDepoList[0].id
                            selectedCompanyId = viewModel.subDepoList[0].ouId
                            selectedSubDepoName = viewModel.subDepoList[0].name
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Observe sales group data state changes
     */
    private fun observeSalesGroupData() {
        job.launch {
            viewModel.salesGroup.collect {
                when (it) {
                    is RequestState.Error -> {
                        toastyError(context, it.error)
                    }

                    is RequestState.Loading -> {}
                    is RequestState.Success -> {
                        // Follows the same pattern as sub-depots. The list is kept in the view
                        // model for the click listener, and the first group becomes the default
                        // id.
                        viewModel.salesGroups = it.data

                        if (viewModel.salesGroups.isNotEmpty()) {
                            binding.salesGroupMenu.updateMenuSpinner(viewModel.salesGroups.map { d -> d.name })
                            setupSalesGroupMenu()
                            selectedSalesGroupId = viewModel.salesGroups[0].id
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Setup sub-depot selection menu
     */
    private fun setupSubDepoMenu() {
        // The size check keeps a click index that is out of step with the current list from being
        // used. Picking a sub-depot reloads the sales groups.
        binding.subDepMenu.setOnItemClickListener { parent, view, position, id ->
            if (position < viewModel.subDepoList.size) {
                selectedSubDepoId = viewModel.subDepoList[position].id
                selectedCompanyId = viewModel.subDepoList[position].ouId
                selectedSubDepoName = viewModel.subDepoList[position].name
                viewModel.getSalesGroup_2()
            }
        }
    }

    /**
     * Setup sales group selection menu
     */
    private fun setupSalesGroupMenu() {
        binding.salesGroupMenu.setOnItemClickListener { parent, view, position, id ->
            if (position < viewModel.salesGroups.size) {
                selectedSalesGroupId = viewModel.salesGroups[position].id
                loge(selectedSalesGroupId, "selectedSalesGroupId")
            }
        }
    }

    /**
     * Validate all required selections
     */
    private fun validateSelections(): Boolean {
        // For example, routeId 5, depoId 12 and sales group 0 fail in every module. Module 2 also
        // needs a non-zero sub-depot id.
        val baseValidation =
            selectedRouteId != 0 && selectedDepoId != 0 && selectedSalesGroupId != 0

        return if (user.moduleType == 1) {
            loge("module1", "RouteSelectionLogic")
            // Module 1 doesn't need sub-depot
            baseValidation
        } else {
            loge("module2", "RouteSelectionLogic")
            // Module 2 requires sub-depot
            baseValidation && selectedSubDepoId != 0
        }
    }

    /**
     * Save selections and proceed to next step
     */
    private fun saveAndProceed() {
        // Update user object with selected values
        user.routeId = selectedRouteId
        // The route date comes from the current time, not from the chosen day. `slgpId` and
        // `slgpSelectedOnRoute` both receive the same sales group.
        user.routeName = selectedRouteName
        user.dealerId = selectedDepoId
        user.dealerName = selectedDepoName
        user.mobile = selectedMobile
        user.routeDay = selectedRouteDay
        user.routeDate = toDateServer(itemMillis = System.currentTimeMillis())
        user.slgpId = selectedSalesGroupId
        user.slgpSelectedOnRoute = selectedSalesGroupId
        // `selectedCompanyId` is filled only by the sub-depot observer and click listener, and is
        // written in both modules.
        user.companyId = selectedCompanyId

        // Set module-specific values
        if (user.moduleType == 2) {
            user.subDealerId = selectedSubDepoId
            user.subDealerName = selectedSubDepoName
        }

        // Save user object to store
        store.saveObject("user", user)
        // Logs the whole user object after it is stored under the key "user".
        loge(
            user, "common00000000log"
        )

        // Fetch outlet data based on module type
        if (user.moduleType == 1) {
            loge("calling from module 1", "moduleType")
            // Module 1 fetches outlets offline by route id alone.
            viewModel.fetchOfflineRoutedOutletData(
                user.routeId
            )
        } else {
            loge("calling from module 2", "moduleType")
            // Module 2 fetches all outlets for the route, company and sales group
            viewModel.fetchAllOutlet(
                user.routeId, user.companyId, user.slgpId
            )
        }

        // `dismiss` cancels this dialog's scope before `onNextClick` runs, so continuation work
        // must not depend on these collectors.
        dismiss()
        onNextClick()
    }

    /**
     * Reset all selections
     */
    private fun resetSelections() {
        selectedRouteId = 0
        selectedRouteName = ""
        selectedDepoId = 0
        selectedDepoName = ""
        selectedMobile = ""
        selectedSubDepoId = 0
        selectedSubDepoName = ""
        selectedCompanyId = 0
        selectedSalesGroupId = 0
    }

    private fun resetSubSelections() {
        selectedSubDepoId = 0
        selectedSubDepoName = ""
        selectedCompanyId = 0
        selectedSalesGroupId = 0
    }

    /**
     * Get today's day name and list of days (today first, then the others in a fixed order)
     * Order: Sat, Sun, Mon, Tue, Wed, Thu, Fri
     * Other days are only added if routeOpenBlock == 0.
     */
    private fun getDayAndList(): Pair<String, List<String>> {
        // `Locale.ENGLISH` makes the formatted name match the fixed English list below. For
        // example, on a Tuesday with `routeOpenBlock` 0 the result is `Tuesday` and the list
        // [Tuesday, Saturday, Sunday, Monday, Wednesday, Thursday, Friday]. With any other value
        // the list is just [Tuesday].
        val today = Calendar.getInstance().time
        val formatter = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val todayStr = formatter.format(today)
        val dayList = mutableListOf<String>()
        dayList.add(todayStr)

        if (user.routeOpenBlock == 0) {
            // Fixed order: Sat, Sun, Mon, Tue, Wed, Thu, Fri
            val allDays = listOf(
                "Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"
            )
            // Add other days excluding today
            val otherDays = allDays.filter { it != todayStr }
            dayList.addAll(otherDays)
        }

        return todayStr to dayList
    }

    /**
     * Stops every collector launched in `job` whenever the sheet is closed, whether by save, by
     * approval success or by the drop-down icon.
     */
    override fun dismiss() {
        super.dismiss()
        job.cancel()
    }

    /**
     * Update menu spinner with data
     */
    private fun AutoCompleteTextView.updateMenuSpinner(dataList: List<String>) {
        // An empty list leaves the previous adapter and text in place. A non-empty list shows its
        // first item as the text without triggering the item click listener.
        if (dataList.isNotEmpty()) {
            val adapter = ArrayAdapter(
                this@RouteSelectionDialog.context, R.layout.dropdown_menu_item, R.id.tv_menu_item, dataList
            )
            setText(dataList.first())
            setTextColor(resources.getColor(com.velsator.core.R.color.core_green_deep))
            setAdapter(adapter)
            setDropDownBackgroundResource(R.drawable.outline_boxed_background)
        }
    }

    /**
     * `from` appears only in the log messages, to tell whether a call came from a load or from a
     * click.
     */
    private fun selectDay(
        routeList: List<Route>,
        day: String,
        positionToSelect: Int,
        from: String
    ) {
        // `positionToSelect` must be a valid index. Callers pass 0 only after confirming the list
        // is non-empty, or pass a clicked position from the menu built on that list.
        val selectedRoute = routeList[positionToSelect]
        // When approval is enabled and the chosen day is not today, a route is accepted only if
        // `isApprovedRoute` is 1. Otherwise a dialog offers to request approval and save is
        // disabled. For example, if today is Monday and the user picks "Sunday" with an unapproved
        // route, they see the dialog and cannot save.
        if (user.isRouteApprovalEnabled == 1) {
            val currentDay = getDayNameUsingDateFormat(Calendar.getInstance())
            if (!day.equals(currentDay, true)) {
                loge("enteredApprovalLogic, from: $from", "RouteSelectionLogic")
                if (selectedRoute.isApprovedRoute == 1) {
                    loge("enteredIsApprovedRoute, from: $from", "RouteSelectionLogic")
                    selectedRouteId = selectedRoute.id
                    selectedRouteName = selectedRoute.name
                    binding.btnSave.enable()
                } else {
                    loge("enteredNotApprovedRoute, from: $from", "RouteSelectionLogic")
                    context.showCustomDialog(
                        type = 4,
                        title = "Confirmation",
                        message = "You need your manager approval to access another day route.",
                        positiveText = "Request Approval",
                        negativeText = "Cancel",
                        onPositiveClick = {
                            viewModel.requestRouteApproval(
                                selectedRoute.id, user.newSlgpId
                            )
                        })
                    binding.btnSave.disable()
                }
            } else {
                // Today's routes never need approval, so the route is accepted and save is
                // enabled.
                loge("enteredNoNeedForApprovalLogic, from: $from", "RouteSelectionLogic")
                selectedRouteId = selectedRoute.id
                selectedRouteName = selectedRoute.name
                binding.btnSave.enable()
            }
        } else {
            // With route approval turned off, any day's route is accepted directly.
            loge("enteredNoNeedForApprovalLogic, from: $from", "RouteSelectionLogic")
            selectedRouteId = selectedRoute.id
            selectedRouteName = selectedRoute.name
            binding.btnSave.enable()
        }
    }
}
