/*
 * Turns a String flow into the output of StringDoubleCollector, collecting the source again each
 * time this flow is collected.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlowAsDoubleStrings(
    private val source: Flow<String>,
    private val fallback: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringDoubleCollector(collector, fallback))
    }
}
