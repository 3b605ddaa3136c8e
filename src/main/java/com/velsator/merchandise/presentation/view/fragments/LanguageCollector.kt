/*
 * Applies each emitted language value by switching the fragment's context to it, then having the
 * fragment refresh its views for the new locale.
 */
package com.velsator.merchandise.presentation.view.fragments

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageCollector(
    private val fragment: MerchandiseSurveyFragment
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val context = fragment.requireContext()
        changeLanguage(context, value)
        fragment.updateViewsForLocale()
    }

}
