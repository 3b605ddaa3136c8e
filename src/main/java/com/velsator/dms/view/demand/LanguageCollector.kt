/*
 * Reacts to each language value from a flow by switching the fragment's locale and then rebinding
 * its list rows.
 */
package com.velsator.dms.view.demand

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

/** Applies each emitted language code to the context and refreshes the adapter rows. */
private class LanguageCollector(
    private val fragment: DealerDemandFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // requireContext throws if the fragment is detached when a value arrives.
        changeLanguage(fragment.requireContext(), value)
        fragment.adapter.notifyDataSetChanged()
    }
}
