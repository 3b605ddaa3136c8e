/*
 * Shows the outlet category dispatch card and passes its summary list to the fragment's adapter.
 * The list is first logged as JSON under the outletCategoryWiseDispatch tag, and the loading and
 * no-data views are hidden afterwards.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentSummaryBinding
import com.velsator.dashboard.domain.model.OutletCategoryWiseDispatch

internal fun MySummaryFragment.showOutletCategoryDispatch(
    binding: FragmentSummaryBinding,
    dispatch: OutletCategoryWiseDispatch,
) {
    binding.cardOutletCategoryWiseDispatch.visible()
    loge(dispatch.outletCategorySummary.toJson(), "outletCategoryWiseDispatch")
    adapterOutletCategoryWiseDispatch.submitList(dispatch.outletCategorySummary)
    binding.loadingOutletCategoryDispatch.gone()
    binding.noDataOutletCategoryWiseDispatch.gone()
}
