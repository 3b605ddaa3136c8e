/*
 * Shows pending outlet-add requests from the activity-scoped view model in a list and lets the
 * user accept or reject each one after a confirmation dialog. When the view is created, the
 * fragment wires the RecyclerView and the adapter's accept and reject callbacks, starts collecting
 * the addOutletRequests flow, and then requests a fetch. Each accept or reject call returns its
 * own LiveData, observed against the view lifecycle. On success, it triggers a fresh fetch, so the
 * list is refreshed through the same flow. One lazily built progress dialog is shown for every
 * loading state and dismissed on success or error.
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
import com.velsator.route_approval.adapter.RouteSiteAdapter
import com.velsator.route_approval.databinding.FragmentAddOutletRequestBinding
import com.velsator.route_approval.viewModel.RouteApprovalViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class AddOutletRequestFragment : Fragment(R.layout.fragment_add_outlet_request) {
    private val binding by viewBinding(FragmentAddOutletRequestBinding::bind)
    /**
     * Scoped to the host activity, so the request list state is shared with other fragments of
     * that activity and outlives this fragment's view.
     */
    private val viewModel: RouteApprovalViewModel by activityViewModels()
    private val adapter: RouteSiteAdapter by lazy {
        RouteSiteAdapter()
    }

    /**
     * Built lazily because requireContext() is only valid once the fragment is attached; the same
     * instance serves both list loading and the accept and reject actions.
     */
    private val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeData()
        fetchData()
    }

    private fun initRecyclerView() {
        binding.rvRouteSites.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AddOutletRequestFragment.adapter
        }
        // The callback receives the tapped item, whose id, siteId and routId are forwarded to the
        // view model.
        adapter.onAccept = {
            requireContext().showCustomDialog(
                4,
                message = getString(R.string.are_you_sure_to_accept),
                positiveText = getString(R.string.yes),
                onPositiveClick = {
                    viewModel.acceptOrRejectAddRequest(it.id, 1, it.siteId, it.routId)
                        .observe(viewLifecycleOwner) { state ->
                            when (state) {
                                is RequestState.Idle -> {}
                                is RequestState.Loading -> progressDialog.show()
                                is RequestState.Success -> {
                                    progressDialog.dismiss()
                                    toastySuccess(message = state.data.message)
                                    // Re-fetching does not update the adapter directly; the new
                                    // list arrives through the collector in observeData.
                                    fetchData()
                                }

                                is RequestState.Error -> {
                                    progressDialog.dismiss()
                                    toastyError(message = state.error)
                                }
                            }
                        }
                }
            )
        }
        adapter.onReject = {
            requireContext().showCustomDialog(
                4,
                message = getString(R.string.are_you_sure_to_reject),
                positiveText = getString(R.string.yes),
                onPositiveClick = {
                    viewModel.acceptOrRejectAddRequest(it.id, 24, it.siteId, it.routId)
                        .observe(viewLifecycleOwner) { state ->
                            when (state) {
                                is RequestState.Idle -> {}
                                is RequestState.Loading -> progressDialog.show()
                                is RequestState.Success -> {
                                    progressDialog.dismiss()
                                    // Unlike accept, a successful reject shows no success toast
                                    // and only refreshes the list.
                                    fetchData()
                                }

                                is RequestState.Error -> {
                                    progressDialog.dismiss()
                                    toastyError(message = state.error)
                                }
                            }
                        }
                }
            )
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // the dialog and adapter are never touched while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addOutletRequests.collect {
                    when (it) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // The list sits two levels deep: inside the state's data, then inside
                            // the response's own data wrapper.
                            adapter.submitList(it.data.data.routeSiteList)
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(message = it.error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only triggers loading; results are not returned here but emitted on addOutletRequests.
     */
    private fun fetchData() {
        viewModel.fetchAddOutletRequests()
    }
}
