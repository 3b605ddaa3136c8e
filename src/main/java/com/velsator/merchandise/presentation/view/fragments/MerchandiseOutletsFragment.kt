package com.velsator.merchandise.presentation.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.merchandise.R
import com.velsator.merchandise.databinding.FragmentMerchandiseOutletsBinding
import com.velsator.merchandise.presentation.adapter.OutletListAdapter
import com.velsator.merchandise.viewmodel.MerchandiseViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Lists outlets page by page and lets the user open one, but only when standing near it. The view
 * model is scoped to the activity, so the outlet id and code set here stay available to the
 * product screen it opens.
 */
class MerchandiseOutletsFragment : Fragment(R.layout.fragment_merchandise_outlets) {

    internal val binding by viewBinding(FragmentMerchandiseOutletsBinding::bind)
    internal val viewModel: MerchandiseViewModel by activityViewModels()
    /**
     * One adapter per fragment instance, created on first use. Its map and click listeners are
     * attached in setupRecyclerView.
     */
    internal val adapter by lazy { OutletListAdapter() }

    private var languageJob: Job? = null
    private var pagingJob: Job? = null
    private var loadStatesJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached and given its listeners before observeData starts feeding it
        // pages and reading its load states.
        setupRecyclerView()
        observeData()
        searchOutlets()
        init()

        // Pull-to-refresh calls observeData with its default empty search text, so a refresh
        // reloads the unfiltered list and drops any typed search.
        binding.swipeRefreshLayout.setOnRefreshListener {
            observeData()
        }

        binding.btnBack.setBounceClickListener {
            findNavController().popBackStack()
        }

        // This only saves the choice. Labels change only when the language flow collected in
        // observeData emits.
        binding.cbCheckBangla.setOnCheckedChangeListener { _, isChecked ->
            viewModel.saveCheckBangla(isChecked)
        }
    }

    private fun init() {
        lifecycleScope.launch {
            val isBangla = viewModel.isBanglaEnable()
            // The box is checked only when the stored value is exactly "bn". Setting it here fires
            // the listener above if the state changes, which saves the same value back.
            binding.cbCheckBangla.isChecked = isBangla == "bn"
        }
    }

    /**
     * Re-reads these three strings after a locale change so they show the new language. Other text
     * on screen is not refreshed here.
     */
    private fun updateViewsForLocale() {
        binding.cbCheckBangla.text = getString(R.string.bangla)
        binding.searchInput.hint = getString(R.string.search_outlet)
        binding.title.text = getString(R.string.outlet_list)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        adapter.onMapClick = {
            requireContext().openGoogleMaps(it.geoLat, it.geoLon)
        }

        // A tap opens the outlet's products only when the user stands within the allowed
        // distance of it (OutletDistanceCheck).
        adapter.onClickListener = { outlet ->
            lifecycleScope.launch {
                OutletDistanceCheck(this@MerchandiseOutletsFragment, outlet).run()
            }
        }
    }

    private fun observeData(searchText: String = "") {
        // The spinner turns on at once. It is cleared when a page arrives or when the load-state
        // collector sees nothing loading.
        binding.swipeRefreshLayout.isRefreshing = true
        languageJob?.cancel()
        pagingJob?.cancel()
        loadStatesJob?.cancel()

        // Observe language changes
        languageJob = viewLifecycleOwner.lifecycleScope.launch {
            // Falls back to "en" when no language is stored. Every emission switches the context
            // locale and then relabels the views.
            store.readAsFlow("selected_language", "en")
                .collect { lang ->
                    requireContext().changeLanguage(lang)
                    updateViewsForLocale()
                }
        }

        // Observe paged outlets
        pagingJob = lifecycleScope.launch {
            // collectLatest drops work on an older PagingData when a newer one arrives. The
            // lifecycle-bound submitData does not suspend.
            viewModel.getOutletsPaged(500, searchText).collectLatest { pagingData ->
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.submitData(lifecycle, pagingData)
            }
        }

        // Observe adapter load states
        loadStatesJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapter.loadStateFlow.collect { loadStates ->
                    val isLoading = loadStates.refresh is LoadState.Loading ||
                            loadStates.append is LoadState.Loading ||
                            loadStates.prepend is LoadState.Loading

                    // Appends on a list that already has items do not bring the spinner back. It
                    // is hidden only when refresh, append and prepend are all idle.
                    if (isLoading && adapter.itemCount == 0) binding.swipeRefreshLayout.isRefreshing = true
                    else if (!isLoading) binding.swipeRefreshLayout.isRefreshing = false

                    // The empty view shows only after a refresh that finished without error and
                    // produced no items. A failed refresh leaves it hidden.
                    val isEmpty = loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0
                    binding.noDataView.root.isVisible = isEmpty
                }
            }
        }
    }

    /**
     * Clearing reloads the full list. Submitting a search reloads it filtered by the entered text.
     */
    private fun searchOutlets() = with(binding) {
        searchInput.setupSearchWithClearButtonAndAction(
            onClear = { observeData() },
            onSearch = { observeData(it) }
        ) { }
    }

    /**
     * Calculates the distance in meters between two geographic coordinates using the Haversine formula.
     */
    internal fun getDistanceFromLatLonInMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val R = 6371000.0 // Radius of Earth in meters
        val dLat = deg2rad(lat2 - lat1)
        val dLon = deg2rad(lon2 - lon1)

        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(deg2rad(lat1)) * cos(deg2rad(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)

        // a is the squared half-chord between the points, and c is their angular distance in
        // radians. Multiplying by R turns it into meters.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c
    }

    /**
     * For example, 180° becomes π radians.
     */
    private fun deg2rad(deg: Double) = deg * (Math.PI / 180.0)
}
