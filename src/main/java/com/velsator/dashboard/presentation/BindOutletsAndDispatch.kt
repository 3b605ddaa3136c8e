/*
 * Reveals the outlet and dispatch cards and sizes each outlet flex section to that user's share of
 * all outlets. It then hands both lists to the fragment's adapters and hides their loading and
 * empty-state views.
 */
package com.velsator.dashboard.presentation

import com.google.android.flexbox.FlexboxLayout
import com.velsator.core.utils.gone
import com.velsator.core.utils.getPercentageFloat
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentMTDBinding
import com.velsator.dashboard.domain.model.DashboardExtended

internal fun bindOutletsAndDispatch(
    binding: FragmentMTDBinding,
    fragment: TeamDashboardFragment,
    extended: DashboardExtended,
    sections: List<FlexboxLayout.LayoutParams>
) {
    binding.cardViewOutlets.visible()
    binding.cardUserWiseDispatch.visible()

    // Size each outlet section by its share of the total outlet count
    extended.userOutlets.forEachIndexed { index, userOutletDetail ->
        val percent =
            (userOutletDetail.outlet.getPercentageFloat(
                fragment.viewModel.dashboardInfo.value?.visitSummery?.totalOutlet
                    ?: 0
            ))
        // flexBasisPercent takes a fraction, so the percent is divided by 100; for example, 12.5
        // becomes 0.125. Users without a matching section are skipped.
        sections.getOrNull(index)?.flexBasisPercent = (percent / 100).toFloat()
    }
    // Changing layout params in place does not trigger a relayout by itself, so this call makes
    // the new bases take effect.
    binding.outletFlexboxLayout.requestLayout()
    fragment.adapterOutlet.submitList(extended.userOutlets)
    fragment.adapterDispatch.submitList(extended.userSummery)
    binding.loadingOutlet.gone()
    binding.loadingDispatch.gone()
    binding.noDataOutlet.gone()
    binding.noDataDispatch.gone()
}
