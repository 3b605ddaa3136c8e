/*
 * Reacts to one request result, paired with an integer code that names the dashboard section it
 * belongs to. It first sets the veil placeholders, then on an error swaps that section's loader
 * for its no-data view, and when the error type is Restricted hides the section's whole card. The
 * fragment's isSecondApiCalled flag carries state across calls.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.gone
import com.velsator.core.utils.log
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentMTDBinding

suspend fun TeamDashboardFragment.handleResultState(
    viewBinding: FragmentMTDBinding,
    resultState: Pair<RequestState<Any>, Int>
) {
    val (state, code) = resultState
    log(state, "resultState:: state:")
    log(code, "resultState:: code:")
    viewBinding.veilLayout.unVeil()
    // Only code 0 arriving before any other code keeps the category list veiled; the first other
    // code sets the flag, after which a later code 0 unveils it too.
    if (code == 0 && !isSecondApiCalled)
        viewBinding.categoryRV.veil()
    else {
        isSecondApiCalled = true
        viewBinding.categoryRV.unVeil()
    }
    if (state is RequestState.Error) {
        if (code == 1) binding.progressCategory.gone()

        if (code == 0 || code == 6) {
            viewBinding.loadingDemandVsSales.gone()
            viewBinding.noDataDemandVsSales.visible()
        }
        if (code == 12) {
            binding.loadingNDReport.gone()
            binding.ndReportHeader.gone()
            binding.noDataNDReport.visible()
            binding.titleNDReport.text = "ND Report"
        }

        if (code == 5) {
            viewBinding.loadingOutlet.gone()
            viewBinding.loadingDispatch.gone()
            viewBinding.noDataOutlet.visible()
            viewBinding.noDataDispatch.visible()
        }
        // Code 13 is also handled in the Restricted block below, so a restricted error both swaps
        // its loader and hides its card.
        if (code == 13) {
            viewBinding.loadingOutletCategoryDispatch.gone()
            viewBinding.noDataOutletCategoryWiseDispatch.visible()
        }
        if (state.errorType == ErrorType.Restricted) {
            when (code) {
                1 -> binding.cardViewCategory.gone()
                10 -> binding.cardViewJourneyPlanDeviation.gone()
                13 -> viewBinding.cardOutletCategoryWiseDispatch.gone()
                5 -> {
                    viewBinding.cardViewOutlets.gone()
                    viewBinding.cardUserWiseDispatch.gone()
                }

                6 -> binding.cardViewDemandVsSales.gone()
                12 -> binding.cardViewNDReport.gone()

                else ->Unit
            }
        }
    }
}
