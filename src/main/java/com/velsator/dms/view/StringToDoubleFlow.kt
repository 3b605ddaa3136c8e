/*
 * Each collect of this flow collects the source through a StringToDoubleCollector, so every source
 * value yields one String downstream.
 */
package com.velsator.dms.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleFlow<T>(
    private val source: Flow<T>,
    private val fallback: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringToDoubleCollector(collector, fallback))
    }
}
