/*
 * Adapts an untyped upstream flow into a Boolean flow. Each item goes to a
 * DoubleOrBooleanCollector, which converts it and forwards the result downstream.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Мидл-флоу, который преобразует каждую полученную строку в Double
 * и затем безопасно кастит результат в Boolean. Если каст не удался —
 * использует значение по умолчанию (`fallback`).
 *
 * Реализует "безопасный каст" для преобразования `String` -> `Double` -> `Boolean`.
 */
class DoubleOrBooleanFlow(
    private val upstream: Flow<Any?>,
    private val fallback: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps the downstream collector anew, so separate collections share no
        // state.
        upstream.collect(DoubleOrBooleanCollector(collector, fallback))
    }
}
