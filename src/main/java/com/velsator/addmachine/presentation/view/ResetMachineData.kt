/*
 * Clears the machine list by submitting an empty page stream to the adapter, then switches
 * visibility at once, without the fade animations that submitMachineData uses.
 */
package com.velsator.addmachine.presentation.view

import androidx.paging.PagingData
import com.velsator.addmachine.databinding.FragmentAddMachineHomeBinding
import com.velsator.core.utils.gone
import com.velsator.core.utils.show

/**
 * Resets the adapter and UI.
 *
 * First submits [PagingData.empty] to clear the adapter, then updates the visibility of RecyclerView and empty state.
 *
 * @param binding The binding of the [AddMachineHomeFragment].
 */
internal suspend fun AddMachineHomeFragment.resetMachineData(
    binding: FragmentAddMachineHomeBinding,
) {
    adapter.submitData(PagingData.empty())
    // This is the same branching as submitMachineData, applied to the binding passed in: a
    // positive count keeps the list, otherwise the empty-state view is shown.
    if (adapter.itemCount > 0) {
        binding.rvMachine.show()
        binding.noDataFound.gone()
    } else {
        binding.rvMachine.gone()
        binding.noDataFound.show()
    }
}
