/*
 * Shows co-work requests in a list and lets the user approve or reject each one, update their
 * saved location and filter the list by text. onViewCreated runs setup in a fixed order: the
 * recycler gets its adapter, listeners are attached, two flows from the activity-scoped view model
 * are collected, and then the list fetch starts. Request-list results replace the shared items
 * cache that filtering reads. Approve or reject results close the screen on success. Both flows
 * drive the same progress dialog, which is shown on Loading and dismissed on Error or Success.
 */
package com.ralrorex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrorex.adapters.CoworkApprovalRequestAdapter
import com.ralrorex.models.Employee
import com.ralrorex.viewmodel.CoWorkHomeViewModel
import com.velsator.ralrorex.R
import com.velsator.ralrorex.databinding.FragmentSrCoWorkRequestApprovalListBinding
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import kotlinx.coroutines.launch

class SrCoWorkRequestApprovalList : Fragment() {

    private lateinit var binding: FragmentSrCoWorkRequestApprovalListBinding
    /**
     * Scoped to the hosting activity, so this fragment shares the same view model instance and its
     * flows with anything else in that activity.
     */
    private val viewModel: CoWorkHomeViewModel by activityViewModels()
    private val adapter by lazy { CoworkApprovalRequestAdapter() }
    /**
     * Holds the last full list from a Success state; filterItems only reads it.
     */
    private val items : MutableList<Employee> by lazy { mutableListOf() }
    /**
     * Built on first use, which requires the fragment to be attached because requireContext throws
     * otherwise.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSrCoWorkRequestApprovalListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupListener()
        setupObserver()
        // Runs every time the view is created, so returning to this screen triggers a fresh fetch.
        fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener {
            findNavController().popBackStack()
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not stacked when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner){
            findNavController().popBackStack()
        }

        binding.btnUpdateLocation.setBounceClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // A null result ends the coroutine silently, with no toast and nothing saved.
                val location = requireContext().getCurrentLocationSuspend()
                    ?: return@launch
                val address = requireContext().getGeoAddress(
                    location.first,
                    location.second
                )
                // Wraps the latitude/longitude pair in a platform Location because saveLocation
                // takes one; only those two fields are set.
                val locationAsLocationClass = android.location.Location("custom").apply {
                    latitude = location.first
                    longitude = location.second
                }
                // Falls back to a fixed label when geocoding returns no address.
                viewModel.saveLocation(locationAsLocationClass, address ?: "Unknown Location")
                toastySuccess("Location Updated")
            }
        }

        // Only typing and clearing filter the list; the submit action is a no-op.
        binding.search.setupSearchWithClearButtonAndAction(
            onSearch = { query: String ->
            },
            onClear = {
                filterItems("")
            },
            onTextChanged = { query: String ->
              filterItems(query)
            }
        )


        // status code 74 approves the request, 24 rejects it
        adapter.onApproveOrRejectButtonClick = { item, approve ->
            viewModel.approveOrRejectCoworkRequest(item.id, if (approve) 74 else 24)
        }
    }

    /**
     * Matches the query as a case-insensitive substring of name or username. For example, "ali"
     * matches name "Alice" or username "malik". An empty query matches everyone, and then the full
     * items list is submitted in place of the filtered copy.
     */
    fun filterItems(searchItem:String)
    {
        val filteredList = mutableListOf<Employee>()
        items.forEach { employee ->
            if (employee.name.lowercase().contains(searchItem.lowercase()) ||
                employee.username.lowercase().contains(searchItem.lowercase())){
                filteredList.add(employee)
            }
        }

        adapter.submitList(filteredList)
        if (searchItem.isEmpty()) {
            adapter.submitList(items)
        }
    }

    private fun setupUI() {
        binding.rvSr.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSr.adapter = adapter
    }

    private fun setupObserver() {

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.coWorkRequestList.collect { state ->
                    when (state) {
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }
                        is RequestState.Success -> {
                            // The employee list sits two levels inside the Success payload.
                            val list = state.data.data.lists
                            if(list.isEmpty()){
                                // The cache is still cleared below, so an empty result also
                                // empties the visible list.
                                toastyInfo("No Request Found")
                            }
                            // Refills the same list object in place, so filterItems always sees
                            // the latest full result.
                            items.clear()
                            items.addAll(list.toMutableList())
                            adapter.submitList(items)
                            progressDialog.dismiss()
                        }
                        else -> {}
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.coWorkApproveOrReject.collect {
                    when(it)
                    {
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }
                        is RequestState.Success -> {
                            toastySuccess(getString(R.string.operation_successful))
                            progressDialog.dismiss()
                            // A successful approval or rejection leaves the screen rather than
                            // reloading the list.
                            findNavController().popBackStack()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun fetchData() {
        // The result comes back through coWorkRequestList, which setupObserver collects.
        viewModel.fetchRequestList()
    }

}
