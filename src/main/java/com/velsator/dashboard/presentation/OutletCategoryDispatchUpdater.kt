/*
 * Shows the outlet category dispatch card and hands its summary rows to the fragment's adapter,
 * logging the rows as JSON on the way; the fragment must have created that adapter before update
 * runs.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.log
import com.velsator.core.utils.toJson
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentMTDBinding
import com.velsator.dashboard.domain.model.OutletCategoryWiseDispatch

/**
 * Handles outlet category dispatch data binding logic.
 */
class OutletCategoryDispatchUpdater(
    private val binding: FragmentMTDBinding,
    private val fragment: TeamDashboardFragment
) {
    
    fun update(outletCatWiseDispatch: OutletCategoryWiseDispatch) {
        // On an empty summary nothing is touched, so the card, loading and no-data views keep
        // their earlier state.
        if(outletCatWiseDispatch.outletCategorySummary.isNotEmpty()){
            visible(binding.cardOutletCategoryWiseDispatch)
            toJson(outletCatWiseDispatch.outletCategorySummary).loge("outletCategoryWiseDispatch")
            fragment.adapterOutletCategoryWiseDispatch.submitList(outletCatWiseDispatch.outletCategorySummary)
            "resultState outletCategoryWiseDispatch data collection".log("resultState")
            gone(binding.loadingOutletCategoryDispatch)
            gone(binding.noDataOutletCategoryWiseDispatch)
        }
    }
}
