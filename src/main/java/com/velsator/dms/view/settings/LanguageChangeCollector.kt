/*
 * Collects language codes for SettingsFragment, applying each one to the fragment's context and
 * then refreshing its labels.
 */
package com.velsator.dms.view.settings

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageChangeCollector(
    private val fragment: SettingsFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {

        val context = fragment.requireContext()


        context.changeLanguage(value)

        fragment.updateViewsForLocale()
    }
}
