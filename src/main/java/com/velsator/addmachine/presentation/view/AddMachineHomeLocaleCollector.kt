/*
 * Reacts to each emitted locale string by switching the fragment context's language and then
 * asking the fragment to refresh its locale-dependent views.
 */
package com.velsator.addmachine.presentation.view

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects locale change events and updates the UI accordingly.
 *
 * When the locale changes, this collector triggers:
 * - `changeLanguage()` on the fragment's context.
 * - `updateViewsForLocale()` in the fragment to refresh translatable views.
 */
internal class AddMachineHomeLocaleCollector(
    private val fragment: AddMachineHomeFragment,
) : FlowCollector<String> {

    override suspend fun emit(locale: String) {
        // requireContext throws if the fragment is not attached, so locales must only arrive while
        // it is attached.
        val context = fragment.requireContext()
        context.changeLanguage(locale)
        fragment.updateViewsForLocale()
    }

}
