/*
 * Mirrors the assigned-user list in the header: an empty list hides the icon and restores the
 * default label, otherwise the icon shows with a count.
 */
package com.velsator.work_note.view

import android.view.View

import com.velsator.work_note.model.AroundUserResponseDto

import kotlinx.coroutines.flow.FlowCollector

private class DistributorFragmentAssignedCollector(
    private val fragment: DistributorFragment
) : FlowCollector<List<AroundUserResponseDto.Data>> {
    override suspend fun emit(value: List<AroundUserResponseDto.Data>) {
        if (value.isEmpty()) {
            fragment.binding.iconToShowAssignedUser.visibility = View.GONE
            fragment.binding.txtAssignedBy.text = "Assigned By"
        } else {
            fragment.binding.iconToShowAssignedUser.visibility = View.VISIBLE
            // Singular only for exactly one: a list of 1 gives "1 user assigned", a list of 3
            // gives "3 users assigned".
            fragment.binding.txtAssignedBy.text =
                "${value.size}${if (value.size == 1) " user assigned" else " users assigned"}"
        }
    }
}
