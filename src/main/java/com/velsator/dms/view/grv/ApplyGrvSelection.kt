/*
 * Handles a select-all toggle over the GRV rows already loaded in the adapter. It rewrites each
 * row's isSelected flag, stores the result as the view model's selection, resubmits it as static
 * paging data and shows the selected count.
 */
package com.velsator.dms.view.grv

import androidx.paging.PagingData

/**
 * File         : ApplyGrvSelection.kt
 * Purpose      : Applies toggle-all GRV selection rules for loaded paging items.
 * Dependencies : PagingData snapshot and GRV adapter/view model from GrvFragment.
 * Platform / OS: Android (Kotlin)
 */
internal suspend fun GrvFragment.applyGrvSelection(isChecked: Boolean) {
    val currentItems = adapter.snapshot().items

    if (!isChecked) {
        val allUnchecked = currentItems.map { it.copy(isSelected = false) }
        viewModel.selectedGrv = allUnchecked.toMutableList()
        adapter.submitData(PagingData.from(allUnchecked))
        binding.tvSelectedCount.text = "0"
        return
    }

    // Only the first 50 items are selected when checking all
    val updated = currentItems.mapIndexed { index, item ->
        if (index < 50) item.copy(isSelected = true) else item.copy(isSelected = false)
    }

    // For example, with 80 loaded rows, indices 0 to 49 become selected and the rest are cleared,
    // so the count reads 50. With fewer than 50 rows, all of them are selected.
    viewModel.selectedGrv = updated.toMutableList()
    adapter.submitData(PagingData.from(updated))
    binding.tvSelectedCount.text = updated.count { it.isSelected }.toString()
}
