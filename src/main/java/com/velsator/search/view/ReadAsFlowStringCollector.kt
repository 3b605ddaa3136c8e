/*
 * Forwards each value downstream and swaps null for the default, so null becomes defaultValue and
 * "a" stays "a".
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowStringCollector(private val collector: FlowCollector<String>, private val defaultValue: String) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        collector.emit(value ?: defaultValue)
    }
}
