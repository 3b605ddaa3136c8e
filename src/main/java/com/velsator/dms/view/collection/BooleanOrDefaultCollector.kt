/*
 * Passes each value on unchanged if it is a Boolean; null, strings such as "true" and other types
 * become fallback.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class BooleanOrDefaultCollector(
    private val collector: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit((value as? Boolean) ?: fallback)
}
