/*
 * Applies each emitted language value to the fragment's context, then has the fragment refresh its
 * views for that locale.
 */
package com.velsator.dms.view.counterSale

import com.velsator.core.utils.changeLanguage

import kotlinx.coroutines.flow.FlowCollector

internal class OutletLanguageChangeCollector(
    private val fragment: CounterSaleOutletFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // requireContext throws if the fragment is detached, so collect only while it is attached.
        changeLanguage(fragment.requireContext(), value)
        fragment.updateViewsForLocale()
    }
}
