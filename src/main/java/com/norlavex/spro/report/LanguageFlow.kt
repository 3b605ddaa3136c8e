/*
 * Presents an untyped flow as a string flow; every collect starts the source anew, swapping
 * non-strings for fallback.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageFlow (
    private val source: Flow<Any? > , private val fallback: String
) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect( LanguageOrDefaultCollector( collector , fallback ) )
    }
}
