/*
 * Shows pending outlet delete requests in a list and lets the user accept or reject each one. The
 * view model is shared with the host activity: fetchData asks it to load, and observeData renders
 * whatever its outletDeleteRequests stream emits. Accept and reject each open a confirmation
 * dialog, then observe the view model call's result. On success they call fetchData again, so the
 * refreshed list arrives through the same collector. One progress dialog is shared by list loading
 * and both actions.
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
import com.velsator.route_approval.adapter.DeleteSiteAdapter
import com.velsator.route_approval.databinding.FragmentOutletDeleteRequestBinding
import com.velsator.route_approval.viewModel.RouteApprovalViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class OutletDeleteRequestFragment : Fragment(R.layout.fragment_outlet_delete_request) {

    /**
     * Bound lazily from the fragment's view, so it is only valid between onViewCreated and view
     * destruction.
     */
    private val binding by viewBinding(FragmentOutletDeleteRequestBinding::bind)
    private val viewModel: RouteApprovalViewModel by activityViewModels()
    private val adapter by lazy { DeleteSiteAdapter() }
    /**
     * Lazy because requireContext() only works once the fragment is attached; it is built on the
     * first Loading state.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before collection starts, so a Success emitted right away
        // already has a list to fill.
        initRecyclerView()
        observeData()
        fetchData()
    }

    private fun initRecyclerView() = with(binding) {
        rvRouteSites.layoutManager = LinearLayoutManager(requireContext())
        rvRouteSites.adapter = adapter


        // The callback receives the tapped item. The confirm action sends status 1 with that
        // item's id, siteId and routId.
        adapter.onAccept = {
            requireContext().showCustomDialog(
                type = 4,
                message = getString(R.string.are_you_sure_to_accept),
                positiveText = getString(R.string.yes),
                onPositiveClick = {
                    viewModel.acceptOrRejectDeleteRequest(it.id, 1, it.siteId, it.routId)
                        .observe(viewLifecycleOwner) {
                            // This it is the request state, not the item; the observer is tied to
                            // viewLifecycleOwner, so it stops when the view is destroyed.
                            when (it) {
                                is RequestState.Idle -> {

                                }

                                is RequestState.Loading -> {
                                    progressDialog.show()
                                }

                                is RequestState.Error -> {
                                    progressDialog.dismiss()
                                    toastyError(it.error)
                                }

                                is RequestState.Success -> {
                                    progressDialog.dismiss()
                                    toastySuccess(it.data.message)
                                    // The result of the action is not applied locally; the whole
                                    // list is reloaded from the view model instead.
                                    fetchData()
                                }
                            }
                        }
                }
            )
        }
        // Same flow as accept, except it sends status 24 and shows no success toast before
        // reloading.
        adapter.onReject = {
            requireContext().showCustomDialog(
                type = 4,
                message = getString(R.string.are_you_sure_to_reject),
                positiveText = getString(R.string.yes),
                onPositiveClick = {
                    viewModel.acceptOrRejectDeleteRequest(it.id, 24, it.siteId, it.routId)
                        .observe(viewLifecycleOwner) {
                            when (it) {
                                is RequestState.Idle -> {

                                }

                                is RequestState.Loading -> {
                                    progressDialog.show()
                                }

                                is RequestState.Error -> {
                                    progressDialog.dismiss()
                                    toastyError(it.error)
                                }

                                is RequestState.Success -> {
                                    progressDialog.dismiss()
                                    fetchData()
                                }
                            }
                        }
                }
            )

        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view is stopped, restarted when it starts again, and ended with the view lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.outletDeleteRequests.collect {
                    when (it) {
                        is RequestState.Idle -> {
                        }

                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // Success carries a response wrapper whose own data holds
                            // routeSiteList; submitList replaces the adapter's current items.
                            adapter.submitList(it.data.data.routeSiteList)
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns nothing; results reach the screen only through the outletDeleteRequests collector.
     */
    private fun fetchData() {
        viewModel.fetchOutletDeleteRequests()
    }
}
