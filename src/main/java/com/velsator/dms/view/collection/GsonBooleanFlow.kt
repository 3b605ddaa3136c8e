/*
 * Adapts an upstream of JSON text into Booleans by handing each value to a Gson-based collector on
 * every collect.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanFlow(
    private val upstream: Flow<Any?>,
    private val fallback: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(GsonBooleanCollector(collector, fallback))
    }
}
