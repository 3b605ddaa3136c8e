/*
 * Shows the details screen for one outlet, identified by fragment arguments or by an encoded
 * Outlet passed as a fallback. Both come from the navigation bundle. onViewCreated wires views,
 * listeners and observers, then asks the activity-scoped AroundMeViewModel to fetch four datasets
 * for the site: details, group-wise visits, promotions and manager activities. Each LiveData
 * observer copies its result into views and into the *Global lists. The expand buttons later read
 * those lists to switch between a short preview and the full list. The date range lives in the
 * shared view model, and confirming a new range in the picker refetches all four datasets.
 *
 * Declares a private check that a string equals exactly "Order".
 */
package com.velsator.search.view.outlet

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.velsator.core.navigation.CoreNavGraph.navigateFromLibraryModule
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.Outlet
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.network.ApiResult
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.DOTAPermissionHandler
import com.velsator.core.utils.LocationHelper
import com.velsator.core.utils.animation.FadeInItemAnimator
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.enableTooltip
import com.velsator.core.utils.gone
import com.velsator.core.utils.invisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressedIgnoreCallback
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.loadDrawable
import com.velsator.search.R
import com.velsator.search.common.MonthAxisValueFormatter
import com.velsator.search.data.Promotion
import com.velsator.search.data.SiteDetailsResponse
import com.velsator.search.data.SiteGroupWiseVisitResponse
import com.velsator.search.databinding.FragmentOutletDetailsBinding
import com.velsator.search.view.outlet.adapter.FrequentlySkuAdapter
import com.velsator.search.view.outlet.adapter.ManagerActivityAdapter
import com.velsator.search.view.outlet.adapter.MissingGroupAdapter
import com.velsator.search.view.outlet.adapter.NonFocusedCategoryAdapter
import com.velsator.search.view.outlet.adapter.SitePromotionAdapter
import com.velsator.search.view.outlet.adapter.VisitedGroupAdapter
import com.velsator.search.viewModel.AroundMeViewModel
import kotlinx.coroutines.launch
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Every argument-derived value below is lazy, so it is computed on first use and then stays fixed
 * for this fragment instance.
 */
class OutletDetailsFragment : Fragment() {
    /**
     * Assigned in onCreateView. Every other method that touches a view assumes it is already set,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOutletDetailsBinding

    /**
     * Scoped to the host activity, so dateRange, the flags set in onViewCreated and the fetched
     * LiveData are shared with the activity's other fragments.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()
    /**
     * Built in setupDatePicker, which runs in onViewCreated. btnDateRangeOnClick relies on that
     * having happened.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>
    /**
     * Lazy, so requireContext is only called when the first Loading state arrives. By then the
     * fragment is attached.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }
    /**
     * Created at the end of onViewCreated. Its callback only logs each location it receives.
     */
    private var locationHelper: LocationHelper? = null
    private var dtoaPermissionHandler: DOTAPermissionHandler? = null
    private var dateRangeHandler: Any? = null


    @OptIn(ExperimentalEncodingApi::class)
    private val navData by lazy {
        var data: Outlet? = null
        arguments?.getString("nav_arg")?.let {
            try {
                if (it != "no_data") {
                    data = Gson().fromJson(Base64.UrlSafe.decode(it).decodeToString(), Outlet::class.java)
                }
            } catch (e: Exception) {
                // an undecodable argument leaves the outlet empty
            }
        }
        // The first flag defaults to false when there is no outlet. An outlet that reports
        // isDataNull is dropped, so the fallbacks ignore it.
        NavData(data?.isFromAppModule ?: false, if (data?.isDataNull == true) null else data)
    }
    /**
     * An explicit "siteId" Int argument wins. When it is absent, getInt returns -1 and the decoded
     * outlet's outletId is used instead. A bundle holding 0 keeps 0. With no arguments bundle at
     * all, the whole value is null.
     */
    private val siteId: Int? by lazy {
        arguments?.let {
            val id = it.getInt("siteId", -1)
            if (id == -1) navData.obj?.outletId else id
        }
    }

    /**
     * Same rule as siteId, with an empty string marking "absent": "" falls back to outletCode,
     * while "A12" is used as given.
     */
    private val siteCode by lazy {
        arguments?.getString("siteCode", "")?.let {
            if (it.isEmpty()) navData.obj?.outletCode else it
        }
    }
    /**
     * Empty or missing "siteName" falls back to the decoded outlet's name. It is null only when
     * there is no arguments bundle or no fallback value.
     */
    private val siteName by lazy {
        arguments?.getString("siteName", "")?.let {
            if (it.isEmpty()) navData.obj?.outletName else it
        }
    }

    /**
     * Holds the "navigated_from" string, or the decoded outlet's navigatedFrom when that string is
     * empty. Only isFromOrder ever inspects it.
     */
    private val showCheckInButton by lazy {
        arguments?.getString("navigated_from", "")?.let {
            if (it.isEmpty()) navData.obj?.navigatedFrom else it
        }
    }

    private val adapterVisitedGroup by lazy { VisitedGroupAdapter() }
    private val adapterMissingGroup by lazy { MissingGroupAdapter() }
    /**
     * A second MissingGroupAdapter instance, separate from adapterMissingGroup. It holds the
     * groups-not-assigned list, so the two cards never share data.
     */
    private val adapterGroupNotAssigned by lazy { MissingGroupAdapter() }
    private val adapterNonFocusedItems by lazy { NonFocusedCategoryAdapter() }
    private val adapterFrequentlySku by lazy { FrequentlySkuAdapter() }
    private val adapterSitePromotion by lazy { SitePromotionAdapter() }
    private val adapterManagerActivity by lazy { ManagerActivityAdapter() }


    /**
     * The full non-focused list from the last details result. The adapter holds either its first
     * six items or all of them, and the expand toggle compares the two sizes.
     */
    private val nonFocusedItemsGlobal: MutableList<SiteDetailsResponse.Data.NonCoverageSubCategoryItem> =
        mutableListOf()
    /**
     * Refilled on every promotions success. The card shows at most three of these and links to a
     * separate screen for the rest.
     */
    private val sitePromotionItemsGlobal: MutableList<Promotion.Master> = mutableListOf()


    /**
     * The three group lists are rebuilt together from one siteGroupWiseVisitData result by
     * partitioning on visit and assign status.
     */
    private val groupsNotAssignedListGlobal: MutableList<SiteGroupWiseVisitResponse.Data> =
        mutableListOf()
    private val missingListGlobal: MutableList<SiteGroupWiseVisitResponse.Data> = mutableListOf()
    private val visitedListGlobal: MutableList<SiteGroupWiseVisitResponse.Data> = mutableListOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return FragmentOutletDetailsBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    /**
     * The order matters. Views and listeners come first, then observers are attached before
     * fetchData starts, so each state the fetch posts reaches an active observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets two flags on the shared view model before any fetch is started from this screen.
        viewModel.isRejectSearchCall = true
        viewModel.isFromOutletDetails = true
        initView()
        setupListener()
        setupObserver()
        prepareRv()
        // Passes the lazily resolved siteId, which may be null, to all four fetches.
        fetchData()
        setupTitle()
        setupDatePicker()
        // The LocationHelper's callback only logs latitude and longitude.
        locationHelper =
            LocationHelper(requireContext(), { location: Location ->
                Log.e(
                    "LocationHelper",
                    "Latitude: ${location.latitude}, Longitude: ${location.longitude}"
                )
            })
        dtoaPermissionHandler = DOTAPermissionHandler(requireContext())
    }


    private fun initView() {
        // When navigated_from is "Order", the check-in button shows but starts disabled. The scroll
        // listener enables it once the bottom is reached. In that mode the action card is hidden;
        // otherwise check-in is hidden and the action card is shown.
        if (showCheckInButton?.isFromOrder() == true) {
            binding.btnCheckIn.isEnabled = false
            binding.cardButtons.gone()
        } else {
            binding.btnCheckIn.gone()
            binding.cardButtons.show()
        }

    }

    //=========== setup dates ====================
    private fun setupDatePicker() {
        binding.date.setText(selectedDate)
        // Preselects the range currently stored in the view model, so the picker opens on the same
        // dates the label shows.
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("Select dates").setSelection(
                androidx.core.util.Pair(
                    viewModel.dateRange.first,
                    viewModel.dateRange.second
                )
            )
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog).build()

        // The button and the handler given to the view model both open the same single picker
        // instance.
        binding.btnDatePicker.setBounceClickListener {
            it.btnDateRangeOnClick()
        }

        // Hands the view model a View handler that opens this picker, so it can also be triggered
        // through the view model.
        viewModel.dateRangeOnClick = {
            it.btnDateRangeOnClick()
        }
        dateRangeHandler = viewModel.dateRangeOnClick
        // On confirm, the range is stored in the shared view model and the optional listener is
        // told. Then all four datasets are refetched and the label is rewritten from the new
        // range.
        dateRangePicker.addOnPositiveButtonClickListener {
            val range = Pair(it.first, it.second)
            viewModel.dateRange = range
            viewModel.dateRangeSelectedListener?.invoke(range)
            fetchData()
            binding.date.setText(selectedDate)

        }
        // Tapping the date text just delegates to the picker button, so there is one code path for
        // opening the picker.
        binding.date.setBounceClickListener {
            binding.btnDatePicker.callOnClick()
        }
    }


    /**
     * Shows the picker only when no fragment with that tag is attached to childFragmentManager.
     * This keeps a second tap while it is open from adding another dialog.
     */
    private fun View.btnDateRangeOnClick() {
        if (childFragmentManager.findFragmentByTag("dateRangePicker") == null) {
            dateRangePicker.show(childFragmentManager, "dateRangePicker")
        }
    }

    /**
     * Formats both ends of dateRange with toDateModern and joins them as "start - end". It is
     * recomputed on every read, so it always reflects the current shared range.
     */
    private val selectedDate: String
        get() = viewModel.dateRange.first.toLong()
            .toDateModern() + " - " + viewModel.dateRange.second.toLong().toDateModern()

    private fun setupTitle() {
        // All six cards reuse one card layout, so each card's heading is set here rather than in
        // XML.
        binding.groupMissing.title.setText(getString(R.string.missing_groups))
        binding.groupVisited.title.setText(getString(R.string.visited_groups))
        binding.groupNotAssigned.title.setText(getString(R.string.groups_not_assigned))
        binding.nonFocusedItemsCard.title.setText(getString(R.string.non_focused_items_category))
        binding.sitePromotionsCard.title.setText(getString(R.string.promotions))
        binding.managerActivityCard.title.setText(getString(R.string.manager_activities))
    }

    private fun fetchData() {
        // The four fetches run in this order inside one coroutine on the fragment's
        // lifecycleScope. The coroutine is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.fetchSiteDetails(siteId)
            viewModel.fetchSiteGroupWiseVisitData(siteId)
            viewModel.fetchSitePromotions(siteId)
            viewModel.fetchManagerActivities(siteId)
        }
    }

    private fun prepareRv() {
        // Missing and visited groups use a two-column staggered grid. Not-assigned groups and
        // non-focused items use wrapping flexbox rows. SKUs use a plain vertical list, and
        // promotions and manager activities use a flexbox column.
        binding.groupMissing.recyclerView.apply {
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = adapterMissingGroup
            itemAnimator = FadeInItemAnimator()
        }
        // Tapping a missing group passes that group's srMobile to the view model's call helper.
        // The visited list below does the same.
        adapterMissingGroup.onClick = {
            viewModel.makePhoneCallOrWhatsappCall(requireContext(), it.srMobile)
        }
        binding.groupVisited.recyclerView.apply {
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = adapterVisitedGroup
            itemAnimator = FadeInItemAnimator()
        }

        adapterVisitedGroup.onClick = {
            viewModel.makePhoneCallOrWhatsappCall(requireContext(), it.srMobile)
        }


        binding.groupNotAssigned.recyclerView.apply {
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = adapterGroupNotAssigned
            itemAnimator = FadeInItemAnimator()
        }
        binding.nonFocusedItemsCard.recyclerView.apply {
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = adapterNonFocusedItems
            itemAnimator = FadeInItemAnimator()
        }

        binding.frequentlySkuCard.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterFrequentlySku
            itemAnimator = FadeInItemAnimator()
        }

        binding.sitePromotionsCard.recyclerView.apply {
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.COLUMN
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = adapterSitePromotion
            itemAnimator = FadeInItemAnimator()
        }
        binding.managerActivityCard.recyclerView.apply {
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.COLUMN
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = adapterManagerActivity
            itemAnimator = FadeInItemAnimator()
        }
    }


    private fun setupListener() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. The
        // "Order" origin pops the nav stack. An outlet opened from the app module finishes the whole
        // activity. Otherwise onBackPressedIgnoreCallback passes the press on to default handling.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressed = {
                if (showCheckInButton?.isFromOrder() == true) {
                    findNavController().popBackStack()
                } else if (navData.isFromAppModule) {
                    activity?.finish()
                } else {
                    onBackPressedIgnoreCallback(this)
                }
            }
        )
        // The same three-way choice as the system back callback. Its last branch dispatches
        // onBackPressed, which reaches the callback above and ends in its ignore-callback branch.
        binding.btnBack.setBounceClickListener {
            if (showCheckInButton?.isFromOrder() == true) {
                findNavController().popBackStack()
            } else if (navData.isFromAppModule) {
                activity?.finish()
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        enableTooltip(
            binding.btnMenu,
            binding.btnBack,
            binding.btnDatePicker,
            binding.btnReport,
            binding.btnOrder,
            binding.btnNote,
            binding.btnEdit
        )
        // The drawer id is looked up at runtime by the name "drawer_layout" in the host activity's
        // package, rather than through this module's R class.
        binding.btnMenu.setBounceClickListener {
            val drawerLayout =
                requireActivity().findViewById<DrawerLayout>(
                    resources.getIdentifier(
                        "drawer_layout",
                        "id",
                        requireActivity().packageName
                    )
                )
            drawerLayout.open()
        }

        binding.nonFocusedItemsCard.apply {
            btnExpand.setBounceClickListener {
                // Whether the list is expanded is inferred from the adapter's size. Example: with
                // 10 items showing 6, a tap submits all 10 and shows the up arrow, and the next
                // tap goes back to 6 with the down arrow. With 6 or fewer items, each tap
                // resubmits the same preview.
                if (adapterNonFocusedItems.itemCount == nonFocusedItemsGlobal.size) {
                    adapterNonFocusedItems.submitList(nonFocusedItemsGlobal.take(6))
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
                } else {
                    adapterNonFocusedItems.submitList(nonFocusedItemsGlobal)
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
                }
            }

        }

        binding.managerActivityCard.apply {
            btnExpand.setBounceClickListener {
                // Unlike the other cards, expanding manager activities opens a separate full-list
                // screen instead of growing the card.
                findNavController().navigate(R.id.navAllManagerNote)
            }
        }
        binding.groupNotAssigned.apply {
            btnExpand.setBounceClickListener {
                // Same six-versus-all toggle as the non-focused card, applied to groups not
                // assigned.
                if (adapterGroupNotAssigned.itemCount == groupsNotAssignedListGlobal.size) {
                    adapterGroupNotAssigned.submitList(groupsNotAssignedListGlobal.take(6))
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
                } else {
                    adapterGroupNotAssigned.submitList(groupsNotAssignedListGlobal)
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
                }
            }

        }

        binding.groupMissing.apply {
            btnExpand.setBounceClickListener {
                // Same six-versus-all toggle, applied to missing groups.
                if (adapterMissingGroup.itemCount == missingListGlobal.size) {
                    adapterMissingGroup.submitList(missingListGlobal.take(6))
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
                } else {
                    adapterMissingGroup.submitList(missingListGlobal)
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
                }
            }

        }
        binding.groupVisited.apply {
            btnExpand.setBounceClickListener {
                // Same six-versus-all toggle, applied to visited groups.
                if (adapterVisitedGroup.itemCount == visitedListGlobal.size) {
                    adapterVisitedGroup.submitList(visitedListGlobal.take(6))
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
                } else {
                    adapterVisitedGroup.submitList(visitedListGlobal)
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
                }
            }

        }
        binding.summarySales.apply {
            btnExpand.setBounceClickListener {
                // The arrow is chosen from the visibility before showOrHideWithAnimation flips it.
                // A visible holder therefore gets the down arrow because it is about to collapse.
                if (holderSalesSummary.isVisible) {
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
                } else {
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
                }
                holderSalesSummary.showOrHideWithAnimation()
            }
            holderOrder.setBounceClickListener {

                // Opens the site order history and passes siteId, which may be null, under
                // "siteId".
                findNavController().navigate(
                    R.id.action_navOutletDetails_to_navSiteOrderHistory,
                    bundleOf("siteId" to siteId)
                )
            }
        }
        binding.summaryReport.apply {
            btnExpand.setBounceClickListener {
                // Same visibility-before-toggle arrow rule as the sales summary.
                if (holderReportSummary.isVisible) {
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
                } else {
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
                }
                holderReportSummary.showOrHideWithAnimation()
            }
        }

        binding.topFiveCategoryReport.apply {
            btnExpand.setBounceClickListener {
                // Same rule for the chart holder. The chart itself is only rebuilt when new site
                // details arrive.
                if (holderChart.isVisible) {
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
                } else {
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
                }
                holderChart.showOrHideWithAnimation()
            }
        }
        binding.frequentlySkuCard.apply {
            btnExpand.setBounceClickListener {
                // Same rule for the frequently ordered SKU list.
                if (holderItemSummary.isVisible) {
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
                } else {
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
                }
                holderItemSummary.showOrHideWithAnimation()
            }
        }
        binding.btnEdit.setBounceClickListener {

            // Editing requires the user's outlet-management permission. Within it, countryId 14
            // selects the EditMY screen and every other value selects Edit. A null siteId is sent
            // as 0.
            if (user.isOutletManagementAllowed) {
                if (user.countryId == 14) {
                    Screens.ManageOutlet.EditMY.navigateFromLibraryModule(Outlet(siteId ?: 0))

                } else {
                    Screens.ManageOutlet.Edit.navigateFromLibraryModule(Outlet(siteId ?: 0))

                }

            } else {
                // Without permission, an informational dialog is shown whose OK callback does
                // nothing.
                requireContext().showCustomDialog(
                    2,
                    message = getString(R.string.permission_to_edit_outlet_not_granted),
                    onPositiveClick = {

                    },
                    positiveText = getString(R.string.ok)
                )
            }


        }
        binding.btnNote.setBounceClickListener {
            // Null code or name are sent as empty strings to the market-visit work note screen.
            Screens.WorkNote.MarketVisit.navigateFromLibraryModule(WorkNoteNavData(siteCode.orEmpty(), siteName.orEmpty()))
        }


        binding.btnCheckIn.setBounceClickListener {
            // Saves the check-in for siteId, or 0 when it is null, before navigating.
            // finishCurrent then removes this screen.
            viewModel.saveCheckIn(requireContext(), siteId ?: 0)
            Screens.OrderNavigation.OrderOutletDetails.navigateFromLibraryModule(popUpToInclusive = true)
        }

        // Enables check-in only when the last child's bottom exactly equals scrollY plus the
        // visible height. Example: content bottom 2400, height 800, scrollY 1600 gives 0, so the
        // button is enabled. Nothing in this file disables it again.
        binding.scrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            val scrollView = v as ViewGroup

            // Calculate the height of the content
            val contentHeight = scrollView.getChildAt(v.childCount - 1).bottom

            // Calculate the current scroll position + the height of the visible area
            val scrollViewHeight = scrollView.height
            val scrollPosition = scrollY + scrollViewHeight

            // Check if the scroll position is at the bottom
            if (contentHeight - scrollPosition == 0) {
                // Scrolled to the bottom
                Log.d("ScrollCheck", "Reached bottom!")
                binding.btnCheckIn.isEnabled = true
            }
        }

        // A tapped manager activity is serialized to JSON and passed under "data" to the note
        // details screen.
        adapterManagerActivity.onClick = {
            findNavController().navigate(
                R.id.action_navOutletDetails_to_navNoteDetails,
                bundleOf("data" to it.toJson())
            )
        }

    }

    /**
     * Runs after each promotions success and resets the card to collapsed: the count is set, and
     * the list and "View all" are hidden. The expand arrow is shown only when there are
     * promotions; otherwise it is made invisible but keeps its layout space.
     */
    private fun injectDataToSitePromotion() {
        binding.sitePromotionsCard.apply {
            count.setText("(${sitePromotionItemsGlobal.size})")
            recyclerView.gone()
            btnViewAll.gone()
            loge(sitePromotionItemsGlobal.size, "sitePromotionsCard: size")
            if (sitePromotionItemsGlobal.isNotEmpty()) {
                btnExpand.show()
                btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
            } else {
                btnExpand.invisible()
            }
            btnExpand.setBounceClickListener {
                if (recyclerView.isVisible) {
                    recyclerView.gone()
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
                    btnViewAll.gone()
                } else {
                    // Expanding shows only the first three promotions. "View all" appears only
                    // when there are more. Example: 5 items show 3 plus "View all", while exactly
                    // 3 show no link.
                    adapterSitePromotion.submitList(sitePromotionItemsGlobal.take(3))
                    recyclerView.show()
                    btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
                    if (sitePromotionItemsGlobal.size > 3) {
                        btnViewAll.show()
                    } else {
                        btnViewAll.gone()
                    }
                }
            }
            btnViewAll.setBounceClickListener {
                // The full promotion screen receives no bundle from here.
                findNavController().navigate(R.id.navAllPromotion)
            }
        }
    }


    private fun setupObserver() {
        // Only site details drive the progress dialog. The other three streams just log their
        // Loading and Error states.
        viewModel.siteDetails.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "Loading...")
                    progressDialog.show()
                }

                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${result.error}")
                    progressDialog.dismiss()
                    // The error's string form is shown to the user as an error toast.
                    toastyError(result.error.toString())
                }

                is ApiResult.Success -> {
                    Log.e("DATA_FETCH", "siteDetails...: ${result.data?.toJson()}")
                    progressDialog.dismiss()
                    // A Success whose payload or inner data is null dismisses the dialog but
                    // leaves the views as they were.
                    result.data?.data?.let { injectDataToView(it) }
                }
            }

        }
        viewModel.sitePromotions.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "sitePromotions: Loading...")
                }

                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "sitePromotions: Error: ${result.error}")
                }

                is ApiResult.Success -> {
                    // Cleared before filling, so a refetch after a date change replaces the list
                    // instead of appending. A null master leaves it empty and the count at (0).
                    sitePromotionItemsGlobal.clear()
                    result.data?.master?.let {
                        sitePromotionItemsGlobal.addAll(
                            it
                        )
                    }
                    injectDataToSitePromotion()
                }
            }

        }

        viewModel.managerActivities.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "managerActivities: Loading...")
                }

                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "managerActivities: Error: ${result.error}")
                }

                is ApiResult.Success -> {
                    (result.data?.data ?: emptyList()).let {
                            // Only the first six activities go to the adapter. The card count
                            // below uses the full list size.
                            adapterManagerActivity.submitItems(it.take(6))
                    }

                    binding.managerActivityCard.count.setText("(${result.data?.data?.size ?: 0})")
                }
            }

        }

        viewModel.siteGroupWiseVisitData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "Loading...")
                }

                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${result.error}")
                }

                is ApiResult.Success -> {
                    // Partition rules: visit 0 with assign 0 means not assigned, visit 0 with
                    // assign 1 means missing, and visit 1 means visited whatever its assign
                    // status. A row with any other combination, such as visit 0 and assign 2,
                    // lands in none of the three lists.
                    val groupsNotAssignedList = result.data?.data?.filter {
                        (it.visitGroupStatus == 0 && it.assignGroupStatus == 0)
                    }
                    val missingList = result.data?.data?.filter {
                        (it.visitGroupStatus == 0 && it.assignGroupStatus == 1)
                    }
                    val visitedList = result.data?.data?.filter {
                        (it.visitGroupStatus == 1)
                    }
                    // The globals are replaced so the expand toggles read the new data. The
                    // adapters below start at the six-item preview.
                    groupsNotAssignedListGlobal.clear()
                    groupsNotAssignedListGlobal.addAll(groupsNotAssignedList ?: emptyList())
                    missingListGlobal.clear()
                    missingListGlobal.addAll(missingList ?: emptyList())
                    visitedListGlobal.clear()
                    visitedListGlobal.addAll(visitedList ?: emptyList())
                    binding.groupNotAssigned.count.setText("(${groupsNotAssignedList?.size})")
                    binding.groupMissing.count.setText("(${missingList?.size})")
                    binding.groupVisited.count.setText("(${visitedList?.size})")
                    adapterGroupNotAssigned.submitList(groupsNotAssignedList?.take(6))
                    adapterVisitedGroup.submitList(visitedList?.take(6))
                    adapterMissingGroup.submitList(missingList?.take(6))
                }
            }

        }
    }


    /**
     * Fills the header, both summary cards, the category chart, the SKU list and the non-focused
     * items from one details payload.
     */
    private fun injectDataToView(it: SiteDetailsResponse.Data) {
        binding.cover.loadDrawable(
            it.commonData.siteImge,
            com.velsator.core.R.drawable.default_shop_image
        )
        binding.title.setText(it.commonData.siteCode + " - " + it.commonData.siteName)
        binding.outletName.setText(it.commonData.siteName)
        // Only an exactly empty owner name becomes "Unknown"; a name of only spaces is shown as
        // is.
        binding.ownerName.setText(it.commonData.ownerName.ifEmpty { "Unknown" })
        binding.ownerPhone.setText(it.commonData.mobile)
        binding.ratingBar.rating = it.commonData.starMark

        binding.summarySales.apply {
            // Amounts are shown with toInt(), which drops the fraction toward zero. For example,
            // 1234.99 shows as "1234" and -5.7 as "-5".
            tvOrderAmount.setText(it.commonData.orderAmount.toInt().toString())
            tvInvoiceAmount.setText(it.commonData.invoiceAmount.toInt().toString())
            tvDeliveryAmount.setText(it.commonData.delvAmt.toInt().toString())
            tvCollectionAmount.setText(it.commonData.collAmt.toInt().toString())
            tvDuesAmount.setText(it.commonData.totalDueAmt.toInt().toString())
            tvgrvAmount.setText(it.commonData.grvInvoiceAmount.toInt().toString())
            // Shows the same totalDueAmt as the dues field above, in the highlighted total-dues
            // holder.
            tvTotalDuesAmount.setText(it.commonData.totalDueAmt.toInt().toString())

            // A strictly positive due gives a red outline. Zero or a negative amount gives green.
            if (it.commonData.totalDueAmt > 0.00) {
                holderTotalDues.setStrokeColor(
                    ContextCompat.getColor(
                        holderTotalDues.context,
                        com.velsator.core.R.color.core_red
                    )
                )
            } else {
                holderTotalDues.setStrokeColor(
                    ContextCompat.getColor(
                        holderTotalDues.context,
                        com.velsator.core.R.color.core_green
                    )
                )
            }
        }

        binding.summaryReport.apply {
            tvTotalVisited.setText(it.commonData.visitCount.toString())
            tvTotalOrderCount.setText(it.commonData.orderCount)
            tvSkuCount.setText(it.commonData.skuCount.toString())
            tvLPC.setText(it.commonData.lpc)
            tvOrderAmount.setText(it.commonData.orderAmount.toInt().toString())
            tvPromoExpense.setText(it.commonData.promoExpense.toInt().toString())
            tvLastVisited.setText(it.commonData.lastVisitDayStr)
            tvLastOrder.setText(it.commonData.lastOrderDayStr)
            tvBucketSize.setText(it.commonData.bucketSize.toInt().toString())
            tvExpenseAmount.setText(it.commonData.totalExpense.toInt().toString())
        }

        // The chart is rebuilt from scratch on every details success, for example after a date
        // range change.
        setupVerticalBarChart(it.topFiveCategory.topCategories)
        adapterFrequentlySku.submitList(it.topFiveItem)
        // Replaced rather than appended. The card count shows the full size, while the adapter
        // gets the six-item preview that the expand toggle starts from.
        nonFocusedItemsGlobal.clear()
        nonFocusedItemsGlobal.addAll(it.nonCoverageSubCategoryList)
        binding.nonFocusedItemsCard.count.setText("(${nonFocusedItemsGlobal.size})")
        adapterNonFocusedItems.submitList(nonFocusedItemsGlobal.take(6))
    }

    /**
     * Builds one BarDataSet per category, with its own colour. All sets share one x-axis label
     * list, so bars for the same label line up across categories.
     */
    private fun setupVerticalBarChart(topCategories: List<SiteDetailsResponse.Data.TopFiveCategory.TopCategory>) {
        val colorList = ColorTemplate.COLORFUL_COLORS.toList() // Get a list of colors
        val dataSets = mutableListOf<IBarDataSet>()

        // Assign unique colors based on itcgName
        val colorMap = mutableMapOf<String, Int>() // Store color for each itcgName
        val xValuesIndex = mutableListOf<String>() // Store values for the X-Axis

        var colorIndex = 0 // To assign unique colors

        // Each distinct x label gets an index in order of first appearance across categories.
        topCategories.forEach { topCategory ->
            topCategory.values.forEach { (xValue, _) ->
                if (!xValuesIndex.contains(xValue)) xValuesIndex.add(xValue)
            }
        }

        topCategories.forEach { topCategory ->
            val barEntries = mutableListOf<BarEntry>()
            // Every category gets one entry per label, in label order, with 0 where it has no
            // value. Example: category A has (Jan, 5) and (Feb, 3), and B has (Feb, 2) and
            // (Mar, 4). The labels become [Jan, Feb, Mar], A's values sit at x 0 and 1, and B's
            // at x 1 and 2.
            xValuesIndex.forEachIndexed { index, xValue ->
                val yValue = topCategory.values[xValue]?.toFloat() ?: 0f
                barEntries.add(BarEntry(index.toFloat(), yValue))
            }

            val label = topCategory.itcgName
            val dataSet = BarDataSet(barEntries, label)

            // Retrieve or assign a unique color for the itcgName
            val itcgName = topCategory.itcgName // Extract itcgName from topCategory
            // Colours are handed out in first-seen order per itcgName, and a repeated name reuses
            // its colour. Once the colour list is used up, the modulo wraps the index back to its
            // first colour.
            val color = colorMap[itcgName] ?: run {
                val newColor = colorList[colorIndex % colorList.size]
                colorMap[itcgName] = newColor
                colorIndex++
                newColor
            }

            dataSet.color = color // Assign the color
            dataSet.valueTextColor = ContextCompat.getColor(requireContext(), android.R.color.black)
            dataSets.add(dataSet)
        }

        val barData = BarData(dataSets)
        val barWidth = 0.2f
        // The bar width is set on the data here and again after the data is attached to the chart.
        barData.barWidth = barWidth

        // Configure legend
        val legend = binding.topFiveCategoryReport.barChart.legend
        legend.isEnabled = true // Ensure legend is enabled
        legend.form = Legend.LegendForm.CIRCLE // Shape of the legend (CIRCLE, SQUARE, etc.)
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.xEntrySpace = 7f
        legend.yEntrySpace = 0f
        legend.yOffset = 0f
        legend.textSize = 10f
        legend.isWordWrapEnabled = true

        binding.topFiveCategoryReport.barChart.data = barData
        binding.topFiveCategoryReport.barChart.barData.barWidth = barWidth

        val groupSpace = 0.1f
        val barSpace = 0.0f
        // MPAndroidChart computes group width as set count times (barWidth plus bar space), plus
        // group space. Here the group space is barWidth times 3 (0.6) and the bar space is 0.1.
        // With 2 categories that gives 2 × 0.3 + 0.6 = 1.2 per group.
        val groupWidth = binding.topFiveCategoryReport.barChart.barData.getGroupWidth(barWidth * 3, 0.1f)

        val xAxis = binding.topFiveCategoryReport.barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Granularity equals the group width, so the axis steps once per label group. The
        // formatter is given the ordered label list and that width to map axis values back to
        // labels.
        xAxis.granularity = groupWidth
        xAxis.isGranularityEnabled = true
        xAxis.setCenterAxisLabels(true)
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        Log.e("month_issue", "setupVerticalBarChart: ${xValuesIndex.toJson()}", )
        xAxis.valueFormatter = MonthAxisValueFormatter(xValuesIndex, groupWidth)

        binding.topFiveCategoryReport.barChart.setExtraOffsets(0f, 0f, 0f, 10f)
        binding.topFiveCategoryReport.barChart.setFitBars(true)
        binding.topFiveCategoryReport.barChart.invalidate()

        // Bars are grouped only with two or more categories. A single category keeps its bars at
        // their plain integer x positions and the default axis range.
        if (topCategories.size > 1) {
            // The axis length is the per-group width times the number of labels, plus barSpace
            // (0). Example: 1.2 × 3 labels gives axisMaximum 3.6.
            val groupWidth = groupWidth * xValuesIndex.size + barSpace
            binding.topFiveCategoryReport.barChart.xAxis.axisMinimum = 0f
            binding.topFiveCategoryReport.barChart.xAxis.axisMaximum = groupWidth
            // groupBars receives barWidth times 3 as its group space and groupSpace (0.1) in its
            // bar-space slot. These are the same two numbers given to getGroupWidth, so the axis
            // length matches the grouped layout.
            binding.topFiveCategoryReport.barChart.groupBars(0f, barWidth * 3, groupSpace)
            binding.topFiveCategoryReport.barChart.invalidate()
        }

        binding.topFiveCategoryReport.barChart.description.isEnabled = false
        binding.topFiveCategoryReport.barChart.description.text = ""
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (viewModel.dateRangeOnClick === dateRangeHandler) {
            viewModel.dateRangeOnClick = {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the status bar is core green again when returning to this
        // screen.
        changeStatusBarColor(com.velsator.core.R.color.core_green, false)
    }

}

/**
 * True only for the exact string "OS". Null and every other value give false.
 */
private fun isFromOrder(input: String?): Boolean = when (input) {
    "OS" -> true
    else -> false
}

// Same JVM signature as isFromOrder(String?) above, so it takes another JVM name.
@JvmName("isFromOrderReceiver")
private fun String.isFromOrder(): Boolean = this == "Order"
