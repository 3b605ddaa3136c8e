/*
 * Exposes a string flow as a Boolean flow, parsing each element only when collected.
 */
package com.velsator.dms.view.doCreation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowMapper(private val upstream: Flow<String>, private val defaultValue: Boolean) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh parsing wrapper is made for each collection.
        upstream.collect(StringToBooleanCollector(collector, defaultValue))
    }
}
