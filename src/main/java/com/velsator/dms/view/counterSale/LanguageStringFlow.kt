/*
 * Exposes an untyped source as a String flow by collecting it through a new
 * LanguageStringCollector, so non-String values become the default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageStringFlow(
    private val source: Flow<Any?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(LanguageStringCollector(collector, default))
    }
}
