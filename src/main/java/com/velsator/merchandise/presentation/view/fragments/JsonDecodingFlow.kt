/*
 * Wraps a nullable-string flow so that each collection routes every upstream value through a new
 * JsonDecodingCollector, emitting decoded strings or the default.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingFlow(
    private val flow: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(JsonDecodingCollector(collector, defaultValue))
    }
}
