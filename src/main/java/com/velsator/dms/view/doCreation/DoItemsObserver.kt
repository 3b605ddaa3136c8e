/*
 * Recomputes totals for each selected-items list; collectLatest cancels an unfinished calculation
 * when newer items arrive.
 */
package com.velsator.dms.view.doCreation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CreateDealerOrderFragment.observeDoItems() {
    viewModel.selectedDoItems.collectLatest {
        this.calculateDisAndPrepareTotal(it.toMutableList())
    }
}
