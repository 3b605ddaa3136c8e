/*
 * Wraps a nullable-String flow so that its collectors only ever receive non-null Strings.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsStringFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call wraps the caller's collector anew, so items pass through unchanged and
        // null becomes defaultValue.
        upstream.collect( ReadAsStringCollector( collector, defaultValue ) )
    }
}
