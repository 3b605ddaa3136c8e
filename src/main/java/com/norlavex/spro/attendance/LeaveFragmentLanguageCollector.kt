/*
 * Forwards every language string that a flow emits to changeLanguage on the fragment's context.
 */
package com.norlavex.spro.attendance

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

internal class LeaveFragmentLanguageCollector(
    private val fragment: LeaveFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // A detached fragment has a null context, so the value is silently dropped.
        fragment.context?.changeLanguage(value)
    }
}
