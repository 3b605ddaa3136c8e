/*
 * Applies each emitted language code to the fragment's context, when it has one, then asks the
 * fragment to refresh.
 */
package com.norlavex.spro.order.view.route

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageCollector(private val fragment: RouteSelectionFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.context?.let { changeLanguage(it, value) }
        this.fragment.updateLanguage()
    }
}
