/*
 * Receives upstream items and emits exactly one Boolean downstream for each, using the fallback
 * when conversion yields no Boolean.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для [DoubleOrBooleanFlow].
 */
class DoubleOrBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // String -> toDoubleOrNull() -> as? Boolean ?: fallback
        collector.emit((value as String?)?.toDoubleOrNull() as? Boolean ?: fallback)
    }
}
