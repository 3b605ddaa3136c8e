/*
 * Presents a String flow as a Boolean flow; nothing runs upstream until a downstream collector
 * calls collect, which then routes every string through a StringToBooleanCollector.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringToBooleanFlow(private val upstream: Flow<String>, private val fallback: Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StringToBooleanCollector(collector, fallback))
    }

}
