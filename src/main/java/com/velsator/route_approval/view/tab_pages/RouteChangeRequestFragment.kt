/*
 * Shows pending route change requests in a list and lets the user accept or reject each one after
 * a confirmation dialog. The list comes from the activity-scoped view model's routeChangeRequests
 * flow, which observeData collects while the view is started. Accept and reject each observe a
 * one-off result from the view model and call fetchData on success, so the list reloads through
 * that same flow. All three request paths share one progress dialog: Loading shows it, and Success
 * or Error dismisses it.
 */
package com.velsator.route_approval.view.tab_pages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.route_approval.R
import com.velsator.route_approval.adapter.RouteChangeAdapter
import com.velsator.route_approval.databinding.FragmentRouteChangeRequestBinding
import com.velsator.route_approval.viewModel.RouteApprovalViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class RouteChangeRequestFragment : Fragment(R.layout.fragment_route_change_request) {

    private val binding by viewBinding(FragmentRouteChangeRequestBinding::bind)

    /**
     * The view model is scoped to the host activity, so it is shared with other fragments that
     * also use activityViewModels there.
     */
    private val viewModel: RouteApprovalViewModel by activityViewModels()
    private val adapter by lazy { RouteChangeAdapter() }
    /**
     * This is lazy so requireContext runs only at the first Loading state, when the fragment is
     * attached, and not at construction.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeData()
        fetchData()
    }

    private fun initRecyclerView() {
        binding.rvRouteSites.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRouteSites.adapter = adapter

        // Each confirmed tap starts a new request and a new observer bound to viewLifecycleOwner,
        // which removes it when the view is destroyed.
        adapter.onAccept = { item ->
            requireContext().showCustomDialog(
                4,
                message = getString(R.string.are_you_sure_to_accept),
                positiveText = getString(R.string.yes),
                onPositiveClick = {
                    // status 1 accepts the request
                    viewModel.acceptOrRejectRouteChangeRequest(item.id, 1).observe(viewLifecycleOwner) { state ->
                        when (state) {
                            is RequestState.Idle -> {}
                            is RequestState.Loading -> progressDialog.show()
                            is RequestState.Success -> {
                                progressDialog.dismiss()
                                toastySuccess(state.data.message)
                                // This reloads the list so the accepted item's new state shows;
                                // the response message is toasted first.
                                fetchData()
                            }
                            is RequestState.Error -> {
                                progressDialog.dismiss()
                                toastyError(state.error)
                            }
                        }
                    }
                }
            )
        }

        adapter.onReject = { item ->
            requireContext().showCustomDialog(
                4,
                message = getString(R.string.are_you_sure_to_reject),
                positiveText = getString(R.string.yes),
                onPositiveClick = {
                    // status 24 rejects the request
                    viewModel.acceptOrRejectRouteChangeRequest(item.id, 24).observe(viewLifecycleOwner) { state ->
                        when (state) {
                            is RequestState.Idle -> {}
                            is RequestState.Loading -> progressDialog.show()
                            is RequestState.Success -> {
                                progressDialog.dismiss()
                                // On a successful reject, the list reloads without showing the
                                // success message that accept shows.
                                fetchData()
                            }
                            is RequestState.Error -> {
                                progressDialog.dismiss()
                                toastyError(state.error)
                            }
                        }
                    }
                }
            )
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the list again receives the flow's current state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.routeChangeRequests.collect { state ->
                    when (state) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // The state's payload wraps the response body, and routeList inside it
                            // is what submitList diffs against the shown list.
                            adapter.submitList(state.data.data.routeList)
                        }
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }
                    }
                }
            }
        }
    }

    private fun fetchData() {
        // Nothing is returned here: the result reaches the adapter through the flow collected in
        // observeData.
        viewModel.fetchRouteChangeRequests()
    }
}
