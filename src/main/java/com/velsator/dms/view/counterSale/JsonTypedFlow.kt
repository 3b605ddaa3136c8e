/*
 * Presents any upstream flow as Flow<String>, routing each new collection through a fresh
 * JsonTypedCollector that carries the fallback.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JsonTypedFlow(private val flow: Flow<*>, private val fallback: Any) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(JsonTypedCollector(collector, fallback))
    }
}
