/*
 * Wraps a nullable-string flow so that each collection routes every value through
 * JsonStringCollector, so collectors receive only non-null Strings.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonStringFlow(
    private val flow: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(JsonStringCollector(collector, defaultValue))
    }
}
