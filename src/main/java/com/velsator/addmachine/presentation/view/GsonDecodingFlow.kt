/*
 * Wraps an untyped flow so that each collection runs through GsonDecodingCollector and yields
 * strings.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GsonDecodingFlow(
    private val flow: Flow<Any?>,
    private val fallback: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream is collected anew for every downstream collector.
        flow.collect(GsonDecodingCollector(collector, fallback))
    }
}
