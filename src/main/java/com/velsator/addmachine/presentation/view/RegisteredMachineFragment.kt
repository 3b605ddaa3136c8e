/*
 * Shows the registered machines as a paged list that reloads from the search box, and lets the
 * user move a machine to the device's current location and see the results of removals and
 * location changes. onViewCreated sets up the list, starts the first load, subscribes to the
 * removal and location-update results, and then attaches the listeners. The view model is shared
 * with the activity and is also handed to the adapter, so row actions reach it directly while this
 * fragment only reacts to the RequestState flows it exposes. Both operations share one progress
 * dialog: Loading shows it, and Success or Error dismiss it.
 */
package com.velsator.addmachine.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.addmachine.R
import com.velsator.addmachine.databinding.FragmentRegisteredMachineBinding
import com.velsator.addmachine.presentation.adapter.RegisteredMachineAdapter
import com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.doAfterTextChangedFlow
import com.velsator.core.utils.getCurrentLocation
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class RegisteredMachineFragment : Fragment(R.layout.fragment_registered_machine) {
    private val binding by viewBinding(FragmentRegisteredMachineBinding::bind)
    private val viewModel: AddMachineViewModel by activityViewModels()
    /**
     * Lazy, so the dialog is built on first use, after the fragment has a context for
     * requireContext.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * One adapter instance is kept for every reload, and each reload pushes fresh paging data into
     * it through submitData.
     */
    private val adapter: RegisteredMachineAdapter by lazy { RegisteredMachineAdapter(viewModel) }
    private var fetchJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        fetchRegisteredMachine()
        initObserver()
        initClickListener()
    }

    private fun initRecyclerView() = with(binding) {
        rvMachine.layoutManager = LinearLayoutManager(requireContext())
        rvMachine.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        rvMachine.addItemDecoration(dividerItemDecoration)
    }

    private fun fetchRegisteredMachine() {
        // Reads the field at call time, so every reload uses whatever is typed at that moment;
        // whitespace-only input becomes an empty key.
        val searchKey = binding.searchEditText.text.trim().toString()
        loge(searchKey, "searchKey")
        // Each call starts a new coroutine in the fragment's lifecycleScope rather than the
        // view's, and collectLatest cancels an unfinished submitData when newer paging data
        // arrives.
        fetchJob?.cancel()
        fetchJob = lifecycleScope.launch {
            // Only searchKey changes between calls; the other arguments are fixed values passed
            // through unchanged.
            viewModel.fetchMachineList(
                machineTypeId = 2,
                businessUnitId = 0,
                locationId = 0,
                buildingId = 0,
                sectionId = 0,
                levelId = 0,
                lineId = 0,
                searchKey = searchKey
            )
                .collectLatest { adapter.submitData(it) }
        }
    }

    private fun initClickListener() = with(binding) {
        btnBack.setBounceClickListener(this@RegisteredMachineFragment::onBackPressed)

        // Reload the list once typing in the search field pauses for a second
        this@RegisteredMachineFragment.collectWithLifecycle(
            binding.searchEditText.doAfterTextChangedFlow()
                .debounce(1000)
        ) {
            // The debounce restarts its 1000 ms timer on every change, so typing "abc" quickly
            // triggers one fetch a second after the last letter. The emitted text is ignored
            // because fetchRegisteredMachine reads the field itself.
            fetchRegisteredMachine()
        }

        // A row's location action gets the device position, turns it into an address, and asks for
        // confirmation. The view model is called only when the user presses the positive button.
        adapter.onLocationUpdate = {machine ->
            getCurrentLocation(context, onSuccess = {lat, lng ->
                lifecycleScope.launch {
                    val address = getGeoAddress(context, lat, lng)
                    // A machine whose enabled value is not 1 gets no dialog and no message, so
                    // nothing is sent for it.
                    if (machine.enabled == 1) {
                        requireContext().showCustomDialog(
                            type = 4,
                            title = getString(R.string.update_location),
                            message = getString(
                                R.string.do_you_want_to_proceed_with_updating_the_machine_address_to,
                                address,
                                lat,
                                lng
                            ),
                            positiveText = getString(R.string.yes),
                            negativeText = getString(R.string.cancel),
                            onPositiveClick = {
                                viewModel.updateMachineLocation(
                                    machine.id,
                                    lat,
                                    lng
                                )
                            }
                        )
                    }
                }

            },
                onFailure = {
                    toastyError(this@RegisteredMachineFragment, it)
                })
        }
    }

    private fun initObserver() {
        // Delete
        viewLifecycleOwner.lifecycleScope.launch {
            // Scoped to the view lifecycle, so collection pauses below STARTED, restarts when the
            // view returns to STARTED, and ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.removedMachine.collect {
                    when (it) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            toastySuccess(this@RegisteredMachineFragment, it.data.message)
                            // Reloading with the current search key drops the removed machine from
                            // the list and keeps the user's filter.
                            fetchRegisteredMachine()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            // On failure the list is left as it was, and only the error text is
                            // shown.
                            toastyError(this@RegisteredMachineFragment, it.error)
                        }
                    }
                }
            }
        }

        // Update location for machine
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Uses the same pattern as the removal observer, so both operations drive the same
                // progress dialog.
                viewModel.updateMachineLocation.collect {
                    when (it) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            toastySuccess(this@RegisteredMachineFragment, it.data.message)
                            // Reloads so the row shows the new location data, keeping the current
                            // search key.
                            fetchRegisteredMachine()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            // The error message is shown and no reload happens, so the row keeps
                            // its previous data.
                            toastyError(this@RegisteredMachineFragment, it.error)
                        }
                    }
                }
            }
        }
    }
}
