/*
 * Converts each value of an untyped upstream flow into a Boolean, one emission per upstream value.
 * Anything that is not already a Boolean, null included, becomes defaultValue.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] wrapper for handling boolean preference values from a raw data flow.
 *
 * This class transforms a [Flow] of [Any] (likely raw [Boolean] values from DataStore)
 * into a [Flow] of [Boolean], providing a default value if the incoming value
 * is not a boolean type.
 *
 * @param flow The source flow, typically from DataStore, of type [Any].
 * @param defaultValue The boolean value to emit if the source value is not a [Boolean].
 */
class FrequentlySoldProductsFragmentResultListenerBooleanFlow(
    private val flow: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    /**
     * Collects values from the underlying [flow], ensures they are [Boolean] type,
     * and emits them. If a value is not a boolean, the [defaultValue] is emitted.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is cached, so every collect re-collects the upstream flow, and upstream
        // exceptions reach the caller unchanged.
        flow.collect {
            // No parsing happens here, so a String "true" or an Int 1 also becomes defaultValue.
            collector.emit((it as? Boolean) ?: defaultValue)
        }
    }
}
