/*
 * Adapts an untyped upstream flow into Booleans by handing each item to a
 * GsonPlainBooleanCollector. That collector parses it through Gson with the boxed Boolean class.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Мидл-флоу, который парсит полученные строки как `Boolean` через Gson.
 * Если результат null, использует значение по умолчанию (`fallback`).
 */
class GsonPlainBooleanFlow(
    private val upstream: Flow<Any?>,
    private val fallback: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection wraps its own collector.
        upstream.collect(GsonPlainBooleanCollector(collector, fallback))
    }
}
