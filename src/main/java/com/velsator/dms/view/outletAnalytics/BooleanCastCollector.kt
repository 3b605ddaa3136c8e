/*
 * Forwards each upstream value downstream as a Boolean, one emission per item.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для [BooleanCastFlow].
 */
class BooleanCastCollector(
    private val collector: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null becomes the fallback, so null with fallback false emits false. Any non-Boolean
        // value throws ClassCastException out of emit.
        collector.emit(value as Boolean? ?: fallback)
    }
}
