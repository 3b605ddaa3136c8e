/*
 * Shows a searchable, paged list of outlets from the activity-scoped view model, with a Bangla
 * language checkbox and per-row map links. onViewCreated wires the list, starts observation, hooks
 * up search and then syncs the checkbox. observeData launches three coroutines: one reapplies the
 * stored language and relabels the views, one collects 500-item pages for the search text, and one
 * observes outlet state while started. Row clicks go to checkOutletRange and map taps open the
 * row's coordinates in Google Maps.
 */
package com.velsator.stock_taking.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.stock_taking.R
import com.velsator.stock_taking.databinding.FragmentStockTakingOutletListBinding
import com.velsator.stock_taking.presentation.adapter.OutletListAdapter
import com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class StockTakingOutletList : Fragment(R.layout.fragment_stock_taking_outlet_list) {

    internal val binding by viewBinding(FragmentStockTakingOutletListBinding::bind)
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state.
     */
    internal val viewModel by activityViewModels<StockTakingViewModel>()
    internal val adapter by lazy { OutletListAdapter() }

    private var languageJob: Job? = null
    private var pagingJob: Job? = null
    private var loadStatesJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeData()
        searchOutlets()

        init()
    }

    private fun init() {
        lifecycleScope.launch {
            // The box is checked only when the stored value equals "bn"; any other value leaves it
            // unchecked.
            val isBangla = (viewModel.isBanglaEnable() == "bn")
            binding.cbCheckBangla.isChecked = isBangla
        }
    }

    private fun updateViewsForLocale() {
        binding.apply {
            cbCheckBangla.text = getString(R.string.bangla)
            searchInput.hint = getString(R.string.search_outlet)
            title.text = getString(R.string.outlet_list)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.onMapClick = {
            openGoogleMaps(requireContext(), it.geoLat, it.geoLon)
        }
        adapter.onClickListener = { outlet ->
            lifecycleScope.launch {
                checkOutletRange(outlet)
            }
        }
    }

    private fun observeData(searchText: String = "") {
        // The refresh spinner starts on each call, before any page has been collected.
        binding.swipeRefreshLayout.isRefreshing = true
        languageJob?.cancel()
        pagingJob?.cancel()
        loadStatesJob?.cancel()
        languageJob = viewLifecycleOwner.lifecycleScope.launch {
            // Defaults to "en" when no language is stored, and relabels the views on every later
            // change.
            store.readAsFlow("selected_language", "en")
                .collect {
                    changeLanguage(requireContext(), it)
                    updateViewsForLocale()
                }
        }
        pagingJob = lifecycleScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives.
            viewModel.getOutletsPaged(500, searchText).collectLatest {
                StockTakingOutletListSubmitPagingData(this@StockTakingOutletList)(it)
            }
        }
        loadStatesJob = lifecycleScope.launch {
            // The block is cancelled when the fragment drops below STARTED and restarted when it
            // returns.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                StockTakingOutletListObserveLoadStates(this@StockTakingOutletList)()
            }
        }
    }

    private fun searchOutlets() {
        // Typing reloads with an empty filter, and only the search action passes the typed text.
        binding.searchInput.setupSearchWithClearButtonAndAction(
            onTextChanged = { observeData() },
            onSearch = { observeData(it) },
            onClear = { }
        )
    }

    // Haversine distance between two coordinates
    internal fun getDistanceFromLatLonInMeters(
        lat1: Double, lon1: Double, lat2: Double, lon2: Double
    ): Double {
        val earthRadiusMeters = 6371000 // Radius of Earth in meters
        val dLat = deg2rad(lat2 - lat1)
        val dLon = deg2rad(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(deg2rad(lat1)) * cos(deg2rad(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
        // Central angle in radians; for points one degree of latitude apart, a is about 7.6e-5, c
        // is about 0.01745, and the distance is about 111,195 m.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return earthRadiusMeters * c
    }

    private fun deg2rad(deg: Double): Double {
        // The factor is pi divided by 180.
        return deg * 0.017453292519943295
    }

}
