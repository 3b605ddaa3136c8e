/*
 * Builds one checkable Material chip per filter option inside the given ChipGroup, keeps each chip
 * in a map keyed by its FilterType and reports the chosen filter through onFilterSelected. Single
 * selection is kept by hand: when a chip becomes checked, its listener unchecks every other chip
 * in the map and then fires the callback. Calls from outside only check a chip, so the same
 * listener path and callback run as for a tap.
 */
package com.velsator.visitor_request.presentation.reports

import android.content.Context
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.velsator.visitor_request.R

class FilterChipsManager(
    private val context: Context,
    private val chipGroup: ChipGroup,
    private val onFilterSelected: (FilterType) -> Unit
) {

    /**
     * THIS_MONTH has no chip, so selectFilter(THIS_MONTH) does nothing.
     */
    enum class FilterType {
        ALL,
        TODAY,
        THIS_WEEK,
        NEXT_WEEK,
        THIS_MONTH,
        WITH_SPECIAL_REQUIREMENTS,
        PENDING,
        COMPLETED,
        WITH_HOST_USER
    }

    /**
     * This must be declared above the init block, because property initializers and init blocks
     * run in source order and setup writes into this map.
     */
    private val filterChips = mutableMapOf<FilterType, Chip>()

    init {
        setupFilterChips()
    }

    private fun setupFilterChips() {
        val filters = listOf(
            FilterType.ALL to "All",
            FilterType.TODAY to "Today",
            FilterType.THIS_WEEK to "Last 7 Days",
            FilterType.NEXT_WEEK to "Next 7 Days",
            FilterType.WITH_HOST_USER to "For Others",
            FilterType.WITH_SPECIAL_REQUIREMENTS to "Special Req.",
            FilterType.PENDING to "Pending",
            FilterType.COMPLETED to "Completed"
        )

        // Chips are added in list order, so the list order is the on-screen order.
        filters.forEach { (filterType, label) ->
            val chip = createFilterChip(label, filterType)
            filterChips[filterType] = chip
            chipGroup.addView(chip)
        }

        // Set default selection to "All"
        filterChips[FilterType.ALL]?.isChecked = true
    }

    private fun createFilterChip(label: String, filterType: FilterType): Chip {
        return Chip(context).apply {
            text = label
            isCheckable = true
            setChipBackgroundColorResource(R.color.chip_background_selector)
            setTextColor(context.getColorStateList(R.color.chip_text_selector))
            // Only a change to checked runs this code. Unchecking other chips fires their
            // listeners with false, which do nothing. Checking a chip that is already checked
            // changes nothing and fires no callback.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Uncheck all other chips
                    filterChips.values.forEach { otherChip ->
                        if (otherChip != this) {
                            otherChip.isChecked = false
                        }
                    }
                    onFilterSelected(filterType)
                }
            }
        }
    }

    fun selectFilter(filterType: FilterType) {
        filterChips[filterType]?.isChecked = true
    }

    fun clearFilters() {
        filterChips[FilterType.ALL]?.isChecked = true
    }
}
