/*
 * Turns an untyped upstream flow into a Boolean flow by routing every item through a
 * BooleanCastCollector, which forwards it downstream.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Мидл-флоу, который кастит каждое полученное значение в Boolean.
 * Если значение null, использует значение по умолчанию (`fallback`).
 */
class BooleanCastFlow(
    private val upstream: Flow<Any?>,
    private val fallback: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection gets its own collector wrapper.
        upstream.collect(BooleanCastCollector(collector, fallback))
    }
}
