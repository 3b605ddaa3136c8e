/*
 * Shows outlets or users near the device, as a list or a map, with a filter panel that opens and
 * closes. onViewCreated runs four steps in a fixed order: setupUI builds the pages that match
 * viewModel.isOutletSelected, initUser loads the data unless a flag says to skip it, setupListener
 * wires up the buttons and the search box, and setupObserver links the tab bar, the filter pager
 * and the count label to the activity-scoped AroundMeViewModel. Search text reaches performSearch
 * in two ways: a debounced call while typing and the keyboard search action. The
 * isRejectSearchCall flag lets the keyboard action drop the pending debounced call. Queries and
 * filters are kept in viewModel.dataFilter, so they outlive this fragment's views.
 */
package com.velsator.search.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.velsator.core.ui.adapter.ViewPagerAdapter
import com.velsator.core.utils.animation.animateUp
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.debounce
import com.velsator.core.utils.enableTooltip
import com.velsator.core.utils.getCurrentLocation
import com.velsator.core.utils.gone
import com.velsator.core.utils.invisible
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toast
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.visible
import com.velsator.search.R
import com.velsator.search.databinding.FragmentAroundMeBinding
import com.velsator.search.view.filter.FilterAroundOutletFragment
import com.velsator.search.view.filter.FilterAroundUserFragment
import com.velsator.search.view.filter.FilterGeoFragment
import com.velsator.search.view.outlet.OutletListFragment
import com.velsator.search.view.outlet.OutletMapFragment
import com.velsator.search.view.user.UserListFragment
import com.velsator.search.view.user.UserMapFragment
import com.velsator.search.viewModel.AroundMeViewModel
import kotlinx.coroutines.launch

class AroundMeMainFragment : Fragment() {
    private lateinit var binding: FragmentAroundMeBinding
    /**
     * This view model is scoped to the host activity, so its flags and dataFilter keep their
     * values across view recreation of this fragment.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()
    /**
     * Tints the two toggle buttons white when selected and gray otherwise. It is lazy because
     * requireContext needs an attached fragment, and its first use is in setupUI.
     */
    private val colorStateList: ColorStateList by lazy {
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
            intArrayOf(
                ContextCompat.getColor(requireContext(), android.R.color.white),
                ContextCompat.getColor(requireContext(), com.velsator.core.R.color.gray)
            )
        )
    }
    /**
     * This is assigned in setupListener and called by the search TextWatcher, so it must exist
     * before any text change reaches the watcher.
     */
    private lateinit var debouncedSearch: (String) -> Unit
    /**
     * Lets the first bubble-tab callback leave the filter button label unchanged; every later
     * callback sets it to Finish.
     */
    private var isFirstTime = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAroundMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupUI restores the saved query before setupListener attaches the TextWatcher, so this
     * first restore does not queue a debounced search.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        initUser()
        setupListener()
        setupObserver()
    }

    /**
     * When isFromOutletDetails is set, the initial load is skipped once and the flag is cleared,
     * so the next view creation loads normally. Otherwise it fetches with the "initUser" origin.
     */
    private fun initUser() {
        if (viewModel.isFromOutletDetails) {
            viewModel.isFromOutletDetails = false
            Log.e("DATA_FETCH", "fetchAroundMeSites: rejected")
        } else {
            fetchData("initUser")
        }
    }

    /**
     * Gets the device location, then requests outlets, area sales, users and districts using the
     * current dataFilter values, passing from to the outlet and user fetches. On a location
     * failure it only toasts the message and fetches nothing.
     */
    private fun fetchData(from: String) {
        getCurrentLocation(context, { latitude, longitude ->
            viewModel.fetchAroundMeSites(latitude, longitude, viewModel.dataFilter.districtId,
                viewModel.dataFilter.thanaId, viewModel.dataFilter.wardId, viewModel.dataFilter.searchOutletQuery, from)
            viewModel.fetchLocalAreaWiseSales(latitude, longitude, viewModel.dataFilter.districtId,
                viewModel.dataFilter.thanaId, viewModel.dataFilter.wardId)
            viewModel.fetchUsers(latitude, longitude, viewModel.dataFilter.roleId, viewModel.dataFilter.districtId,
                viewModel.dataFilter.thanaId, viewModel.dataFilter.wardId, viewModel.dataFilter.searchUserQuery, from)
            viewModel.fetchDistricts()
        }, { toast(it) })
    }

    /**
     * Rebuilds both pagers and their adapters on every call, both at view creation and on each
     * outlet/person toggle, so the list, the map and the first filter page always match
     * isOutletSelected.
     */
    private fun setupUI() {
        val listFragment = if (viewModel.isOutletSelected) {
            OutletListFragment().apply { arguments = bundleOf("type" to "outlet") }
        } else {
            UserListFragment().apply { arguments = bundleOf("type" to "user") }
        }
        val mapFragment = if (viewModel.isOutletSelected) OutletMapFragment() else UserMapFragment()
        val listInitialFilter = if (viewModel.isOutletSelected) FilterAroundOutletFragment() else FilterAroundUserFragment()
        val filterFragments = listOf(listInitialFilter, FilterGeoFragment())
        // In the search pager, page 0 is the list and page 1 is the map; the fab handler depends
        // on this order.
        val fl = listOf(listFragment, mapFragment)
        // In the filter pager, page 0 is the type-specific filter and page 1 is the geo filter;
        // these indexes match the filterAround and filterGeo tabs in setupObserver.
        val outletAdapter = ViewPagerAdapter(filterFragments, this)
        val mapAdapter = ViewPagerAdapter(fl, this)
        binding.filterViewPager.adapter = outletAdapter
        // The filter pager starts hidden once it has been laid out
        binding.filterViewPager.post { binding.filterViewPager.gone() }
        binding.searchViewPager.adapter = mapAdapter
        // Swiping is off, so the list/map switch happens only through fabChangeViewType.
        binding.searchViewPager.isUserInputEnabled = false
        binding.btnOutlet.backgroundTintList = colorStateList
        binding.btnPerson.backgroundTintList = colorStateList
        Log.e("SEARCH_PERFORMED", "searchOutletQuery: ${viewModel.dataFilter.searchOutletQuery}")
        // Highlights the selected card, dims the other, and restores that mode's saved query into
        // the search box. If the query is empty, the box is cleared and the keyboard hidden
        // instead. On later calls the watcher is already attached, so this setText, or the clear,
        // queues a debounced search.
        when (viewModel.isOutletSelected) {
            true -> {
                binding.cardOutlet.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.highlight_color))
                binding.cardOutlet.strokeColor = ContextCompat.getColor(requireContext(), R.color.selected_stroke)
                binding.textOutlet.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_selected))
                binding.cardPerson.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dim_color))
                binding.cardPerson.strokeColor = ContextCompat.getColor(requireContext(), R.color.unselected_stroke)
                binding.textPerson.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_unselected))
                when (viewModel.dataFilter.searchOutletQuery.isEmpty()) {
                    true -> {
                        clearSearch(binding)
                        binding.btnClearText.invisible()
                    }
                    false -> {
                        binding.search.setText(viewModel.dataFilter.searchOutletQuery)
                        binding.btnClearText.visible()
                    }
                }
            }
            false -> {
                binding.cardPerson.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.highlight_color))
                binding.cardPerson.strokeColor = ContextCompat.getColor(requireContext(), R.color.selected_stroke)
                binding.textPerson.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_selected))
                binding.cardOutlet.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dim_color))
                binding.cardOutlet.strokeColor = ContextCompat.getColor(requireContext(), R.color.unselected_stroke)
                binding.textOutlet.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_unselected))
                when (viewModel.dataFilter.searchUserQuery.isEmpty()) {
                    true -> clearSearch(binding)
                    false -> binding.search.setText(viewModel.dataFilter.searchUserQuery)
                }
            }
        }
        // Resets the toggle state to "filter", so the next btnFilter press is treated as opening
        // the panel.
        binding.btnFilter.tag = "filter"
    }

    private fun setupListener() {
        // Passes typed text through the debounce helper with a 2000 ms delay on the view lifecycle
        // scope before it reaches performSearch.
        debouncedSearch = debounce(2000, viewLifecycleOwner.lifecycleScope) { query ->
            Log.e("DATA_FETCH", "fetchAroundMeSites: viewModel.isFromOutletDetails1: ${viewModel.isRejectSearchCall}")
            Log.e("DATA_FETCH", "fetchAroundMeSites: viewModel.isFromOutletDetails1: ${viewModel.isOutletSelected}")
            // A search already triggered from the keyboard skips the next debounced one
            if (viewModel.isRejectSearchCall) {
                // The flag is cleared here, so each keyboard search drops at most one debounced
                // call.
                viewModel.isRejectSearchCall = false
                Log.e("DATA_FETCH", "fetchAroundMeSites: rejected")
                return@debounce
            } else performSearch(query)
        }
        binding.btnBack.setBounceClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        enableTooltip(binding.btnMenu, binding.btnBack, binding.btnAddShop, binding.btnFilter,
            binding.btnPerson, binding.btnOutlet, binding.btnRefresh, binding.fabChangeViewType)
        // Finds the activity's drawer by its resource name at runtime, not through a generated id,
        // then opens it.
        binding.btnMenu.setBounceClickListener {
            requireActivity().findViewById<DrawerLayout>(resources.getIdentifier("drawer_layout", "id",
                requireActivity().packageName)).open()
        }
        binding.btnAddShop.setBounceClickListener { toastyInfo(getString(R.string.not_implemented)) }
        // setupUI reads isOutletSelected, so the flag must be set before it runs. Switching modes
        // does not call fetchData here.
        binding.btnOutlet.setBounceClickListener {
            binding.btnOutlet.isSelected = true
            binding.btnPerson.isSelected = false
            viewModel.isOutletSelected = true
            setupUI()
        }
        binding.btnPerson.setBounceClickListener {
            binding.btnOutlet.isSelected = false
            binding.btnPerson.isSelected = true
            viewModel.isOutletSelected = false
            setupUI()
        }
        binding.btnFilter.setBounceClickListener { showOrHideFilter() }
        // Refetches everything with the "refresh" origin, using whatever filters and queries
        // dataFilter holds.
        binding.btnRefresh.setOnClickListener { fetchData("refresh") }
        binding.btnClearText.setOnClickListener { clearSearch(binding) }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every change goes through the debounced search, including programmatic setText from
            // setupUI and clearSearch. The clear button is visible only while the box has text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e("DATA_FETCH", "onTextChanged: $s")
                // Text other than the mode's last search is new typing, which a keyboard search
                // made after its debounced call had run must not drop.
                if (s.toString() != (if (viewModel.isOutletSelected) viewModel.dataFilter.searchOutletQuery
                        else viewModel.dataFilter.searchUserQuery)) viewModel.isRejectSearchCall = false
                debouncedSearch(s.toString())
                when (s.toString().isNotEmpty()) {
                    true -> binding.btnClearText.visible()
                    false -> binding.btnClearText.invisible()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // The keyboard search action searches at once and sets isRejectSearchCall, so the
        // debounced call queued by the same typing is dropped. Returning true consumes the action.
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    viewModel.isRejectSearchCall = true
                    performSearch(binding.search.text.toString())
                    true
                }
                else -> false
            }
        }
        binding.fabChangeViewType.setBounceClickListener {
            // Switches between the list (0) and the map (1), setting ic_list after moving to the
            // map and ic_pin_circle after moving to the list.
            when (binding.searchViewPager.currentItem) {
                0 -> {
                    binding.searchViewPager.setCurrentItem(1, true)
                    binding.fabChangeViewType.setImageResource(com.velsator.core.R.drawable.ic_list)
                }
                else -> {
                    binding.searchViewPager.setCurrentItem(0, true)
                    binding.fabChangeViewType.setImageResource(com.velsator.core.R.drawable.ic_pin_circle)
                }
            }
        }
    }

    /**
     * Empties the box, which queues a debounced empty search once the watcher is attached. It then
     * removes focus and hides the soft keyboard for the search field's window.
     */
    private fun clearSearch(binding: FragmentAroundMeBinding) {
        binding.search.setText("")
        binding.search.clearFocus()
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.search.windowToken, 0)
    }

    /**
     * Stores the query in dataFilter for the active mode first, so the fetch reads it from there
     * and setupUI can restore it later. It then fetches only that mode's data with the "search"
     * origin. An empty query is stored and searched like any other.
     */
    private fun performSearch(query: String) {
        when (viewModel.isOutletSelected) {
            true -> {
                viewModel.dataFilter.searchOutletQuery = query
                getCurrentLocation(context, { latitude, longitude ->
                    viewModel.fetchAroundMeSites(latitude, longitude, viewModel.dataFilter.districtId,
                        viewModel.dataFilter.thanaId, viewModel.dataFilter.wardId, viewModel.dataFilter.searchOutletQuery,
                        "search")
                }, { toast(it) })
            }
            false -> {
                viewModel.dataFilter.searchUserQuery = query
                getCurrentLocation(context, { latitude, longitude ->
                    viewModel.fetchUsers(latitude, longitude, viewModel.dataFilter.roleId, viewModel.dataFilter.districtId,
                        viewModel.dataFilter.thanaId, viewModel.dataFilter.wardId, viewModel.dataFilter.searchUserQuery,
                        "search")
                }, { toast(it) })
            }
        }
    }

    /**
     * Toggles the filter pager's visibility with animation and swaps the button label; the label
     * follows the tag kept by toggleFilterText.
     */
    private fun showOrHideFilter() {
        binding.filterViewPager.showOrHideWithAnimation()
        binding.parentFilter.animateUp(10)
        toggleFilterText()
    }

    /**
     * Uses btnFilter.tag as a two-state flag: "finish" switches back to "filter" and the label
     * Filter, and any other tag switches to "finish" and Finish. For example, after setupUI the
     * tag is "filter", so the first press shows Finish.
     */
    private fun toggleFilterText() {
        binding.btnFilter.text = if (binding.btnFilter.tag == "finish") {
            binding.btnFilter.tag = "filter"
            "Filter"
        } else {
            binding.btnFilter.tag = "finish"
            "Finish"
        }
    }

    private fun setupObserver() {
        isFirstTime = true
        // Selecting either tab always shows the filter pager with a fade and moves it to the
        // matching page.
        binding.bubbleTabBar.addBubbleListener {
            when (it) {
                R.id.filterAround -> {
                    binding.filterViewPager.showWithFadeInAnimation()
                    binding.parentFilter.animateUp(10)
                    binding.filterViewPager.setCurrentItem(0, true)
                }
                R.id.filterGeo -> {
                    binding.filterViewPager.showWithFadeInAnimation()
                    binding.parentFilter.animateUp(10)
                    binding.filterViewPager.setCurrentItem(1, true)
                }
            }
            // The first callback after the view is created leaves the label alone. After that,
            // each tab selection marks the panel as open, so the next btnFilter press takes the
            // "finish" branch.
            if (!isFirstTime) {
                binding.btnFilter.tag = "finish"
                binding.btnFilter.text = "Finish"
            }
            isFirstTime = false
        }
        // Copies filter pager swipes onto the tab bar so the selected tab matches the visible
        // page.
        binding.filterViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.bubbleTabBar.setSelected(position, false)
            }
        })
        // The title is chosen when each count arrives, so the same number is labelled outlets or
        // users depending on isOutletSelected at that moment.
        viewModel.dataCountLiveData.observe(viewLifecycleOwner) {
            binding.tvTitleCount.text = getString(
                if (viewModel.isOutletSelected) R.string.total_outlets else R.string.total_users
            )
            binding.tvTotalCount.text = it.toString()
        }
        // Each emission of the stored language, which defaults to "en", re-reads the texts from
        // resources; the emitted value itself is not used.
        viewLifecycleOwner.lifecycleScope.launch {
            store.readAsFlow("selected_language", "en")
                .collect {
                    updateViewsForLocale()
                }
        }
    }

    /**
     * Only these two views are refreshed; other texts keep the values they were given when first
     * set.
     */
    internal fun updateViewsForLocale() {
        binding.back.text = getString(com.velsator.core.R.string.back)
        binding.search.setHint(getString(com.velsator.core.R.string.search))
    }
}
