/*
 * Hosts the dashboard screen: it reads the user from a Base64 JSON nav argument, switches a single
 * ViewPager2 between a role-dependent tab set and a category tab set, and drives date pickers
 * whose selection lives in the activity-scoped DashboardViewModel. setupUI runs in onCreateView
 * and stores the user in the view model, and onViewCreated then builds the toolbar, pickers, tabs
 * and observers from that stored user. The view model is also the shared channel for refresh,
 * no-data and category-visibility state. A companion extension builds a share intent for a
 * dashboard deep link.
 */
package com.velsator.dashboard.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.ui.adapter.ViewPagerAdapter
import com.velsator.core.userNullable
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.gone
import com.velsator.core.utils.isSR
import com.velsator.core.utils.isTrue
import com.velsator.core.utils.onBackPressedIgnoreCallback
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.viewLifecycleScope
import com.velsator.core.utils.visible
import com.velsator.dashboard.R
import com.velsator.dashboard.databinding.FragmentDashboardBinding
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch

class DashboardFragment : Fragment() {

    lateinit var binding: FragmentDashboardBinding
    /**
     * Scoped to the activity, so the user, the date selection and the category flag outlive this
     * fragment and are shared with the tab fragments.
     */
    internal val viewModel: DashboardViewModel by activityViewModels()

    /**
     * MaterialDatePicker fixes its selection when it is built, so both pickers are rebuilt by
     * resetDatePicker after every confirmed pick.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>
    private lateinit var datePicker: MaterialDatePicker<Long>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Called before inflation because it never touches binding; it must still run before
        // onViewCreated, since setupListener reads viewModel.userBasicInfo.
        setupUI()
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        resetDatePicker()
        setupListener()
        setupObserver()
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun setupUI() {

        // The nav argument is URL-safe Base64 encoded JSON, or "no_data"
        val userBasicInfo: UserBasicInfo? = arguments?.getString("nav_arg")?.let {
            // A malformed Base64 string or bad JSON falls into the catch and yields null, the same
            // result as the "no_data" marker.
            try {
                if (it != "no_data") {
                    Gson().fromJson(Base64.UrlSafe.decode(it).decodeToString(), UserBasicInfo::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        // For "no_data" the user is null, which gives NavData(false, null) and so
        // resetUserBasicInfo; a decoded user whose isDataNull is true also ends up with a null
        // obj.
        val navData: NavData<UserBasicInfo> = NavData(
            userBasicInfo != null && userBasicInfo.isFromAppModule,
            if (userBasicInfo == null || !userBasicInfo.isDataNull) userBasicInfo else null
        )

        navData.obj?.let {
            viewModel.userBasicInfo = it
        } ?: viewModel.resetUserBasicInfo()

        // The back press is handled in order: close the category view if it is open, otherwise
        // finish the activity when the user came from the app module, otherwise pop the view model
        // backstack or restore the green status bar, then pass the press on.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {

            val isVisible = viewModel.isCategoryChildVisible.value
            if (isVisible) {
                viewModel.updateCategoryChild(false)

            } else {
                if (navData.isFromAppModule) {
                    activity?.finish()
                } else {

                    if (viewModel.isOnDeepBackstack) {

                        // The backstack is popped only when the shown user differs from the
                        // signed-in one; for the signed-in user the status bar goes back to green
                        // instead.
                        if (viewModel.userBasicInfo.userName != userNullable?.userName) {
                            if (viewModel.isOnDeepBackstack) {
                                viewModel.popBackstack()
                            }

                        } else {
                            changeStatusBarColor(com.velsator.core.R.color.core_green, false)
                        }
                    } else {
                        changeStatusBarColor(com.velsator.core.R.color.core_green, false)
                    }

                    // Receives this callback so the press can continue to the normal back handling
                    // after the state changes above.
                    onBackPressedIgnoreCallback(this)
                }
            }
        }
    }

    private fun resetDatePicker() {

        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getString(R.string.select_dates))
            .setSelection(viewModel.dateRange.let { Pair(it.first, it.second) })
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_dates))
            .setSelection(viewModel.selectedDate)
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        binding.btnDatePicker.setBounceClickListener(::btnDateRangeOnClick)
        // The view model keeps the same click handler, so the tab fragments can open whichever
        // picker is active.
        viewModel.dateRangeOnClick = ::btnDateRangeOnClick

        dateRangePicker.addOnPositiveButtonClickListener { selection ->
            val dateRange = selection.first to selection.second

            viewModel.dateRange = dateRange
            viewModel.notifyDateRangeChanged(dateRange = dateRange)

            // Rebuilding here makes the next picker open with the range just stored, not the one
            // the old instance was built with.
            resetDatePicker()
        }
        datePicker.addOnPositiveButtonClickListener { date ->

            viewModel.selectedDate = date
            viewModel.notifyDateSelected(date)
            resetDatePicker()

        }
    }

    internal fun btnDateRangeOnClick(it: View) {
        // The view model decides the mode: a range picker when isDateRange is true, otherwise a
        // single-date picker.
        if (viewModel.isDateRange) {
            showDialogSafely(dateRangePicker, "dateRangePicker")
        } else {
            showDialogSafely(datePicker, "datePicker")
        }
    }

    private fun showDialogSafely(dialogFragment: DialogFragment, tag: String) {
        // When the fragment is not added or not resumed, the tap is dropped and no dialog is
        // shown.
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            dialogFragment.show(childFragmentManager, tag)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the status bar to white each time the screen returns, undoing the green set on
        // the back path.
        changeStatusBarColor(com.velsator.core.R.color.white)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the handler bound to this fragment; onViewCreated sets it again on return.
        if (viewModel.dateRangeOnClick == ::btnDateRangeOnClick) {
            viewModel.dateRangeOnClick = {}
        }
    }


    private fun initToolbar() {


        binding.btnBack.setBounceClickListener {
            // On a deep backstack both toolbar buttons open the BackstackFragment sheet; otherwise
            // back follows the normal back path.
            if (viewModel.isOnDeepBackstack) {
                BackstackFragment().show(parentFragmentManager, "side")
            } else {
                onBackPressed()
            }
        }

        binding.btnMenu.setBounceClickListener {


            if (!viewModel.isOnDeepBackstack) {

                activity?.let {
                    // The drawer id is looked up by name in the host package at runtime; if the
                    // activity has no such view, the safe call below skips open.
                    val id = resources.getIdentifier("drawer_layout", "id", requireActivity().packageName)

                    // Then use findViewById(id) to get the actual DrawerLayout
                    it.findViewById<DrawerLayout>(id)?.open()
                }
            } else {
                BackstackFragment().show(parentFragmentManager, "side")
            }
        }
    }

    private fun setupListener() {

        val tabHeaderCategory = mutableListOf(getString(R.string.timeline))
        val tabFragmentCategory = mutableListOf<Fragment>(
            TimelineFragment()
        )

        // For an SR role the tabs are [My summary, Timeline]; for any other role they are
        // [Dashboard, Timeline, My summary], with headers inserted at the same indices.
        if (!viewModel.userBasicInfo.roleId.isSR()) {
            tabFragmentCategory.add(0, TeamDashboardFragment())
            tabFragmentCategory.add(MySummaryFragment())
            tabHeaderCategory.add(0, getString(R.string.dashboard))
            tabHeaderCategory.add(getString(R.string.my_summary))

        } else {
            tabFragmentCategory.add(0, MySummaryFragment())
            tabHeaderCategory.add(0, getString(R.string.my_summary))
        }

        val viewPagerAdapter = ViewPagerAdapter(
            tabFragmentCategory,
            this
        )
        // Page order matches the category tab titles below: base at 0, "current" month at 1,
        // "previous" month at 2.
        val viewPagerChildAdapter = ViewPagerAdapter(
            listOf(
                CategoryBaseFragment(),
                CategoryMonthFragment().apply {
                    arguments = bundleOf("type" to "current")
                },
                CategoryMonthFragment().apply {
                    arguments = bundleOf("type" to "previous")
                }
            ),
            this
        )

        // Both mediators use the same TabLayout and ViewPager2, so only one may be attached at a
        // time.
        val timelineTabLayout = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->

            tab.text = tabHeaderCategory.getOrNull(position) ?: ""
        }

        // Positions 0, 1 and 2 label the three category pages in the order they were added to
        // viewPagerChildAdapter.
        val categoryTabLayout = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->

            tab.text = when(position) {
                0 -> getString(R.string.growth)
                1 -> getString(R.string.mtd)
                else -> getString(R.string.lmtd) // position == 2
            }
        }

        viewLifecycleScope.launch {
            viewModel.isCategoryChildVisible.collect { visible ->
                binding.title.text = if (visible) {
                    getString(R.string.category_wise_order)
                } else {
                    "${viewModel.userBasicInfo.userName} - ${viewModel.userBasicInfo.fullName.split('-').last()}"
                }

                if (visible) {
                    // Both mediators are detached before the adapter is swapped, because attaching
                    // a mediator that is already attached throws, and a mediator must not stay
                    // bound to the old adapter.
                    timelineTabLayout.detach()
                    categoryTabLayout.detach()
                    binding.viewPager.adapter = viewPagerChildAdapter
                    categoryTabLayout.attach()
                    // The date picker button is hidden while category pages are shown and comes
                    // back with the main tabs.
                    binding.btnDatePicker.gone()
                } else {
                    timelineTabLayout.detach()
                    categoryTabLayout.detach()
                    binding.viewPager.adapter = viewPagerAdapter
                    timelineTabLayout.attach()
                    binding.btnDatePicker.visible()
                }
            }
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.setRefreshing(isRefreshing = true)
        }

        collectWithLifecycle(viewModel.isRefreshing) {
            // Only a value that is not true reaches the view, so the view model can stop the
            // spinner; starting it is left to the swipe gesture.
            if (it.isTrue().not()) binding.swipeRefresh.isRefreshing = it
        }

        // Opens non-SR users viewing their own data on index 2, which is My summary in the
        // three-tab layout.
        if (!viewModel.userBasicInfo.roleId.isSR() && viewModel.isMyOwn) {
            binding.viewPager.setCurrentItem(2, false)
        }
    }

    private fun setupObserver() {
        collectWithLifecycle(viewModel.noDataFoundState) {
            if (it) {
                binding.noDataFound.visible()
                binding.noDataFound.playAnimation()

            } else {
                binding.noDataFound.gone()
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Clears the no-data overlay on every page change, so a state raised by one tab
                // does not stay visible on the next.
                viewModel.noDataFound = false
                super.onPageSelected(position)
            }
        })

    }

    companion object {
        /**
         * Defined on a nullable Context so callers can pass one that may be absent; with null
         * nothing happens.
         */
        fun Context?.showDashboardShareIntent(userBasicInfo: UserBasicInfo) {

            this ?: return

            // Keeps the deep link path and swaps the custom app scheme for an https prefix so the
            // shared text is a web link.
            val deepLink =
                with(CoreNavGraph) { Screens.Dashboard.getDeepLinkUrl(userBasicInfo) }
                    .replace("spro://", "https://share.example/")

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, deepLink)
            sendIntent.putExtra(Intent.EXTRA_TITLE, "Share SPRO Profile")
            sendIntent.type = "text/x-uri"

            // A null chooser title leaves the system chooser with its default heading.
            this.startActivity(Intent.createChooser(sendIntent, null))
        }
    }


}
