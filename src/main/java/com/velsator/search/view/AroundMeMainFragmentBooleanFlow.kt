/*
 * Presents a nullable Boolean flow as Flow<String>; each collect call collects upstream once,
 * passing every item through AroundMeMainFragmentBooleanCollector with defaultValue.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AroundMeMainFragmentBooleanFlow(
    private val upstream: Flow<Boolean?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>): Unit =
        upstream.collect(AroundMeMainFragmentBooleanCollector(collector, defaultValue))
}
