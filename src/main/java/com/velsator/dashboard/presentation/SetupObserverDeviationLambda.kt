/*
 * Fills the journey-plan deviation card on the summary screen from a JourneyPlanDeviation, as a
 * suspend function object called with a coroutine scope. The card is always made visible, but its
 * contents are set only when the nested deviation data is present. The current and last month
 * totals are compared to pick the arrow icon and tint. The growth text and the raw month-to-date
 * and last-month values are then written into the binding.
 */
package com.velsator.dashboard.presentation

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.velsator.core.utils.getColor
import com.velsator.core.utils.getGrowthTxt
import com.velsator.core.utils.orZero
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentSummaryBinding
import com.velsator.dashboard.domain.model.JourneyPlanDeviation
import kotlinx.coroutines.CoroutineScope

/**
 * The fragment supplies the context and colours, so invoke must run while it is attached;
 * requireContext throws otherwise.
 */
internal class SetupObserverDeviationLambda(
    private val binding: FragmentSummaryBinding,
    private val fragment: MySummaryFragment
):  suspend (CoroutineScope, JourneyPlanDeviation) -> Unit{
    override suspend fun invoke(
        scope: CoroutineScope,
        deviation: JourneyPlanDeviation
    ) {
        with(binding){
            // Shown before the null check, so a null journeyPlanDeviation leaves the card visible
            // with whatever text it already held.
            cardViewJourneyPlanDeviation.visible()
            deviation.journeyPlanDeviation?.let { journeyPlanDeviationData ->
                // Up arrow in green when this month exceeds last month, otherwise down arrow in red
                if (
                    journeyPlanDeviationData.lastMonthTotalAmount.orZero() <
                    journeyPlanDeviationData.currentMonthTotalAmount.orZero()
                ) {
                    binding.deviationPercentage.icon = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        com.velsator.core.R.drawable.ic_arrow_up_big
                    )
                    binding.deviationPercentage.iconTint = ColorStateList.valueOf(
                        fragment.getColor(com.velsator.core.R.color.core_green)
                    )
                } else {
                    // Equal totals land here as well, so last 5 and current 5 show a red down
                    // arrow; null totals count as zero on both sides.
                    binding.deviationPercentage.icon = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        com.velsator.core.R.drawable.ic_arrow_down_big
                    )
                    binding.deviationPercentage.iconTint = ColorStateList.valueOf(
                        fragment.getColor(com.velsator.core.R.color.core_red)
                    )
                }
                // Null when the current total is null; otherwise growth is measured against last
                // month, with a null last month treated as zero.
                binding.deviationPercentage.text =
                    journeyPlanDeviationData.currentMonthTotalAmount?.let {
                        it.getGrowthTxt(
                            journeyPlanDeviationData.lastMonthTotalAmount.orZero()
                        )
                    }
                // A null total is written here as zero.
                binding.deviationMTD.text =
                    journeyPlanDeviationData.currentMonthTotalAmount.orZero().toString()
                binding.deviationLMTD.text =
                    journeyPlanDeviationData.lastMonthTotalAmount.orZero().toString()
            }
        }
    }
}
