/*
 * For each emitted language value, applies it to the fragment's context first and only then
 * refreshes the fragment's views, so they pick up the new locale.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

class LocaleChangeCollector(private val fragment: DmsCatWiseShopFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // requireContext throws when the fragment is not attached.
        val context = fragment.requireContext()
        changeLanguage(context, value)
        fragment.updateViewsForLocale()
    }
}
