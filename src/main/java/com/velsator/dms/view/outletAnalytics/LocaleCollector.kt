/*
 * Applies each emitted language value to the fragment's context, then has the fragment refresh its
 * views.
 */
package com.velsator.dms.view.outletAnalytics

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Простой коллектор, который применяет новую локаль и вызывает обновление UI.
 */
class LocaleCollector(private val fragment: OutletAnalitycsFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        changeLanguage(fragment.requireContext(), value)
        fragment.updateViewsForLocale()
    }
}
