/*
 * Hands a page stream of machines to the fragment's adapter, then fades in either the machine list
 * or the empty-state view and fades the other out.
 */
package com.velsator.addmachine.presentation.view

import androidx.paging.PagingData
import com.velsator.addmachine.domain.response_model.MachinesResponse
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Submits paging data to the adapter and updates UI visibility.
 *
 * If the list is not empty, show recycler view and hide the 'No Data Found' view.
 * Otherwise, it hides the recycler view and shows the 'No Data Found' view.
 *
 * @param data The paginated machine data to be submitted to the adapter.
 */
internal suspend fun AddMachineHomeFragment.submitMachineData(data: PagingData<MachinesResponse.Machine>) = coroutineScope {
    launch { adapter.submitData(data) }
    // The check reads the adapter's item count each time its pages update; any positive count
    // shows the list, and a count of zero shows the empty-state view.
    adapter.onPagesUpdatedFlow.collect {
        if (adapter.itemCount > 0) {
            binding.rvMachine.showWithFadeInAnimation()
            binding.noDataFound.hideWithFadeOutAnimation()
        } else {
            binding.rvMachine.hideWithFadeOutAnimation()
            binding.noDataFound.showWithFadeInAnimation()
        }
    }
}
