/*
 * Shows the journey plan deviation card, comparing the current month's total amount with last
 * month's: an arrow icon and its tint mark the direction, a growth text goes on the same button,
 * and the two raw amounts fill their labels. The card is made visible even when the nested
 * deviation is null, and in that case its contents are left as they were.
 */
package com.velsator.dashboard.presentation

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.velsator.core.utils.getColor
import com.velsator.core.utils.getGrowthTxt
import com.velsator.core.utils.orZero
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentMTDBinding
import com.velsator.dashboard.domain.model.JourneyPlanDeviation

internal fun bindDeviation(
    binding: FragmentMTDBinding,
    fragment: TeamDashboardFragment,
    deviation: JourneyPlanDeviation
) {
    binding.cardViewJourneyPlanDeviation.visible()
    deviation.journeyPlanDeviation?.apply {
        // Only a strict increase gets the green up arrow; equal amounts, such as 100 against 100,
        // fall through to the red down arrow.
        if (lastMonthTotalAmount.orZero() < currentMonthTotalAmount.orZero()) {
            binding.deviationPercentage.icon =
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    com.velsator.core.R.drawable.ic_arrow_up_big
                )
            binding.deviationPercentage.iconTint =
                ColorStateList.valueOf(fragment.getColor(com.velsator.core.R.color.core_green))
        } else {
            binding.deviationPercentage.icon =
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    com.velsator.core.R.drawable.ic_arrow_down_big
                )
            binding.deviationPercentage.iconTint =
                ColorStateList.valueOf(fragment.getColor(com.velsator.core.R.color.core_red))
        }
        // Growth is computed from the current amount against last month's, and a null current
        // amount sets the text to null.
        binding.deviationPercentage.text =
            currentMonthTotalAmount?.let {
                it.getGrowthTxt(
                    lastMonthTotalAmount.orZero()
                )
            }
        binding.deviationMTD.text = currentMonthTotalAmount?.toString().orEmpty()
        binding.deviationLMTD.text = lastMonthTotalAmount?.toString().orEmpty()
    }
}
