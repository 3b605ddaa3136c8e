/*
 * Per-element step of DmsCatWiseShopIntFlow that emits one String to the wrapped collector for
 * each value received.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Typed for Int?, yet it still collects the non-null Flow<Int>, because FlowCollector's type
 * parameter is contravariant.
 */
class DmsCatWiseShopIntCollector(
        private val collector: FlowCollector<String>,
        private val defaultValue: String
    ) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            // An Int is never a String, so the default value is always emitted.
            collector.emit(value as? String ?: defaultValue)
        }
    }
