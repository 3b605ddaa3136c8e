/*
 * Presents a nullable Long flow as a Boolean flow, so null elements reach the
 * LongToBooleanCollector built fresh for each collect call.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongToBooleanFlow(private val upstream: Flow<Long?>, private val fallback: Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LongToBooleanCollector(collector, fallback))
    }

}
