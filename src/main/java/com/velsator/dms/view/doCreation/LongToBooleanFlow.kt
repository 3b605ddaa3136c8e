/*
 * Presents an untyped upstream flow as a Boolean flow. Each collect call subscribes upstream once
 * and passes every value through a new LongToBooleanCollector that holds the default.
 */
package com.velsator.dms.view.doCreation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongToBooleanFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            LongToBooleanCollector(
                downstream = collector,
                defaultValue = defaultValue
            )
        )
    }
}
