/*
 * Like the other Boolean readers, it converts upstream values lazily, building a new converting
 * collector for each downstream collect.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPassThroughFlow(
    private val upstream: Flow<Any?>,
    private val fallback: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanPassThroughCollector(collector, fallback))
    }
}
