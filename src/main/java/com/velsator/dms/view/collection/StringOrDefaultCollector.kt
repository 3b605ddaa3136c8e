package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class StringOrDefaultCollector(
    private val collector: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<Any?> {
    /**
     * Non-string values, including null, become fallback; strings pass through unchanged.
     */
    override suspend fun emit(value: Any?) = collector.emit((value as? String) ?: fallback)
}
