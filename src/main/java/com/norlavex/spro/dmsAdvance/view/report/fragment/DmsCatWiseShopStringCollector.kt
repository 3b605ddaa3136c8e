/*
 * Forwards each nullable string downstream, replacing null with defaultValue: "abc" passes
 * unchanged, while null emits defaultValue.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.FlowCollector

class DmsCatWiseShopStringCollector(
        private val collector: FlowCollector<String>,
        private val defaultValue: String
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            collector.emit(value as? String ?: defaultValue)
        }
    }
