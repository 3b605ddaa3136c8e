/*
 * Lists nearby users found from the device's current location and lets the user pick one whose
 * roleId is 1 to request a co-work session. fetchData asks the activity-scoped view model for
 * users, and setupObserver collects aroundUsers into the local items list and the adapter. It also
 * collects coworkStatus to react to the answer for a selection. The chosen user is stored in
 * viewModel.selectedSr before the status request, because the status handler reads it back. The
 * items list keeps the full result so the search box can rebuild the visible list from it.
 */
package com.ralrorex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrorex.adapters.AroundUserAdapter
import com.ralrorex.models.AroundUserResponse
import com.ralrorex.viewmodel.CoWorkHomeViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velsator.ralrorex.R
import com.velsator.ralrorex.databinding.FragmentCoWorkSrSelectionBinding
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.getCurrentLocation
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toast
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CoWorkSrSelectionFragment : Fragment() {
    private lateinit var binding: FragmentCoWorkSrSelectionBinding
    private var executedOnce = false
    private val viewModel by activityViewModels<CoWorkHomeViewModel>()
    /**
     * Stops the status-74 success toast and the srId assignment from running more than once per
     * confirmed selection; it is reset to false each time a selection is confirmed.
     */
    private var isHandled = false

    private val adapter by lazy { AroundUserAdapter() }
    /**
     * Full, unfiltered copy of the last successful user list; filterItems always filters from
     * this, never from what the adapter currently shows.
     */
    private val items by lazy { ArrayList<AroundUserResponse.Data>() }
    /**
     * Created lazily on first use, after the fragment has a context, and shared by both observers
     * to show Loading and hide on Error or Success.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCoWorkSrSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners are set before fetchData, and the observers are started last, inside
     * viewLifecycleOwner so they stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupListener()
        fetchData()
        setupObserver()
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener {
            findNavController().popBackStack()
        }

        // ✅ Handle system back press
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and is not added twice after the view is recreated.
            findNavController().popBackStack()
        }

        // Filtering runs on every text change; the clear button passes an empty query, which
        // restores the full list. The search action itself does nothing.
        binding.search.setupSearchWithClearButtonAndAction(
            onTextChanged = {
                filterItems(it)
            },
            onSearch = { query ->
            },
            onClear = {
                filterItems("")
            },
        )
        adapter.onClick = {
            // Only users with roleId 1 open the confirmation dialog; taps on any other user are
            // ignored.
            if (it.roleId == 1) {
            showCoworkConfirmationDialog(it.aempName) {
                // Must be set before the status request, because the Success handler reads
                // selectedSr's name and id.
                viewModel.selectedSr = it
                checkCoworkRequestForSrUser(it.aempId)
                isHandled = false
            }
                }
        }
        adapter.onCallClick = {
            viewModel.makePhoneCallOrWhatsappCall(requireContext(), it.aempMobile)
        }
        adapter.onMapClick = {
            // Show the location on Google Maps
            val lat = it.geoLat.toDouble()
            val lon = it.geoLon.toDouble()
            openGoogleMaps(requireContext(), lat, lon)
        }
    }

    /**
     * Delegates to the view model; the result arrives through the coworkStatus flow collected in
     * setupObserver.
     */
    private fun checkCoworkRequestForSrUser(srId: Int) {
        viewModel.fetchCoWorkStatus(srId)
    }

    // Function to show the dialog
    fun showCoworkConfirmationDialog(employeeName: String, onConfirm: () -> Unit) {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, because the alert dialog supplies its own container through
        // setView.
        val dialogView: View? = inflater.inflate(R.layout.dialog_cowork_confirmation, null)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogView)
            .create()

        val title = dialogView?.findViewById<TextView>(R.id.tvTitle)
        val btnNo = dialogView?.findViewById<Button>(R.id.btnNo)
        val btnYes = dialogView?.findViewById<Button>(R.id.btnYes)

        title?.text = "Do you want to Co-Work with $employeeName?"

        btnNo?.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog is dismissed before the callback runs, so onConfirm can start the request
        // with the dialog already closed.
        btnYes?.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        // A transparent window background lets the custom layout's own shape and background show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.show()
    }

    /**
     * Compares the name and code in lower case against the lower-cased query. For example, "ab"
     * matches a name of "Abdul" or a code of "XAB1".
     */
    fun filterItems(searchItem: String) {
        val filteredItems = ArrayList<AroundUserResponse.Data>()

        for (item in items) {
            val name = item.aempName.lowercase()
            val code = item.aempCode.lowercase()
            val query = searchItem.lowercase()

            if (name.contains(query) || code.contains(query)) {
                filteredItems.add(item)
            }
        }

        adapter.submitList(filteredItems)
        // An empty query already matches every item, because contains("") is true; the full items
        // list is then submitted again in its place.
        if (searchItem.isEmpty()) {
            adapter.submitList(items)
        }
    }

    private fun fetchData() {
        // Users are fetched only after a location fix; on failure the error is shown as a toast
        // and nothing is requested.
        getCurrentLocation(context, onSuccess = { latitude, longitude ->
            viewModel.fetchUsers(latitude, longitude, viewModel.roleId)
        }, onFailure = {
            toast(it)
        })

    }

    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Loading shows the shared progress dialog; Error and Success hide it. Success
                // replaces both the items copy and the adapter list.
                viewModel.aroundUsers.collect { state ->
                    when (state) {
                        is RequestState.Idle -> {
                        }

                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }

                        is RequestState.Success -> {
                            val result = state.data.data
                            items.clear()
                            items.addAll(result.toMutableList())
                            // A new list is submitted, separate from items, so later changes to
                            // items do not alter the list the adapter holds.
                            adapter.submitList(result.toMutableList())
                            progressDialog.dismiss()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.coworkStatus
                    .distinctUntilChanged() // Prevent duplicate emissions
                    .collect { state ->
                        when (state) {
                            is RequestState.Idle -> {}
                            is RequestState.Loading -> progressDialog.show()
                            is RequestState.Error -> {
                                progressDialog.dismiss()
                                toastyError(state.error)
                            }

                            is RequestState.Success -> {
                                progressDialog.dismiss()
                                val response = state.data
                                val statusCode = response?.status
                                val message = response?.message

                                // The status code decides the reaction. 74 records the selected
                                // user's id as user.srId, with a once-only toast. 24 shows the
                                // server message and offers a retry. Any other code only shows the
                                // message.
                                when (statusCode) {
                                    74 -> {
                                        if (!isHandled) {
                                            isHandled = true
                                            user.srId = viewModel.selectedSr.aempId
                                            toastySuccess("You are already in cowork with this user.")
                                        }
                                    }

                                    24 -> {
                                        toastySuccess(message)
                                        // Passes 1 as the retry argument, which is sent back
                                        // through fetchCoWorkStatus if the user confirms.
                                        showCoworkRetryDialog(
                                            viewModel.selectedSr.aempName,
                                            viewModel.selectedSr.aempId,
                                            1
                                        )
                                    }

                                    else -> {
                                        toastySuccess(message)
                                    }
                                }
                            }
                        }
                    }
            }
        }

    }

    /**
     * Reuses the confirmation layout, with a formatted retry message in place of the question.
     */
    private fun showCoworkRetryDialog(srName: String, srId: Int,retry:Int) {
        val inflater = LayoutInflater.from(context)
        val dialogView: View? = inflater.inflate(R.layout.dialog_cowork_confirmation, null)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogView)
            .create()

        val title = dialogView?.findViewById<TextView>(R.id.tvTitle)
        val btnNo = dialogView?.findViewById<Button>(R.id.btnNo)
        val btnYes = dialogView?.findViewById<Button>(R.id.btnYes)

        title?.text = getString(R.string.retry_cowork_message,srName)

        btnNo?.setOnClickListener {
            dialog.dismiss()
        }

        btnYes?.setOnClickListener {
            // Sends a new status request with the retry value. Its result is handled by the same
            // coworkStatus observer, so a 24 reply shows this dialog again.
            dialog.dismiss()
            viewModel.fetchCoWorkStatus(srId,retry)
        }

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * The layout manager and adapter are attached here, before any list is submitted by the
     * observers.
     */
    private fun setupUI() {
        binding.rvSr.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSr.adapter = adapter
    }
}
