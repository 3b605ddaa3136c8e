/*
 * Wraps an upstream flow so that every collection passes its values through a new
 * StringAsDoubleCollector, which emits Booleans to the caller.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringAsDoubleFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StringAsDoubleCollector(collector, defaultValue))
    }
}
