/*
 * Per-collection collector used by ReadAsBooleanFlow: every Boolean? it receives, null
 * included, produces exactly one emission to the wrapped untyped collector.
 */
package com.velsator.support_ticket.presentation.views

import kotlinx.coroutines.flow.FlowCollector

class ReadAsBooleanFlowCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val defaultValue: Any?
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        collector.emit(value?.toString() ?: defaultValue)
    }
}
