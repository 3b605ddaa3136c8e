/*
 * Adapts a string flow into a Boolean flow by handing each upstream string to
 * ReadStringBooleanCollector, which emits a Boolean or defaultValue downstream. It is cold, so
 * every collect call restarts the upstream collection.
 */
package com.velsator.dms.view.doCreation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ReadBooleanFlow(
    private val upstream: Flow<String>,
    private val defaultValue: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            collector = ReadStringBooleanCollector(
                collector = collector,
                defaultValue = defaultValue,
            ),
        )
    }

}
