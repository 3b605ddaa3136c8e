/*
 * Adapts an untyped upstream flow into Booleans by passing each item to a
 * GsonTypedBooleanCollector. That collector parses the item as JSON and emits downstream.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Мидл-флоу, который парсит полученные строки как JSON-представление `Boolean?`.
 * Если результат не Boolean или null, использует значение по умолчанию (`fallback`).
 */
class GsonTypedBooleanFlow(
    private val upstream: Flow<Any?>,
    private val fallback: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A new collector wraps the downstream one on every collection.
        upstream.collect(GsonTypedBooleanCollector(collector, fallback))
    }
}
