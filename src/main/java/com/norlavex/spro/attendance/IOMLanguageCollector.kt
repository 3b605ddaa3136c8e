/*
 * Applies each emitted language value to the fragment's context, skipping it while the fragment
 * has no context.
 */
package com.norlavex.spro.attendance

import com.velsator.core.utils.changeLanguage

import kotlinx.coroutines.flow.FlowCollector

class IOMLanguageCollector(private val fragment: IOMFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.context?.changeLanguage(value)
    }
}
