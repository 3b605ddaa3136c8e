/*
 * Per-element step of DmsCatWiseShopLongFlow that emits one String to the wrapped collector for
 * each value received.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Typed for Long?, yet it still collects the non-null Flow<Long>, because FlowCollector's type
 * parameter is contravariant.
 */
class DmsCatWiseShopLongCollector(
        private val collector: FlowCollector<String>,
        private val defaultValue: String
    ) : FlowCollector<Long?> {
        override suspend fun emit(value: Long?) {
            // A Long is never a String, so the default value is always emitted.
            collector.emit(value as? String ?: defaultValue)
        }
    }
