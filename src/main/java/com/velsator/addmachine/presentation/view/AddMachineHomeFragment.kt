/*
 * Add machine home: the user narrows the machines down by business unit, location, building,
 * section, level and line, each spinner loading the next list, and registers a machine by scanning
 * the QR code stuck on it. The chosen filters are saved, so the screen opens on the last query;
 * reset clears them. The report button opens the registered machines.
 */
package com.velsator.addmachine.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.velsator.addmachine.R
import com.velsator.addmachine.domain.response_model.BuildingResponse
import com.velsator.addmachine.domain.response_model.BusinessUnitResponse
import com.velsator.addmachine.domain.response_model.LevelResponse
import com.velsator.addmachine.domain.response_model.LineResponse
import com.velsator.addmachine.domain.response_model.SectionResponse
import com.velsator.addmachine.presentation.adapter.AddMachineAdapter
import com.velsator.addmachine.presentation.model.SavedQuery
import com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableSpinnerWithTitle
import com.velsator.core.utils.datastore.getStore
import com.velsator.core.utils.doAfterTextChangedFlow
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class AddMachineHomeFragment : Fragment(R.layout.fragment_add_machine_home) {

    internal val binding by viewBinding(AddMachineHomeBindFunction)
    /**
     * Shared with the activity, so selectedMachine and the saved query outlive this view when the
     * user goes to the report screen and comes back.
     */
    internal val viewModel: AddMachineViewModel by activityViewModels()
    internal val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    internal val adapter by lazy { AddMachineAdapter(viewModel) }
    /**
     * The current filter chain. An id of 0 means nothing is chosen at that level, which is why
     * line != 0 is the test for a complete chain. An empty name shows the spinner's hint.
     */
    private var query = SavedQuery()
    /**
     * Kept so that each new fetch can cancel the previous one, and only the latest filter and
     * search results reach the list.
     */
    private var machinesJob: Job? = null

    /**
     * Registered while the fragment is being constructed, because Android requires result callers
     * to be registered before the fragment is created.
     */
    private val scanQr = registerForActivityResult(ScanContract()) { result ->
        val qrData = result.contents
        // A cancelled scan returns null contents, and a blank code is treated the same way, so
        // neither is sent for registration.
        if (qrData.isNullOrBlank()) {
            toastyError(getString(R.string.qr_scan_cancelled))
        } else {
            // selectedMachine was set by the row click just before the scanner opened, so the
            // scanned code is paired with that machine.
            viewModel.registerMachine(viewModel.selectedMachine, qrData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the last saved choices, so the spinners and the machine list reopen on the
        // previous query.
        query = viewModel.getSelectedQueryFlow()
        binding.rvMachine.adapter = adapter
        // The id is stored before the scanner launches, because the result callback reads it back
        // from the view model.
        adapter.onItemClick = { machine ->
            viewModel.selectedMachine = machine.id
            scanQr.launch(ScanOptions().setPrompt(getString(R.string.scan_machine_qr)).setBeepEnabled(true))
        }
        binding.btnBack.setBounceClickListener(AddMachineHomeBackPressedListener(this))
        binding.btnReport.setBounceClickListener { findNavController().navigate(R.id.navRegisteredMachine) }
        // Clears the view model, the local query, the machine list and the spinner texts, then
        // refetches business units so the first spinner can be filled again.
        binding.btnReset.setBounceClickListener {
            viewModel.reset()
            query = SavedQuery()
            viewLifecycleOwner.lifecycleScope.launch { resetMachineData(binding) }
            updateViewsForLocale()
            viewModel.fetchBusinessUnits()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED. They are cancelled on
            // stop and relaunched on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeBusinessUnits() }
                launch { BuildingsCollector(this@AddMachineHomeFragment)() }
                launch { SectionsCollector(this@AddMachineHomeFragment)() }
                launch { LevelsCollector(this@AddMachineHomeFragment)() }
                launch { LinesCollector(this@AddMachineHomeFragment).collectLines() }
                launch { UploadResponseCollector(this@AddMachineHomeFragment).collectUploadResponse() }
                launch {
                    getStore().readAsFlow("selected_language", "en")
                        .collect(AddMachineHomeLocaleCollector(this@AddMachineHomeFragment))
                }
                launch {
                    // The debounce makes fast typing cause one fetch, after 500 ms without a
                    // change, instead of one fetch per keystroke.
                    binding.searchEditText.doAfterTextChangedFlow().debounce(500).collect { getMachineData() }
                }
            }
        }
        viewModel.fetchBusinessUnits()
        // Machines are loaded at once only when the restored query already reaches a line.
        // Otherwise the list waits until the user completes the chain.
        if (query.line != 0) getMachineData()
    }

    /** Writes the saved choices, or the hints where nothing is chosen, into the spinners. */
    fun updateViewsForLocale() {
        binding.spinnerBusiness.text = query.businessUnitName.ifEmpty { null }
        binding.spinnerLocation.text = query.locationName.ifEmpty { null }
        binding.spinnerBuilding.text = query.buildingName.ifEmpty { null }
        binding.spinnerSection.text = query.sectionName.ifEmpty { null }
        binding.spinnerLevel.text = query.levelName.ifEmpty { null }
        binding.spinnerLine.text = query.lineName.ifEmpty { null }
    }

    private fun <T> SearchableSpinnerWithTitle.fill(items: List<T>, name: (T) -> String, onSelected: (T) -> Unit) {
        // The spinner sees only the names. The chosen position is mapped back to the original
        // item, and getOrNull drops a position outside the list, so onSelected only ever receives
        // a real item.
        onItemSelectListener(flowOf(items.map(name))) { position -> items.getOrNull(position)?.let(onSelected) }
    }

    /**
     * Persists the whole query, together with a tag naming the level that changed.
     */
    private fun saveQuery(from: String) = viewModel.setSelectedQuery(query, from)

    fun setUpBusinessUnitSpinner(units: List<BusinessUnitResponse.BusinessUnit>) =
        binding.spinnerBusiness.fill(units, { it.name }) {
            // Changing the business unit keeps the lower choices, so the machines are reloaded
            // right away if a line is still chosen.
            query = query.copy(businessUnit = it.id, businessUnitName = it.name)
            saveQuery("businessUnit")
            if (query.line != 0) getMachineData()
        }

    fun setUpLocationSpinner(locations: List<BusinessUnitResponse.Locations>) =
        binding.spinnerLocation.fill(locations, { it.name }) {
            // Only the business unit and the new location are carried over. Building, section,
            // level and line fall back to SavedQuery's defaults, so no stale lower choices
            // survive.
            query = SavedQuery(query.businessUnit, query.businessUnitName, it.id, it.name)
            saveQuery("location")
            updateViewsForLocale()
            viewModel.fetchBuildingList(it.id)
        }

    fun setUpBuildingSpinner(buildings: List<BuildingResponse.Building>) =
        binding.spinnerBuilding.fill(buildings, { it.name }) {
            // The levels below the building are cleared to id 0 and an empty name, so
            // updateViewsForLocale shows their hints. Sections are then fetched for this location
            // and building.
            query = query.copy(building = it.id, buildingName = it.name, section = 0, sectionName = "",
                level = 0, levelName = "", line = 0, lineName = "")
            saveQuery("building")
            updateViewsForLocale()
            // Each level's fetch passes all the ids above it. For example, picking a level sends
            // the location, building, section and level ids for the lines.
            viewModel.fetchSectionList(query.location, it.id)
        }

    fun setUpSectionSpinner(sections: List<SectionResponse.Section>) =
        binding.spinnerSection.fill(sections, { it.name }) {
            query = query.copy(section = it.id, sectionName = it.name, level = 0, levelName = "", line = 0, lineName = "")
            saveQuery("section")
            updateViewsForLocale()
            viewModel.fetchLevelList(query.location, query.building, it.id)
        }

    fun setUpLevelSpinner(levels: List<LevelResponse.Level>) =
        binding.spinnerLevel.fill(levels, { it.name }) {
            query = query.copy(level = it.id, levelName = it.name, line = 0, lineName = "")
            saveQuery("level")
            updateViewsForLocale()
            viewModel.fetchLineList(query.location, query.building, query.section, it.id)
        }

    fun setUpLineSpinner(lines: List<LineResponse.Line>) =
        binding.spinnerLine.fill(lines, { it.name }) {
            query = query.copy(line = it.id, lineName = it.name)
            saveQuery("line")
            // Line is the last level, so choosing one loads the machines directly instead of
            // fetching another list.
            getMachineData()
        }

    /** Loads the machines still to be registered under the chosen filters and the search text. */
    fun getMachineData() {
        // Cancelling first keeps an older, slower reply from overwriting the newer results.
        // collectLatest also abandons handling of an emission when a newer one arrives.
        machinesJob?.cancel()
        machinesJob = viewLifecycleOwner.lifecycleScope.launch {
            // The search text is trimmed, so leading or trailing spaces do not change the query.
            viewModel.fetchMachineList(
                machineTypeId = 1,
                businessUnitId = query.businessUnit,
                locationId = query.location,
                buildingId = query.building,
                sectionId = query.section,
                levelId = query.level,
                lineId = query.line,
                searchKey = binding.searchEditText.text.toString().trim()
            ).collectLatest { submitMachineData(it) }
        }
    }
}
