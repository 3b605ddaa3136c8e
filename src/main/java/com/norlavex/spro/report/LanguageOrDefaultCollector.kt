/*
 * Lets an untyped flow feed a string collector.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

// Passes the value on if it is a String, otherwise the fallback
class LanguageOrDefaultCollector (
    private val collector: FlowCollector<String?> , private val fallback: String
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // "en" is forwarded as is; null or 3 emit fallback.
        collector.emit( value as? String ?: fallback )
    }
}
