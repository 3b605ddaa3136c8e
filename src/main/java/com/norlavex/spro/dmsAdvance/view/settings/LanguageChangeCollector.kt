/*
 * Receives language codes from a flow and, for each one, applies it to the fragment's context and
 * then refreshes the fragment's views for the new locale.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for language changes
 */
class LanguageChangeCollector(
    private val fragment: DmsSettingsFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // requireContext throws if the fragment is not attached, and that exception ends
        // collection of the flow.
        val context = fragment.requireContext()
        com.velsator.core.utils.changeLanguage(context, value)
        fragment.updateViewsForLocale()
    }
}
