/*
 * Forwards each upstream string to the wrapped collector unchanged and sends defaultValue in place
 * of null, suspending until downstream emit returns.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowStringCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) =
        collector.emit(value ?: defaultValue)
}
