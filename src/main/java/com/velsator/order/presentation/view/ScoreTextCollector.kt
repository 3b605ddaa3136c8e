/*
 * Writes each score string from the flow into the score button's text.
 */
package com.velsator.order.presentation.view

import kotlinx.coroutines.flow.FlowCollector

internal class ScoreTextCollector(private val fragment: OutletTypeTabFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null value shows as the text "null".
        fragment.binding.scoreFab.text = value.toString()
    }
}
