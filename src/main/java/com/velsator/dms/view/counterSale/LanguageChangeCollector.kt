/*
 * Applies each emitted language code to the fragment's context, then redraws the adapter so the
 * visible rows follow it.
 */
package com.velsator.dms.view.counterSale

import com.velsator.core.utils.changeLanguage

import kotlinx.coroutines.flow.FlowCollector

internal class LanguageChangeCollector(
    private val fragment: CounterSaleOrderDialogFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Throws if the fragment is detached when a value arrives.
        val context = fragment.requireContext()
        changeLanguage(context, value)
        fragment.adapter.notifyDataSetChanged()
    }
}
