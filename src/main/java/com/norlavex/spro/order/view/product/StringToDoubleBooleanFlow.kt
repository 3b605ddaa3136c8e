/*
 * Presents a String flow as a Boolean flow, routing each string through a
 * StringToDoubleBooleanCollector created anew for every collect call.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleBooleanFlow(private val upstream: Flow<String>, private val fallback: Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StringToDoubleBooleanCollector(collector, fallback))
    }

}
