/*
 * Collecting this flow collects the source through a GsonTypeCollector, emitting one String per
 * source value.
 */
package com.velsator.dms.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GsonTypeFlow<T>(
    private val source: Flow<T>,
    private val fallback: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(GsonTypeCollector(collector, fallback))
    }
}
