/*
 * On each filter state, this re-filters through the view model and highlights the matching
 * control; a non-empty tag takes precedence over category, and a state with both empty does
 * nothing.
 */
package com.velsator.order.presentation.view

internal suspend fun OrderProductsFragment.collectFilterState() {
    viewModel.filterState.collect { state ->
        val tag = state.tag
        val category = state.category
        if (!tag.isEmpty() || !category.isEmpty()) {
            if (tag.isNotEmpty()) {
                viewModel.filterByCategory(tag = tag)
                updateSelection(filterButtons[tag]!!)
            } else {
                viewModel.filterByCategory(category = category)
                // Other categories share the binding.category control.
                if (category == "msp" || category == "offer") {
                    filterButtons[category]?.let { updateSelection(it) }
                } else {
                    updateSelection(binding.category)
                }
            }
        }
    }
}
