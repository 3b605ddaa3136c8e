/*
 * Turns an untyped upstream flow into a Boolean flow; each collect call wraps its downstream
 * collector in a fresh converting collector.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanOrDefaultFlow(
    private val upstream: Flow<Any?>,
    private val fallback: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Conversion happens inside this collector, so every collection restarts the upstream.
        upstream.collect(BooleanOrDefaultCollector(collector, fallback))
    }
}
