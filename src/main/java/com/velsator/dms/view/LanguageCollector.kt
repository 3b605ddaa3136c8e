/*
 * Collects language codes and, for each one, applies it to the fragment's context, then refreshes
 * locale-dependent views and the spinner selection.
 */
package com.velsator.dms.view

import com.velsator.core.utils.changeLanguage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageCollector(
    private val fragment: DmsLiteHomeFragment,
    private val isFirstCollection: Ref.BooleanRef
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        changeLanguage(fragment.requireContext(), value)
        fragment.updateViewsForLocale()
        fragment.updateLanguageSpinnerSelection(value)

        // The flag is a shared Ref, so clearing it here is seen by its creator; the listener is
        // attached once, after the first value only.
        if (isFirstCollection.element) {
            isFirstCollection.element = false
            fragment.initLanguageSpinnerListener()
        }
    }
}
