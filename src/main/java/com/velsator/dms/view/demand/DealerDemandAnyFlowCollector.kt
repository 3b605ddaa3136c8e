/*
 * Forwards Boolean? values to the wrapped collector and puts defaultValue in place of null.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

class DealerDemandAnyFlowCollector(
    private val collector: FlowCollector<Boolean?>,
    private val defaultValue: Boolean?
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        val hint = value as? Boolean
        // For example, false passes through unchanged, while null becomes defaultValue, which may
        // itself be null.
        collector.emit(hint ?: defaultValue)
    }
}
