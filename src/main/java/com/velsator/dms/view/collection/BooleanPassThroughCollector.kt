/*
 * Forwards Boolean values as they are and replaces any other value, including null, with fallback
 * before emitting downstream.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class BooleanPassThroughCollector(
    private val collector: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit((value as? Boolean) ?: fallback)
}
