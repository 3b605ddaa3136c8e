/*
 * Receives String? values, tries to parse each as a number, and forwards one Boolean? for each.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

class DealerDemandStringFlowCollector(
    private val collector: FlowCollector<Boolean?>,
    private val defaultValue: Boolean?
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // The parsed number is never a Boolean, so this falls back to the default
        val coerced = value?.toDoubleOrNull() as? Boolean
        // For example, "1.5" parses to 1.5, and null or "abc" give null; in every case
        // defaultValue is emitted.
        collector.emit(coerced ?: defaultValue)
    }
}
