/*
 * Presents a nullable JSON String flow as Flow<String>, decoding every item through
 * AroundMeMainFragmentGsonTypeCollector on each collection, with defaultValue as fallback.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AroundMeMainFragmentGsonTypeFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>): Unit =
        upstream.collect(AroundMeMainFragmentGsonTypeCollector(collector, defaultValue))
}
