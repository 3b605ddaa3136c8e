/*
 * Turns a nullable String flow into a non-null one, one output per upstream value.
 */
package com.velsator.dms.view.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringValueFlow(private val upstream: Flow<String?>, private val default: String) : Flow<String> {
    /**
     * A null becomes the default; any non-null string, even an empty one, passes through
     * unchanged.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect { collector.emit(it as? String ?: default) }

}
