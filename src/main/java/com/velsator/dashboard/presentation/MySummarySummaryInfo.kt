/*
 * Fills the summary section from a SummaryInfo. Attendance times, day counts and day progress bars
 * come from the administrator summary, and non-zero notes go to the progress adapter. The shop
 * count and strike rate come from the order summary, and the day rows go to the day adapter. The
 * veil is lifted last, once every view is filled.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.utils.getPercentage
import com.velsator.core.utils.toStringLocale
import com.velsator.core.utils.animation.setAnimateProgress
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentSummaryBinding
import com.velsator.dashboard.domain.model.SummaryInfo
import com.velsator.dashboard.presentation.adapter.ProgressAdapter

internal fun MySummaryFragment.showSummaryInfo(binding: FragmentSummaryBinding, info: SummaryInfo) {
    info.administratorSummery.apply {
        binding.timeAvgStart.text = timeAttendAvg
        binding.timeFirstOrder.text = timeFirstOrderAvg
        binding.timeLastOrder.text = timeLastOrderAvg
        binding.dayPresent.text = dayPresent
        binding.dayIOM.text = dayIOM
        binding.dayLeave.text = dayLeave
        binding.dayForceLeave.text = dayForceLeave
        // Each bar animates to its day count as a percentage of totalDays.
        binding.progPresentDay.setAnimateProgress(getPercentage(dayPresent, totalDays))
        binding.progIOMDay.setAnimateProgress(getPercentage(dayIOM, totalDays))
        binding.progLeaveDay.setAnimateProgress(getPercentage(dayLeave, totalDays))
        binding.progAbsentDay.setAnimateProgress(getPercentage(dayForceLeave, totalDays))
    }
    // The note card and title become visible only when there is at least one note, but the notes
    // are still submitted below in every case.
    if (!info.noteSummery.isNullOrEmpty()) {
        info.noteSummery.toList()
        binding.noteCard.visible()
        binding.noteTitle.visible()
    }
    // The total passed here is always 5, because 5 is below the cap of 100.
    ProgressAdapter.setTotal(5.coerceAtMost(100))
    // Notes whose value is 0 are left out of the list.
    progressAdapter.submitList(info.noteSummery.filter { it.value != 0 })
    binding.numOfShop.text = info.orderSummery.totalOutlet.toStringLocale()
    // An empty strike rate is shown as "0".
    binding.strikeRate.text = info.orderSummery.strikeRate.ifEmpty { "0" }
    daySummaryAdapter.submitList(info.daysSummery)
    binding.veilLayout.unVeil()
}
