/*
 * Turns a Flow of nullable floats into a Flow of strings by collecting source through a
 * FloatAsStringCollector that carries defaultValue.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatAsStringFlow(private val source: Flow<Float?>,
                        private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(FloatAsStringCollector(collector, defaultValue))
    }
}
