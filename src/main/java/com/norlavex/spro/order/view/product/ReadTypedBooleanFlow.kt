/*
 * Works like the plain Boolean flow, except that its collector decodes each upstream value as JSON
 * text before falling back to the default.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadTypedBooleanFlow(
    private val upstream: Flow<Any?>,
    private val default: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReadTypedBooleanFlowCollector(collector, default))
    }
}
