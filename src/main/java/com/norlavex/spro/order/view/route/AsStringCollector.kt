/*
 * Forwards each upstream value to the wrapped collector in arrival order, with one emission per
 * value.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.FlowCollector

class AsStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
): FlowCollector<String?> {
    /**
     * Example: null emits the default, while "en" is emitted unchanged.
     */
    override suspend fun emit(value: String?) {
        // A missing value falls back to the default.
        this.collector.emit((value as? String) ?: this.default)
    }
}
