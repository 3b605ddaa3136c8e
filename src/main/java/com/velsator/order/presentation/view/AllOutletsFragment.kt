/*
 * Shows buttons that filter outlets by status and watches the activity-shared order view model's
 * outlet request state. It shows a progress dialog while loading, closes it on success or error,
 * and toasts errors. Button checks store a numeric filter in currentFilter, and each new success
 * is filtered by that value. isInitialized gates one-time setup per view.
 */
package com.velsator.order.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.log
import com.velsator.core.utils.toastyError
import com.velsator.order.R
import com.velsator.order.databinding.FragmentAllOutletsBinding
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllOutletsFragment : Fragment(R.layout.fragment_all_outlets) {

    private val binding by viewBinding(FragmentAllOutletsBinding::bind)
    /**
     * Built on first use, so requireContext runs only after the fragment is attached, and one
     * dialog instance is reused across loading cycles.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }
    /**
     * Scoped to the host activity, so other fragments there share the same outlet state.
     */
    private val viewModel: OrderViewModel by activityViewModels()
    
    /**
     * Set after setup in onViewCreated and cleared in onDestroyView, so each new view gets its
     * labels and listener exactly once.
     */
    private var isInitialized = false
    private var currentFilter = 0 // 0: All, 1: Active, 2: Visited

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isInitialized) {
            initViews()
            setupButtonGroup()
            isInitialized = true
        }

        // Runs on every view creation, outside the guard, because the collection is bound to the
        // view lifecycle and ends with the view.
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isInitialized = false
    }

    private fun initViews() {
        log("AllOutletsFragment initialized")
    }

    private fun setupButtonGroup() {
        // Set button text
        binding.button1.text = "All Outlets"
        binding.button2.text = "Active"
        binding.button3.text = "Visited"
        
        
        // Add button group listener
        binding.buttonGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                // Only check events reach here, so unchecking leaves currentFilter unchanged.
                // Example: checking button3 sets currentFilter to 2 and filters with "visited".
                when (checkedId) {
                    R.id.button1 -> {
                        currentFilter = 0 // All Outlets
                        filterOutlets("all")
                        binding.button1.isChecked = false
                    }
                    R.id.button2 -> {
                        currentFilter = 1 // Active
                        filterOutlets("active")
                    }
                    R.id.button3 -> {
                        currentFilter = 2 // Visited
                        filterOutlets("visited")
                    }
                }
            }
        }
    }

    private fun filterOutlets(filter: String) {
        // Reads the latest value once instead of collecting; for Idle, Loading or Error nothing is
        // filtered.
        val currentState = viewModel.getOutletsWithUpdatedState().value
        if (currentState is RequestState.Success) {
            val outlets = currentState.data
            if (outlets != null) {
                // Filtering runs on the Default dispatcher, off the main thread, and status
                // matching is exact and case-sensitive.
                lifecycleScope.launch(Dispatchers.Default) {
                    val filteredList = when (filter) {
                        "all" -> outlets
                        "active" -> outlets.filter { it.status == "Active" }
                        "visited" -> outlets.filter { it.status == "Visited" }
                        else -> outlets
                    }
                    
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // emissions aren't handled while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getOutletsWithUpdatedState().collect { requestState ->
                    when (requestState) {
                        is RequestState.Idle -> Unit
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // Handle successful data fetch
                            requestState.data.log("Outlet_List")
                            // Same mapping as the buttons: 0 keeps all, 1 keeps "Active", 2 keeps
                            // "Visited", and any other value keeps the full list.
                            val filteredList = when (currentFilter) {
                                0 -> requestState.data
                                1 -> requestState.data.filter { it.status == "Active" }
                                2 -> requestState.data.filter { it.status == "Visited" }
                                else -> requestState.data
                            }
                        }
                        is RequestState.Error -> {
                            // Error also dismisses the dialog, so a failed load after Loading
                            // doesn't leave it showing.
                            progressDialog.dismiss()
                            toastyError(requestState.error)
                        }
                    }
                }
            }
        }
    }
}
