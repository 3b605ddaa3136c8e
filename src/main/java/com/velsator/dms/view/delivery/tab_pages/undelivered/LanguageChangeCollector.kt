/*
 * Applies each emitted language string to the fragment's context, then has the fragment refresh
 * its views. Because the refresh runs second, it sees the changed language.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.velsator.core.utils.changeLanguage

import kotlinx.coroutines.flow.FlowCollector

internal class LanguageChangeCollector(private val fragment: com.velsator.dms.view.delivery.tab_pages.undelivered.UndeliveredListDmsFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
    changeLanguage(fragment.requireContext(), value)
    fragment.updateViewsForLocale()
    }
}
