/*
 * Applies each emitted language to the fragment's context first, then has the fragment refresh its
 * views for that locale.
 */
package com.velsator.search.view

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageFlowCollector(
    private val fragment: AroundMeMainFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        fragment.requireContext().changeLanguage(value)
        fragment.updateViewsForLocale()
    }
}
