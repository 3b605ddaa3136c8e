/*
 * Presents a nullable String flow as Flow<String>; each collect call collects upstream again,
 * passing every item through AroundMeMainFragmentDoubleCollector with defaultValue.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AroundMeMainFragmentDoubleFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>): Unit =
        upstream.collect(AroundMeMainFragmentDoubleCollector(collector, defaultValue))
}
