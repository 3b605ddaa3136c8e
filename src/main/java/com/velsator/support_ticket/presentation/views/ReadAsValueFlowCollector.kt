/*
 * The collector ReadAsValueFlow routes its source through: each source value is passed on
 * downstream, with defaultValue standing in for a null. T names the type the downstream expects;
 * nothing is converted.
 */
package com.velsator.support_ticket.presentation.views

import kotlinx.coroutines.flow.FlowCollector

class ReadAsValueFlowCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val defaultValue: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value ?: defaultValue)
}
