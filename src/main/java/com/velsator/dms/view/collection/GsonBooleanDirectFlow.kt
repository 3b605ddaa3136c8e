/*
 * Feeds upstream JSON strings to a collector that decodes them to Booleans, once per downstream
 * collect.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanDirectFlow(
    private val upstream: Flow<Any?>,
    private val fallback: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(GsonBooleanDirectCollector(collector, fallback))
    }
}
