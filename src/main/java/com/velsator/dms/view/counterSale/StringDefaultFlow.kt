/*
 * Turns an untyped source flow into a Flow<String> by wrapping each collector in
 * StringDefaultCollector, running only when collected.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringDefaultFlow(
    private val source: Flow<Any?>,
    private val defaultValue: Any?
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringDefaultCollector(collector as FlowCollector<Any?>, defaultValue))
    }
}
