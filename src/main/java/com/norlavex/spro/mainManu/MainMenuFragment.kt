/*
 * Builds the home screen, a grid of menu tiles read from the local order database, and maps each
 * tapped tile's numeric id to an activity launch or a navigation action. onViewCreated sets up in
 * a fixed order: an optional welcome check, then init (database, adapter, salesman snapshot,
 * draggable button), then collection of the app status worker, a server time fetch and toolbar
 * inflation. Each onResume restarts the upload work and rebinds the upload status observer, which
 * redraws the toolbar's sync and notice badges. The shared `user` object and the `userData`
 * singleton supply the role, country and login values most branches read. Every data fetch
 * rewrites the menu list, the outlet management permission and the `sync` flag.
 */
package com.norlavex.spro.mainManu

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.norlavex.spro.R
import com.norlavex.spro.assetModule.view.AssetActivity
import com.norlavex.spro.assetVault.view.AssetVaultNavActivity
import com.norlavex.spro.attendance.AttendanceActivity
import com.norlavex.spro.attendance.AttendanceViewActivity
import com.norlavex.spro.bizlyElectrician.PartnerActivity
import com.norlavex.spro.businessObject.MainMenu
import com.norlavex.spro.businessObject.MapPointer
import com.norlavex.spro.catalouge.view.ProductCatalougeActivity
import com.norlavex.spro.chequeTracking.ChequeTrackingActivity
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.api.response.AttendanceCheckResponse
import com.norlavex.spro.common.api.response.Response
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.clearAllAppData
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.AppStatusWorker
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.FetchServerTime
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MapPointerSetting
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.creditApproval.CreditApprovalNavActivity
import com.norlavex.spro.dataStore.Sync
import com.norlavex.spro.databinding.ContentMainMenuBinding
import com.norlavex.spro.databinding.FragmentMainMenuBinding
import com.norlavex.spro.deliveryModule.DeliveryModuleActivity
import com.norlavex.spro.deliveryModuleUAE.view.TripNavActivity
import com.norlavex.spro.depoStock.view.DepoStockActivity
import com.norlavex.spro.dmsAdvance.view.DmsNavActivity
import com.norlavex.spro.globalDashboard.GlobalDashboardActivity
import com.norlavex.spro.globalDashboard1.GlobalDashboard1Activity
import com.norlavex.spro.grvRelease.view.GrvReleaseNavActivity
import com.norlavex.spro.halfDay.HalfDayReportNavActivity
import com.norlavex.spro.inventoryCount.InventoryActivity
import com.norlavex.spro.itemPickerChecker.view.ItemPickerNavActivity
import com.norlavex.spro.locationEntry.LocationEntryActivity
import com.norlavex.spro.login.SproLoginActivity
import com.norlavex.spro.maintainBlock.view.MaintainBlockNavActivity
import com.norlavex.spro.model.AttendanceModel
import com.norlavex.spro.mqr.MQROutletRegistrationActivity
import com.norlavex.spro.myOutlet.AroundOutletActivity
import com.norlavex.spro.navigator.OrderRouteDataImpl
import com.norlavex.spro.newSite.SiteActivity
import com.norlavex.spro.nonVisitMap.NonVisitNavActivity
import com.norlavex.spro.noticeBoard.model.NoticeItem
import com.norlavex.spro.noticeBoard.view.NoticeBoardActivity
import com.norlavex.spro.order.Config
import com.norlavex.spro.order.view.OrderNavActivity
import com.norlavex.spro.order.view.QROutletRegistrationActivity
import com.norlavex.spro.orderManagersModule.view.ManagerOrderSRListActivity
import com.norlavex.spro.orderUAE.view.OrderUaeActivity
import com.norlavex.spro.outOfStock.OutOfStockActivity
import com.norlavex.spro.outletVerify.view.OutletUpdateNavActivity
import com.norlavex.spro.pendingcollection.view.PendingCollectionActivity
import com.norlavex.spro.personalCredit.view.PersonalCreditNavActivity
import com.norlavex.spro.priceListAll.PriceListAllActivity
import com.norlavex.spro.printer.view.MemoActivity
import com.norlavex.spro.promotionGallery.view.PromotionGalleryActivity
import com.norlavex.spro.report.SrReportActivity
import com.norlavex.spro.routeSitePermission.view.RouteSitePermissionActivity
import com.norlavex.spro.search.CountryChangeActivity
import com.norlavex.spro.search.SearchDataActivity
import com.norlavex.spro.setup.view.SrListActivity
import com.norlavex.spro.spaceManagement.view.SpaceNavActivity
import com.norlavex.spro.specialBlockOrder.view.BlockOrderNavActivity
import com.norlavex.spro.survey.view.SurveyNavActivity
import com.norlavex.spro.tripSummaryReport.view.TripSummaryReportActivity
import com.norlavex.spro.tutorial.view.TutorialActivity
import com.norlavex.spro.vanSales.view.VanSalesNavActivity
import com.norlavex.spro.verifyTrip.view.VerifyTripNavActivity
import com.norlavex.spro.visit.SearchOutletActivity
import com.norlavex.spro.webLogin.WebLoginActivity
import com.norlavex.spro.worknote.view.NoteActivity
import com.norlavex.spro.worknote.view.new_.WorkNoteNavActivity
import com.velsator.core.model.SalesMan
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.Outlet
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.repository.SavedOutletRepository
import com.velsator.core.settings.Settings
import com.velsator.core.shared.model.Route
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.trustedTime.repository.TimeRepository
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.CountryConstraint
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.dataUploader.DataUploader
import com.velsator.core.utils.isSR
import com.velsator.core.utils.isTSM
import com.velsator.core.utils.loge
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyWarning
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getCountryInfo
import com.velsator.core.utils.viewLifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback

@AndroidEntryPoint
class MainMenuFragment : Hilt_MainMenuFragment() {

    /**
     * Inner content layout that holds the menu recycler. It is lateinit and assigned in
     * onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContentMainMenuBinding
    /**
     * Outer layout that owns the toolbar and the draggable floating button used by
     * setupDraggableFab and initToolbar.
     */
    private lateinit var bindingRoot: FragmentMainMenuBinding

    /**
     * Created in init. The fetch callbacks read it with ?. and skip their menu refresh while it is
     * null. Branches 8, 34 and 40 of menuAction dereference it or related state with !!, so they
     * require init to have run.
     */
    var dao: OrderDao? = null

    /**
     * Singleton read on first use. It is separate from the core `user` object; setRouteIdIfNeed
     * copies the route id from this one into a stored copy of the other.
     */
    private val userData by lazy { User.getInstance() }
    private var menuAdapter: MainMenuGridViewAdapter? = null
    /**
     * Assigned by initToolbar during onViewCreated. setRefreshActionButtonState does nothing while
     * this is null, so status updates that arrive before the toolbar exists are dropped.
     */
    private var mOptionsMenu: Menu? = null
    private var alertDialogBuilder: AlertDialog.Builder? = null
    /**
     * One intent field reused by every menu branch and by the country dialog. Each use overwrites
     * the previous value before calling startActivity.
     */
    private var newIntent = Intent()
    /**
     * Unread notices whose count is shown on the notice badge. It is refilled on every badge
     * refresh.
     */
    private var noticeItems: List<NoticeItem>? = null

    /**
     * Snapshot of the logged-in user filled once in init. Many screens receive it as JSON under
     * the "data" extra, so changes to userData made after init are not reflected until the view is
     * created again.
     */
    private var salesMan = SalesMan()
    private var txtNotSyncCount: TextView? = null
    private var textCartItemCount: TextView? = null

    /**
     * True while the upload status is "start". It is reset to false by both fetch callbacks and
     * whenever the status moves away from "start".
     */
    private var sync = false
    private var mapPointerSetting: MapPointerSetting? = null

    /**
     * Both are lazy and call requireContext, so the first access must happen while the fragment is
     * attached, or it throws IllegalStateException.
     */
    internal val commonDao by lazy { CommonDao(requireContext()) }
    /**
     * One dialog instance is shared by the sync, mirror route, attendance and phone order flows,
     * so any of their dismiss calls closes whichever flow showed it.
     */
    internal val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    /**
     * Computed once on first access from the image folder and the server-format date at that
     * moment, so the path stays fixed for the fragment's lifetime, even past midnight.
     */
    private val folderName by lazy {
        user.imageFolder + "/note/" + toDateServer(System.currentTimeMillis())
    }
    private val photos by lazy { mutableListOf<File>() }
    private val photoPaths by lazy { mutableListOf<String>() }
    private var shouldClear = true

    /**
     * Must be assigned by registerAttendanceLauncher before navigateToAttendance runs, otherwise
     * it throws UninitializedPropertyAccessException. registerForActivityResult itself must be
     * called before the fragment is created.
     */
    private lateinit var attendanceLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var roomDatabase: AppDatabase

    @Inject
    lateinit var savedOutletRepo: SavedOutletRepository

    @Inject
    lateinit var timeRepository: TimeRepository

    /**
     * Drag state for the floating button. The initial view position and the initial raw touch
     * point are captured on ACTION_DOWN and compared on every move.
     */
    private var initialX = 0f
    private var initialY = 0f
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var isDragging = false
    /**
     * Movement threshold in raw screen pixels on either axis. It is not scaled by density, so the
     * same value is a shorter physical distance on denser screens.
     */
    private var touchSlop = 10

    /**
     * The interface-typed property below hands out this same lazy instance, so both views of it
     * share one route data object built with the injected time repository.
     */
    private val routeDataImpl by lazy { OrderRouteDataImpl(timeRepository) }
    private val routeData by lazy<OrderRouteData> { routeDataImpl }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        bindingRoot = FragmentMainMenuBinding.inflate(inflater, container, false)
        // contentMain is the included content layout inside the root binding. Keeping both
        // references lets the code reach the toolbar and floating button on the root and the
        // recycler on the content.
        binding = bindingRoot.contentMain
        return bindingRoot.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The automatic welcome check runs only for SR and TSM roles. Other roles reach the
        // welcome flow only through the button or menu id 76.
        if (user.roleId.isSR() || user.roleId.isTSM()) {
            checkTargetIsAccepted()
        }
        // init must come before checkAppStatus. The status collection can call fetchAllData, whose
        // callback reads dao and menuAdapter, and those are created in init.
        init()
        checkAppStatus()
        fetchServerTime()
        initToolbar()
        // The tracking service is started each time the view is created. The status handlers for
        // types 2 and 3 stop it again only when user.locationOn is false.
        GPSTrackingService.start(requireActivity(), true)

        val navController = findNavController()

        // A destination that returns with "countryChange" = true makes this observer run a full
        // sync. The flag is then set back to false, so a later view recreation that re-observes
        // the same handle does not sync again.
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("countryChange")
            ?.observe(viewLifecycleOwner) { result ->
                if (result) {
                    // A MainMenu with id 0 routes into the manual sync branch of menuAction,
                    // including its internet check and interval lock.
                    menuAction(MainMenu(0, 0, 0, null, null))
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "countryChange",
                        false
                    )
                }
            }
    }

    /**
     * Decides whether to open the welcome or order flow automatically on entry. The pref key is
     * today's date string, so the "target accepted" value starts as false on each new day.
     * IS_TARGET_SCREEN_SHOWN defaults to true and is set to false the first time the screen is
     * triggered. Example: on the first entry with neither key stored, both checks pass, the flag
     * is written as false and navigation happens. On a later entry the flag is false, so nothing
     * happens until other code stores it as true again.
     */
    private fun checkTargetIsAccepted() {
        val today = toDateServer(System.currentTimeMillis())
        val hasTargetAcceptedToShowModuleWelcome = getPref().preferences.getBoolean(today, false)
        val shouldTriggerTargetWelcomeScreen =
            getPref().preferences.getBoolean("IS_TARGET_SCREEN_SHOWN", true)
        lifecycleScope.launch { }

        if (!hasTargetAcceptedToShowModuleWelcome && shouldTriggerTargetWelcomeScreen) {
            val pref = getPref()
            // The edit and apply come before navigation, so the flag is already cleared even if
            // the navigation throws or the fragment is torn down.
            pref.editor.putBoolean("IS_TARGET_SCREEN_SHOWN", false)
            pref.editor.apply()
            navigateToWelcomeScreen()
        }
    }

    /**
     * Handles the attendance screen's result. Only RESULT_OK with the extra "navigate_to_welcome"
     * = true leads on to the welcome flow. A missing intent or a missing extra counts as false.
     */
    private fun registerAttendanceLauncher() {
        attendanceLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == Activity.RESULT_OK) {
                val shouldNavigate =
                    result.data?.getBooleanExtra("navigate_to_welcome", false) ?: false
                loge(shouldNavigate, "shouldNavigate")

                if (shouldNavigate) {
                    // The launch uses the fragment's lifecycle scope, so navigation runs on the
                    // main thread after the result callback returns.
                    lifecycleScope.launch {
                        navigateToWelcomeScreen()
                    }
                }
            }
        }
    }

    /**
     * Compares the device's physical country with the country the app is set to. A null location
     * or a country that cannot be resolved ends the check with no dialog. On a mismatch, a
     * cancelable dialog offers to open the country change screen with the salesman JSON.
     */
    private fun checkCountry() {
        lifecycleScope.launch {
            loge("init", "isCountryMatch")
            val location = requireContext().getCurrentLocationSuspend()
            loge("location: ${location?.first}", "isCountryMatch")
            location?.let {
                val country = it.getCountryInfo(requireContext())
                country?.let {
                    loge("country: ${it.countryName}", "isCountryMatch")
                    // Each set marks two country ids as interchangeable, in either order. Example:
                    // app country 5 with device country 2 matches through the first set, so no
                    // dialog appears. App country 5 with device country 6 is neither equal nor in
                    // a shared set, so the dialog appears.
                    val allowedPairs = listOf(
                        setOf(2, 5),
                        setOf(6, 41),
                        setOf(9, 10),
                        setOf(23, 22)
                    )
                    val isRealCountryMatchedWithServerCountry =
                        (user.countryId == it.countryId) || allowedPairs.any { pair ->
                            pair.contains(user.countryId) && pair.contains(it.countryId)
                        }
                    loge(isRealCountryMatchedWithServerCountry, "isCountryMatch")
                    if (!isRealCountryMatchedWithServerCountry) {
                        requireActivity().showCustomDialog(
                            type = 4,
                            message = "Physically you are in " + it.countryName + " right now. But in the app you are in ${
                                CountryConstraint.getCountryName(
                                    user.countryId
                                )
                            }",
                            isCancelable = true,
                            positiveText = "Change Country",
                            negativeText = "Cancel",
                            onPositiveClick = {
                                newIntent = Intent(requireContext(), CountryChangeActivity::class.java)
                                newIntent.putExtra("data", salesMan.toJson())
                                startActivity(newIntent)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Daily background fetch. It runs only when userData.lastFetchDate differs from
     * Utils.getDateAfter(0). The fetch date is stored inside the completion callback, so a fetch
     * that never completes leaves the gate open for the next call. The callback reloads the menus
     * from the database, recomputes the outlet management permission and clears `sync`. For role 1
     * only, it may then ask for a mirror route.
     */
    private fun fetchAllData() {
        Utils.log("fetch")
        if (userData.lastFetchDate != Utils.getDateAfter(0)) {
            FetchAllData.start(requireContext()) { response ->
                userData.setFetchDate(Utils.getDateAfter(0))
                dao?.let { database ->
                    menuAdapter?.setMenus(database.menus)
                    database.menus?.let { menus ->
                        user.isOutletManagementAllowed = menus.find { it.id == 38 } != null

                        loge(
                            user.isOutletManagementAllowed,
                            "OutletEditPermission123: on fetchAllData"
                        )
                    }
                }
                sync = false

                if (user.roleId == 1) {
                    checkMirrorDialog()
                }
            }
        }
    }

    /**
     * Shows the mirror route picker only when routes exist and none has isMirror == 1. Null or
     * empty route data shows nothing, and the first mirrored route found ends the loop.
     */
    private fun checkMirrorDialog() {
        val allRoutes = dao?.allRoutes

        if (!allRoutes.isNullOrEmpty()) {
            for (route in allRoutes) {
                if (route.isMirror == 1) return
            }
            showSetMirrorDialog(allRoutes)
        }
    }

    /**
     * Builds a dialog that cannot be cancelled and stays open until a submit succeeds. A failed
     * request or a non-2xx response leaves it on screen so the user can pick again. The selected
     * route id starts at -1 and stays -1 while the placeholder is selected.
     */
    private fun showSetMirrorDialog(routes: List<Route>) {
        var spinnerSelectedRouteId = -1

        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_mirror_route, null)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setTitle("Set Your Best Route as Mirror Route")
            .setCancelable(false)
            .create()

        val spinnerRoutes = dialogView.findViewById<Spinner>(R.id.spinnerRoutes)
        val btnSubmit = dialogView.findViewById<MaterialButton>(R.id.btnSubmit)

        spinnerRoutes.adapter = RouteSpinnerAdapter(requireContext(), routes)

        val modifiedRoutes: List<Route> = routes

        // The adapter position is the route index plus one because of the placeholder. Example: a
        // mirror route at index 2 selects position 3, and no mirror route (-1) selects position 0,
        // the placeholder.
        val defaultPosition = modifiedRoutes.indexOfFirst { it.isMirror == 1 }
        spinnerRoutes.setSelection(if (defaultPosition != -1) defaultPosition + 1 else 0)

        spinnerRoutes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Maps back from the adapter position to the list index. Example: position 3 reads
            // modifiedRoutes[2].id.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the adapter's placeholder entry
                spinnerSelectedRouteId = if (position > 0) modifiedRoutes[position - 1].id else -1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        btnSubmit.setBounceClickListener {
            // -1 means the placeholder is still selected, so no request is sent.
            if (spinnerSelectedRouteId == -1) {
                toastyError("Please select a route")
            } else {
                progressDialog.show()
                // Sends country, employee id, user name, newSlgpId and the chosen route id. The
                // progress dialog stays up until one of the two callbacks dismisses it.
                ApiInterface.create()
                    .userMirrorRouteSetup(
                        user.countryId,
                        user.empId,
                        user.userName,
                        user.newSlgpId,
                        spinnerSelectedRouteId
                    ).enqueue(object : Callback<UploadResponse> {
                        override fun onResponse(
                            call: Call<UploadResponse>,
                            response: retrofit2.Response<UploadResponse>
                        ) {
                            progressDialog.dismiss()
                            // Only the HTTP status is checked. The UploadResponse body is not
                            // inspected before the dialog is closed.
                            if (response.isSuccessful) {
                                dialog.dismiss()
                            } else {
                                toastyError(getString(R.string.something_went_wrong))
                            }
                        }

                        override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                            progressDialog.dismiss()
                            toastyError(t.message ?: getString(R.string.something_went_wrong))
                        }
                    })
            }
        }

        dialog.show()
    }

    /**
     * Starts the status worker and collects its LiveData, converted to a flow and tied to the view
     * lifecycle. Each value is split into status, type and message. Status 0 is handled by type: 1
     * blocks the app with an exit dialog, while 2 and 3 clear local data and send the user to
     * login. Any other status moves on to the data fetch decision.
     */
    private fun checkAppStatus() {
        AppStatusWorker.start(requireContext())

        collectWithLifecycle(AppStatusWorker.status.asFlow()) { (status, type, message) ->
            if (status == 0) {
                when (type) {
                    1 -> {
                        context?.let { ctx ->
                            DialogManager.build(ctx).showRestrictedDialog(
                                message,
                                "Information", "Exit"
                            ) {
                                // finishAffinity closes the hosting activity and the activities
                                // below it in the same task. The cast is checked, so a context
                                // that is not an Activity closes nothing.
                                lifecycleScope.launch {
                                    (ctx as? Activity)?.finishAffinity()
                                }
                            }
                        }
                    }

                    2 -> {
                        // Local data is cleared before the login screen is started, so the login
                        // screen does not find the old session. Types 2 and 3 differ only in the
                        // reason text passed in.
                        requireContext().clearAllAppData(
                            roomDatabase,
                            viewLifecycleOwner,
                            "checkAppStatus: 2"
                        )
                        if (!user.locationOn) {
                            GPSTrackingService.stop()
                        }
                        // If the fragment is already detached, only a warning toast is shown.
                        // activity?.finish still runs afterwards.
                        context?.let {
                            it.startActivity(Intent(it, SproLoginActivity::class.java))
                        } ?: toastyWarning("Unable to navigate")
                        activity?.finish()
                    }

                    3 -> {
                        requireContext().clearAllAppData(
                            roomDatabase,
                            viewLifecycleOwner,
                            "checkAppStatus: 3: Inactive user force logout"
                        )
                        if (!user.locationOn) {
                            GPSTrackingService.stop()
                        }
                        context?.let {
                            it.startActivity(Intent(it, SproLoginActivity::class.java))
                        } ?: toastyWarning("Unable to navigate")
                        activity?.finish()
                    }
                }
            } else {
                loge(
                    "autoSyncEnabled: " + user.isAutoSyncEnabled + " Country: " + user.countryId + " Role: " + user.roleId,
                    "SYNC_LOGIC"
                )
                // With auto sync set to 1, the daily fetch always runs. Otherwise it is skipped
                // only for SRs in COUNTRY_PRAN or COUNTRY_RFL. Example: auto sync 0 and an SR in
                // COUNTRY_RFL means no fetch here, so that user has to use menu id 0 instead.
                if (user.isAutoSyncEnabled == 1) {
                    fetchAllData()
                } else {
                    val isSrOfBDOrUAE =
                        (user.countryId == Config.COUNTRY_PRAN || user.countryId == Config.COUNTRY_RFL) && user.roleId.isSR()
                    if (!isSrOfBDOrUAE) {
                        loge("Fetching data...", "SYNC_LOGIC")
                        fetchAllData()
                    }
                }
            }
        }
    }

    /**
     * Creates the database access, the adapter and the salesman snapshot that the rest of the
     * fragment reads. It is called from onViewCreated, so the view bindings already exist.
     */
    private fun init() {
        mapPointerSetting = MapPointerSetting(requireContext())
        dao = OrderDao(requireContext())
        noticeItems = ArrayList()
        // The same literal is also written into the toolbar title by initToolbar, so both places
        // have to change together.
        userData.setCurrentVersionCode("2.3.4.4")
        alertDialogBuilder = AlertDialog.Builder(requireContext())

        // Tile taps pass through menuAction. A null menu from the adapter is ignored.
        menuAdapter = MainMenuGridViewAdapter { menu ->
            menu?.let { menuAction(it) }
        }
        // The adapter is attached before its data is set. The !! below cannot fail at this point
        // because both values were assigned just above.
        binding.recycler.adapter = menuAdapter

        // Load menu after list view created
        menuAdapter!!.setMenus(dao!!.menus)

        dao?.menus?.let { menus ->
            user.isOutletManagementAllowed = menus.find { it.id == 38 } != null

            loge(
                user.isOutletManagementAllowed,
                "OutletEditPermission123: on init"
            )

            // The physical country check runs only when the user's menus include id 33, the
            // country change tile. Without it, the check is skipped and only a log line is
            // written.
            menus.find { it.id == 33 }?.let {
                checkCountry()
            } ?: loge("country change menu not found!!", "isCountryMatch")
        }

        salesMan.employId = userData.empId
        salesMan.stuffId = userData.userName
        salesMan.employCode = userData.empCode
        salesMan.ouId = userData.companyId
        salesMan.siteId = userData.siteId
        salesMan.name = userData.fullName
        salesMan.mobile = userData.mobile
        salesMan.totalOrder = 0.0
        salesMan.attendanceTime = ""
        salesMan.region = userData.regionCode
        salesMan.roleId = userData.roleId
        salesMan.countryId = userData.countryId

        // It uses viewLifecycleOwner, which is valid here because init is called from
        // onViewCreated.
        areAllOutletCheckedOut()

        initClicks()
    }

    /**
     * Lets the button be dragged within its parent and treats a touch without a drag as a tap that
     * opens the welcome flow. The listener returns true for down, move and up, so it consumes
     * those events itself. Example: a down at raw (100,100) and a move to (105,108) stays below
     * the 10 pixel threshold and is still a tap. A move to (112,100) has a delta x of 12, which
     * starts the drag, and the button follows 12 pixels to the right.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupDraggableFab() {
        bindingRoot.fabOrderModule.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                    // view.x and view.y include translation, so they give the position in the
                    // parent that is restored by adding deltas.
                    initialX = view.x
                    initialY = view.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Raw screen coordinates are used because event.x and event.y are relative to
                    // the view, which moves during the drag and would distort the deltas.
                    val deltaX = event.rawX - initialTouchX
                    val deltaY = event.rawY - initialTouchY

                    // Once the threshold is crossed, isDragging stays true until ACTION_UP, so
                    // small moves back toward the start keep dragging.
                    if (!isDragging && (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop)) {
                        isDragging = true
                    }

                    if (isDragging) {
                        val newX = initialX + deltaX
                        val newY = initialY + deltaY

                        // Assumes the parent is a View. A parent of another type would make the
                        // cast throw ClassCastException.
                        val parentView = view.parent as View
                        val parentWidth = parentView.width
                        val parentHeight = parentView.height

                        // Clamps each axis to [0, parent size − view size]. Example: a parent 1080
                        // wide and a view 168 wide allow x from 0 to 912. coerceIn throws
                        // IllegalArgumentException if the view is larger than its parent, because
                        // the upper bound would fall below zero.
                        val boundedX = newX.coerceIn(0f, (parentWidth - view.width).toFloat())
                        val boundedY = newY.coerceIn(0f, (parentHeight - view.height).toFloat())

                        view.x = boundedX
                        view.y = boundedY
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // Any other action, such as cancel, returns false and leaves isDragging
                    // unchanged. The next ACTION_DOWN resets it.
                    if (!isDragging) {
                        navigateToWelcomeScreen()
                    }
                    isDragging = false
                    true
                }

                else -> false
            }
        }
    }

    private fun initClicks() {
        setupDraggableFab()

        bindingRoot.fabOrderModule.setOnClickListener {
            navigateToWelcomeScreen()
        }
    }

    /**
     * Roles with id above 2 always go straight to the order flow. Roles 0 to 2 go to the order
     * flow only when today's date key is stored as true, and to the module welcome screen
     * otherwise.
     */
    internal fun navigateToWelcomeScreen() {
        if (user.roleId > 2) {
            findNavController().navigate(R.id.action_navMain_to_order)
        } else {
            val today = toDateServer(System.currentTimeMillis())
            val hasTargetAcceptedToShowModuleWelcome = getPref().preferences.getBoolean(today, false)
            if (hasTargetAcceptedToShowModuleWelcome) {
                findNavController().navigate(R.id.action_navMain_to_order)
            } else {
                findNavController().navigate(R.id.action_navMain_to_moduleWelcomeScreen)
            }
        }
    }

    /**
     * Dispatches a tile by its id. Ids with no branch, such as 4, 14, 15, 25, 26 and 72, do
     * nothing. Id 0 is also used internally after a country change.
     */
    private fun menuAction(menu: MainMenu) {
        when (menu.id) {
            0 -> {
                if (isConnectedToInternet()) {
                    val systemTime = System.currentTimeMillis()
                    loge(user.autoSyncInterval, "SYNC_LOGIC: autoSyncInterval")
                    // autoSyncInterval is in seconds and is converted to milliseconds to compare
                    // with clock times.
                    val interval: Int = user.autoSyncInterval * 1000

                    // A stored value of 0, meaning never synced, makes the time difference as
                    // large as the current epoch time, so the first manual sync is always allowed.
                    val lastRunTime = SpManager.getSpLong("last_sync_time", 0L)

                    Utils.log("Fetch worker lockTimeInMillis: $interval")
                    Utils.log("Fetch worker lastRunTime: $lastRunTime")

                    // Calculate the time difference between current time and last run time
                    val timeDifferenceInMillis = systemTime - lastRunTime
                    Utils.log("Fetch worker timeDifferenceInMillis: $timeDifferenceInMillis")

                    // Check if the time difference is less than the lock time
                    if (timeDifferenceInMillis < interval) {
                        Utils.log("Fetch worker is locked. Try again later.")
                        // Integer division truncates. Example: a 300 second interval (300000 ms)
                        // with the last run 120500 ms ago gives (300000 − 120500) / 1000 = 179
                        // seconds.
                        val secondNeedPass = (interval - timeDifferenceInMillis) / 1000
                        toastyError("Please try again after $secondNeedPass seconds")
                        return
                    }

                    syncAllData()

                    // The timestamp is saved when the sync starts, not when it finishes, so the
                    // lock counts from the tap even if the fetch fails.
                    SpManager.saveSPLong(
                        "last_sync_time",
                        System.currentTimeMillis()
                    ) // Update last run time
                } else {
                    requireContext().showCustomDialog(
                        type = 4,
                        message = "Please connect internet first then try again!!",
                        isCancelable = false,
                        positiveText = "OK",
                        onPositiveClick = {
                        }
                    )
                }
            }

            1 -> {
                // Designation 14 is blocked from regular orders here and shown a message instead.
                if (userData.designationId == 14) {
                    //for van seller
                    Toast.makeText(
                        requireContext(),
                        "You are not allowed to do order from here. Please do it from Van Seller > Order",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // moduleType 1 opens OrderNavActivity and any other value opens
                    // OrderUaeActivity. Branch 51 makes the same choice but passes order_type 3
                    // instead of 1.
                    newIntent = if (userData.moduleType == 1) {
                        Intent(requireContext(), OrderNavActivity::class.java)
                    } else {
                        Intent(requireContext(), OrderUaeActivity::class.java)
                    }
                    newIntent.putExtra("order_type", 1)
                    startActivity(newIntent)
                }
            }

            2 -> {
                newIntent =
                    Intent(requireContext(), AttendanceViewActivity::class.java)
                        .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            3 -> {
                newIntent = Intent(requireContext(), NoteActivity::class.java)
                    .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            200 -> {
                // clearApplicationUserData wipes all of the app's stored data and kills its
                // process, so nothing after this line is expected to run in this process.
                requireContext().clearAllAppData(roomDatabase, viewLifecycleOwner, "Menu_Logout")
                (requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    .clearApplicationUserData()
            }

            5 -> {
                newIntent = Intent(requireContext(), WebLoginActivity::class.java)
                    .putExtra("webUrl", "http://runner.corp.example:4004/")
                startActivity(newIntent)
            }

            6 -> {
                newIntent = Intent(requireContext(), WebLoginActivity::class.java)
                    .putExtra("webUrl", "http://apps.corp.example/reports/mbdo.aspx")
                startActivity(newIntent)
            }

            7 -> {
                navigateSafe(R.id.action_navMain_to_moduleSearch)
            }

            8 -> {
                // Packs the current user as a map pointer. The employee id goes into siteId, the
                // coordinates come from MapPointerSetting, and the unrelated text fields are blank
                // with type −1. putExtra requires MapPointer to be Parcelable or Serializable.
                val map = MapPointer()
                map.siteId = userData.empId
                map.siteName = userData.fullName + " - " + userData.userName
                map.mobile = userData.mobile
                map.lat = mapPointerSetting!!.lat.toDouble()
                map.lon = mapPointerSetting!!.lon.toDouble()
                map.regionName = userData.regionCode
                map.zoneName = ""
                map.baseName = ""
                map.empName = ""
                map.groupName = ""
                map.bu = ""
                map.typeName = ""
                map.roleName = ""
                map.svName = ""
                map.distDif = 0.0
                map.timeDif = 0.0
                map.type = -1
                map.lastTime = SSCalendar.getCurrentTimeStamp()
                map.userName = userData.userName
                map.empId = userData.empId
                map.empCode = userData.empCode
                map.roleId = userData.roleId
                newIntent = Intent(requireContext(), AroundOutletActivity::class.java)
                    .putExtra("mapPointer", map)
                startActivity(newIntent)
            }

            9 -> {
                newIntent = Intent(requireContext(), GlobalDashboardActivity::class.java)
                    .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            10 -> {
                newIntent = Intent(requireContext(), GlobalDashboard1Activity::class.java)
                    .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            11 -> {
                newIntent = Intent(requireContext(), SrReportActivity::class.java)
                    .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            12 -> {
                newIntent = Intent(requireContext(), ManagerOrderSRListActivity::class.java)
                    .putExtra("order_type", 2)
                startActivity(newIntent)
            }

            13 -> {
                newIntent = Intent(requireContext(), SearchDataActivity::class.java)
                    .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            16 -> {
                newIntent = Intent(requireContext(), TripNavActivity::class.java)
                startActivity(newIntent)
            }

            17 -> {
                newIntent = Intent(requireContext(), VanSalesNavActivity::class.java)
                startActivity(newIntent)
            }

            18 -> {
                newIntent = Intent(requireContext(), SearchOutletActivity::class.java)
                    .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            19 -> {
                newIntent = Intent(requireContext(), PendingCollectionActivity::class.java)
                startActivity(newIntent)
            }

            20 -> {
                newIntent = Intent(requireContext(), SiteActivity::class.java)
                startActivity(newIntent)
            }

            21 -> {
                newIntent = Intent(requireContext(), PersonalCreditNavActivity::class.java)
                startActivity(newIntent)
            }

            22 -> {
                newIntent = Intent(requireContext(), PromotionGalleryActivity::class.java)
                    .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            23 -> {
                newIntent = Intent(requireContext(), PriceListAllActivity::class.java)
                    .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            24 -> {
                newIntent =
                    Intent(requireContext(), RouteSitePermissionActivity::class.java)
                startActivity(newIntent)
            }

            27 -> {
                newIntent =
                    Intent(requireContext(), ChequeTrackingActivity::class.java)
                        .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            28 -> {
                newIntent =
                    Intent(requireContext(), BlockOrderNavActivity::class.java)
                startActivity(newIntent)
            }

            29 -> {
                newIntent =
                    Intent(requireContext(), OutOfStockActivity::class.java)
                startActivity(newIntent)
            }

            30 -> {
                newIntent =
                    Intent(requireContext(), LocationEntryActivity::class.java)
                startActivity(newIntent)
            }

            31 -> {
                newIntent =
                    Intent(requireContext(), WorkNoteNavActivity::class.java)
                startActivity(newIntent)
            }

            32 -> {
                newIntent =
                    Intent(requireContext(), InventoryActivity::class.java)
                startActivity(newIntent)
            }

            33 -> {
                newIntent = Intent(requireContext(), CountryChangeActivity::class.java)
                    .putExtra("data", salesMan.toJson())
                startActivity(newIntent)
            }

            34 -> {
                // The link comes from the menus table row with id 34. Branch 40 reads row 40 the
                // same way, and a missing row would fail on menuLink.
                val webUrl = dao!!.getWebUrl(34).menuLink
                newIntent = Intent(requireContext(), WebLoginActivity::class.java)
                    .putExtra("webUrl", webUrl)
                startActivity(newIntent)
            }

            35 -> {
                newIntent =
                    Intent(requireContext(), PartnerActivity::class.java)
                startActivity(newIntent)
            }

            36 -> {
                newIntent =
                    Intent(requireContext(), QROutletRegistrationActivity::class.java)
                startActivity(newIntent)
            }

            37 -> {
                newIntent =
                    Intent(requireContext(), MQROutletRegistrationActivity::class.java)
                startActivity(newIntent)
            }

            38 -> {
                lifecycleScope.launch {
                    // Navigates to the manage outlets screen only after the route id has been
                    // stored. A failure shows the exception message as an error toast.
                    setRouteIdIfNeed { success, message ->
                        if (success) {
                            navigateSafe(R.id.action_navMain_to_moduleManageOutlets)
                        } else {
                            toastyError(message)
                        }
                    }
                }
            }

            39 -> {
                newIntent =
                    Intent(requireContext(), MemoActivity::class.java)
                startActivity(newIntent)
            }

            40 -> {
                val webUrl = dao!!.getWebUrl(40).menuLink
                newIntent = Intent(requireContext(), WebLoginActivity::class.java)
                    .putExtra("webUrl", webUrl)
                startActivity(newIntent)
            }

            41 -> {
                newIntent = Intent(requireContext(), DeliveryModuleActivity::class.java)
                startActivity(newIntent)
            }

            42 -> {
                newIntent = Intent(requireContext(), TutorialActivity::class.java)
                startActivity(newIntent)
            }

            43 -> {
                newIntent = Intent(requireContext(), AssetActivity::class.java)
                startActivity(newIntent)
            }

            44 -> {
                newIntent = Intent(requireContext(), ProductCatalougeActivity::class.java)
                startActivity(newIntent)
            }

            45 -> {
                newIntent = Intent(requireContext(), CreditApprovalNavActivity::class.java)
                startActivity(newIntent)
            }

            46 -> {
                newIntent = Intent(requireContext(), DepoStockActivity::class.java)
                startActivity(newIntent)
            }

            47 -> {
                newIntent = Intent(requireContext(), TripSummaryReportActivity::class.java)
                startActivity(newIntent)
            }

            48 -> {
                newIntent = Intent(requireContext(), SpaceNavActivity::class.java)
                startActivity(newIntent)
            }

            49 -> {
                newIntent = Intent(requireContext(), HalfDayReportNavActivity::class.java)
                startActivity(newIntent)
            }

            50 -> {
                newIntent = Intent(requireContext(), SurveyNavActivity::class.java)
                startActivity(newIntent)
            }

            51 -> {
                // With the phone order limit active, the screen opens only when online and after
                // the configured time. phoneOrderLimitTime must be non-null here, or the !! throws
                // before the progress dialog can be dismissed. Before that time, a dialog names
                // the limit time.
                if (userData.phoneOrderLimitStatus == 1) {
                    lifecycleScope.launch {
                        if (!Utils.isConnectedToInternet(requireContext())) {
                            DialogManager.build(requireContext()).setTitle("Failed")
                                .setContent("Please check your internet connection")
                                .setPositiveTitle("Ok").show {}
                        } else {
                            progressDialog.show()
                            val phoneOrderLimitTime = userData.phoneOrderLimitTime
                            when {
                                SSCalendar.isCurrentTimeAfterTargetTime(
                                    requireContext(),
                                    phoneOrderLimitTime!!
                                ) -> {
                                    newIntent = if (userData.moduleType == 1) {
                                        Intent(requireContext(), OrderNavActivity::class.java)
                                    } else {
                                        Intent(requireContext(), OrderUaeActivity::class.java)
                                    }
                                    progressDialog.dismiss()
                                    newIntent.putExtra("order_type", 3)
                                    startActivity(newIntent)
                                }

                                else -> {
                                    progressDialog.dismiss()
                                    DialogManager.build(requireContext()).setTitle("Failed")
                                        .setContent("You can work after $phoneOrderLimitTime")
                                        .setPositiveTitle("Ok").show {}
                                }
                            }
                        }
                    }

                } else {
                    // With the limit inactive, the order screen opens right away with order_type
                    // 3, without a connectivity or time check.
                    newIntent = if (userData.moduleType == 1) {
                        Intent(requireContext(), OrderNavActivity::class.java)
                    } else {
                        Intent(requireContext(), OrderUaeActivity::class.java)
                    }
                    newIntent.putExtra("order_type", 3)
                    startActivity(newIntent)
                }
            }

            52 -> {
                newIntent = Intent(requireContext(), SrListActivity::class.java)
                startActivity(newIntent)
            }

            53 -> {
                newIntent = Intent(requireContext(), OutletUpdateNavActivity::class.java)
                startActivity(newIntent)
            }

            54 -> {
                newIntent = Intent(requireContext(), AssetVaultNavActivity::class.java)
                startActivity(newIntent)
            }

            55 -> {
                newIntent = Intent(requireContext(), DmsNavActivity::class.java)
                startActivity(newIntent)
            }

            56 -> {
                newIntent = Intent(requireContext(), GrvReleaseNavActivity::class.java)
                startActivity(newIntent)
            }

            57 -> {
                newIntent = Intent(requireContext(), VerifyTripNavActivity::class.java)
                startActivity(newIntent)
            }

            58 -> {
                newIntent = Intent(requireContext(), MaintainBlockNavActivity::class.java)
                startActivity(newIntent)
            }

            59 -> {
                newIntent = Intent(requireContext(), ItemPickerNavActivity::class.java)
                    .putExtra(Constants.EXTRA_TYPE_PICKER_CHECKER, Constants.TYPE_PICKER)
                startActivity(newIntent)
            }

            60 -> {
                newIntent = Intent(requireContext(), ItemPickerNavActivity::class.java)
                    .putExtra(Constants.EXTRA_TYPE_PICKER_CHECKER, Constants.TYPE_CHECKER)
                startActivity(newIntent)
            }

            61 -> {
                newIntent = Intent(requireContext(), NonVisitNavActivity::class.java)
                startActivity(newIntent)
            }

            62 -> {
                val url =
                    ApiInterface.getBaseUrl() + "mobileview/login/${userData.userName}/${userData.userPassword}"
                newIntent = Intent(requireContext(), WebLoginActivity::class.java)
                    .putExtra("webUrl", url)
                startActivity(newIntent)
            }

            63 -> {
                navigateSafe(R.id.action_navMain_to_moduleSos)
            }

            64 -> {
                findNavController().navigate(R.id.action_navMain_to_moduleTelesalesDelivery)
            }

            65 -> {
                navigateSafe(R.id.action_navMain_to_moduleDashboard)
            }

            66 -> {
                navigateSafe(R.id.action_navMain_to_moduleWorkNote)
            }

            67 -> {
                navigateSafe(R.id.action_navMain_to_moduleDmsLite)
            }

            68 -> {
                navigateSafe(R.id.action_navMain_to_moduleSupportTicket)
            }

            69 -> {
                navigateSafe(R.id.action_navMain_to_addMachine)
            }

            70 -> {
                navigateSafe(R.id.action_navMain_to_competitorAnalysis)
            }

            71 -> {
                navigateSafe(R.id.action_navMain_to_moduleMerchandise)
            }

            73 -> {
                navigateSafe(R.id.action_navMain_to_moduleRouteApproval)
            }

            74 -> {
                navigateSafe(R.id.action_navMain_to_moduleCoWork)
            }

            75 -> {
                navigateSafe(R.id.action_navMain_to_order)
            }

            76 -> {
                // Same destination logic as a tap on the floating button.
                navigateToWelcomeScreen()
            }

            77 -> navigateSafe(R.id.action_navMain_to_moduleManageDealer)
            78 -> navigateSafe(R.id.action_navMain_to_moduleMarki)
            79 -> navigateSafe(R.id.action_navMain_to_moduleVisitRequest)
            80 -> navigateSafe(R.id.action_navMain_to_product_issue_navigation)
            81 -> navigateSafe(R.id.action_navMain_to_change_request_navigation)
        }
    }

    /**
     * Manual sync. Unlike fetchAllData, it has no daily gate, does not record the fetch date and
     * does not check for a mirror route. A null menu list leaves the adapter showing its previous
     * menus, but `sync` is still cleared and the dialog dismissed.
     */
    private fun syncAllData() {
        progressDialog.show()
        FetchAllData.start(requireContext()) { response: String ->
            val menuDao = dao
            val menus = menuDao?.menus
            if (menus != null) {
                menuAdapter?.setMenus(menus)
                loge(menus.toJson(), "OutletEditPermission123")
                user.isOutletManagementAllowed = menus.find { it.id == 38 } != null

                loge(
                    user.isOutletManagementAllowed,
                    "OutletEditPermission123: on DATA_SYNC"
                )
            }
            sync = false
            progressDialog.dismiss()
        }
    }

    /**
     * Ensures a route id before the manage outlets screen opens. Today's English weekday name,
     * such as "Tuesday", selects the routes. Example: with routeId 0 and routes [17, 22], the
     * route id becomes 17. A non-zero routeId skips the list entirely, so a null list is only
     * dereferenced when routeId is 0, and the resulting exception becomes a failure callback.
     */
    private suspend fun setRouteIdIfNeed(onCompletion: (success: Boolean, message: String) -> Unit) {
        val orderDao = OrderDao(context)
        val currentDate = Calendar.getInstance().time
        val day = SimpleDateFormat("EEEE", Locale.ENGLISH).format(currentDate)
        try {
            val routeList = orderDao.getRoutes(day)
            if (userData.routeId == 0 && routeList!!.isNotEmpty()) {
                userData.routeId = routeList[0].id
            }
            // Stores a copy of the core user with the userData route id under the "user" key, so
            // screens that read the stored object see the new route.
            val coreUser = user.copy(routeId = userData.routeId)
            store.saveObject("user", coreUser)
            delay(1_000)
            onCompletion(true, "Success: userData route: ${userData.routeId}, New core user route: " + user.routeId)
        } catch (e: Exception) {
            Log.e("setRouteIdIfNeed", "Error updating route ID", e)
            onCompletion(false, "Failed: ${e.message}")
        }
    }

    /**
     * Each resume starts the upload worker without its pre dialog and runs the data uploader on
     * the view scope. The old observers are removed before observing again, so repeated resumes do
     * not stack callbacks on the same owner.
     */
    override fun onResume() {
        super.onResume()
        Utils.log("onResume: main")
        UploadDataWorker.start(requireContext(), showPreDialog = false)
        viewLifecycleScope.launch {
            DataUploader.start(requireContext())
        }
        UploadDataWorker.status.removeObservers(viewLifecycleOwner)
        UploadDataWorker.status.observe(viewLifecycleOwner) { status ->
            Log.e("ATN_IMG_123", "status1122: $status")
            // Only the exact value "start" shows the spinner. Any other value, including null,
            // shows the refresh button with its count.
            setRefreshActionButtonState(status == "start")
        }

        userData.setPrevUser()
    }

    /**
     * Redraws the toolbar for the current upload state. The refresh item shows either a progress
     * view or a refresh view with an unsynced count, and the notice item gets its unread count and
     * a click handler. The unsynced count is loaded in a coroutine, while the notice count is read
     * directly on the calling thread.
     */
    private fun setRefreshActionButtonState(refreshing: Boolean) {
        if (mOptionsMenu != null) {
            val refreshItem: MenuItem? = mOptionsMenu?.findItem(R.id.menu_refresh)
            val noticeItem: MenuItem? = mOptionsMenu?.findItem(R.id.noticeBoard)
            val actionViewNotice = noticeItem?.actionView
            textCartItemCount = actionViewNotice?.findViewById(R.id.tvNoCount)
            if (refreshItem != null) {
                if (refreshing) {
                    refreshItem.setActionView(R.layout.sync_indeterminate_progress)
                    sync = true
                } else {
                    sync = false
                    // Setting a new action view layout replaces the old view, so the count label
                    // and click listener have to be looked up and attached again each time.
                    refreshItem.setActionView(R.layout.refresh_layout)
                    val actionViewRefresh = refreshItem.actionView
                    txtNotSyncCount = actionViewRefresh?.findViewById(R.id.txtNotSyncCount)
                    lifecycleScope.launch {
                        val unSyncList = commonDao.getUnSyncsSuspend()
                        val totalNotSync = Sync.getTotalUnSyncCount(unSyncList)
                        // Example: 3 unsynced records show a visible "3", and 0 hides the label.
                        if (totalNotSync > 0) {
                            txtNotSyncCount?.visibility = View.VISIBLE
                            txtNotSyncCount?.text = "$totalNotSync"
                        } else {
                            txtNotSyncCount?.visibility = View.GONE
                        }
                    }
                    actionViewRefresh?.setOnClickListener {
                        Utils.log("Upload worker actionViewRefresh status.value: " + UploadDataWorker.status.value)
                        // checkLastRun = true hands the decision on whether to run again to the
                        // worker, unlike the unconditional start in onResume.
                        UploadDataWorker.start(
                            requireContext(),
                            showPreDialog = false,
                            checkLastRun = true
                        )
                    }
                }
            }
            actionViewNotice?.setOnClickListener {
                newIntent = Intent(requireContext(), NoticeBoardActivity::class.java)
                startActivity(newIntent)
            }
            noticeItems = commonDao.getNotReadableNotifications()
            // A null or empty list hides the badge. Otherwise the badge shows the number of unread
            // notices.
            if (noticeItems != null && noticeItems!!.isNotEmpty()) {
                textCartItemCount?.visibility = View.VISIBLE
                textCartItemCount?.text = "${noticeItems!!.size}"
            } else {
                textCartItemCount?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs only when online. Attendance stored locally for today ends the check without a request.
     * Otherwise the server is asked, and only an explicit false opens the attendance screen. A
     * null body or a null flag does nothing.
     */
    private fun requestCheckAttendance() {
        if (Utils.isConnectedToInternet(requireContext())) {
            val attendanceModel = AttendanceModel(requireActivity().contentResolver)

            loge(user.empId, "ATTENDANCE_LOGIC: userData.empId")
            if (!attendanceModel.isAttendanceGivenToday(user.empId)) {
                loge("requestCheckAttendance", "ATTENDANCE_LOGIC")
                progressDialog.show()
                ApiInterface.create()
                    .checkUserAttendance(user.countryId, user.empId)
                    .enqueue(object : Callback<AttendanceCheckResponse> {
                        override fun onResponse(
                            call: Call<AttendanceCheckResponse>,
                            response: retrofit2.Response<AttendanceCheckResponse>
                        ) {
                            progressDialog.dismiss()
                            if (response.body() != null) {
                                val attendanceAlreadyGiven: Boolean? =
                                    response.body()?.data?.attendanceCheck
                                loge(
                                    "attendanceAlreadyGiven: $attendanceAlreadyGiven",
                                    "ATTENDANCE_LOGIC"
                                )
                                if (attendanceAlreadyGiven == false) {
                                    navigateToAttendance()
                                }
                            }
                        }

                        override fun onFailure(call: Call<AttendanceCheckResponse>, t: Throwable) {
                            progressDialog.dismiss()
                            toastyError(t.message ?: getString(R.string.something_went_wrong))
                        }
                    })
            } else {
                loge(
                    "attendance found in offline",
                    "ATTENDANCE_LOGIC"
                )
            }
        }
    }

    private fun navigateToAttendance() {
        val intent = Intent(requireContext(), AttendanceActivity::class.java)
        // Opens attendance as the day opening screen rather than from an order. Its result returns
        // to the launcher registered in registerAttendanceLauncher.
        intent.putExtra(AttendanceActivity.IS_DAY_OPENING_SCREEN, true)
        intent.putExtra(AttendanceActivity.IS_ORDER, false)
        intent.putExtra("order_type", 1)
        attendanceLauncher.launch(intent)
    }

    /**
     * Refreshes the server time at most once per date, and only when online. The completion
     * callback is empty, so the fragment does not react to the result.
     */
    private fun fetchServerTime() {
        if (Utils.isConnectedToInternet(requireContext())) {
            val lastDate = userData.lastServerTime
            if (!SSCalendar.isSameDate(lastDate, SSCalendar.getCurrentDate())) {
                lifecycleScope.launch {
                    FetchServerTime.fetch(requireContext()) { }
                }
            }
        }
    }

    private fun initToolbar() {
        // Country name followed by the same version literal that init stores through
        // setCurrentVersionCode.
        val versionTitle = userData.countryName + " " + "2.3.4.4"
        bindingRoot.toolbar.title = versionTitle
        bindingRoot.toolbar.setNavigationIcon(R.drawable.ic_menu)
        bindingRoot.toolbar.setNavigationOnClickListener {
            // If the hosting activity has no view with that id, findViewById returns null and the
            // tap does nothing.
            activity?.findViewById<DrawerLayout>(R.id.drawer_layout)?.open()
        }
        bindingRoot.toolbar.inflateMenu(R.menu.main)
        // The menu is captured right after inflation so setRefreshActionButtonState can find the
        // refresh and notice items.
        mOptionsMenu = bindingRoot.toolbar.menu
    }

    // Opens the details of an outlet left without check-out, or drops it when it is no longer saved
    private fun areAllOutletCheckedOut() {
        // Only runs when the new order module is enabled and the user is not an SR.
        if (!Settings.IS_NEW_ORDER_MODULE_ENABLE || user.roleId.isSR()) {
            return
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                val uncheckedOutletId = routeData.getUncheckedOutlet(requireContext())
                // Only a positive outlet id counts as an unchecked outlet. Zero means there is
                // none.
                if (uncheckedOutletId > 0) {
                    // The saved outlet lookup runs on the IO dispatcher, and the result is used
                    // back on the launching dispatcher for navigation.
                    val savedOutlet = withContext(Dispatchers.IO) {
                        hasOutlet(uncheckedOutletId)
                    }
                    loge(uncheckedOutletId, tag = "dana_Outlet_Id")
                    if (savedOutlet != null) {
                        loge(savedOutlet, tag = "dana_saved_outlet")
                    }
                    if (savedOutlet != null) {
                        // with(CoreNavGraph) brings navigateFromLibraryModule into scope for the
                        // screen object.
                        with(CoreNavGraph) {
                            Screens.OrderNavigation.OrderOutletDetails.navigateFromLibraryModule(
                                Outlet(uncheckedOutletId)
                            )
                        }
                    } else {
                        // Clearing the stale id stops the next entry to this screen from trying to
                        // open an outlet that is no longer saved.
                        routeData.deleteUncheckedOutlet(requireContext(), uncheckedOutletId)
                    }
                }
            }
        }
    }
}
