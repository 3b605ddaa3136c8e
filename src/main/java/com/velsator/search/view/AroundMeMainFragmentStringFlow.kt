/*
 * Presents a nullable String flow as Flow<String>; each collect call runs upstream through
 * AroundMeMainFragmentStringCollector, substituting defaultValue for null results.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AroundMeMainFragmentStringFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>): Unit =
        upstream.collect(AroundMeMainFragmentStringCollector(collector, defaultValue))
}
