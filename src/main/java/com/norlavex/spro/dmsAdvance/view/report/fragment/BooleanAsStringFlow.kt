/*
 * Exposes a Flow of nullable booleans as a Flow of strings; every collect call subscribes to
 * source again through a fresh BooleanAsStringCollector.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanAsStringFlow(private val source: Flow<Boolean?>,
                          private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(BooleanAsStringCollector(collector, defaultValue))
    }
}
