/*
 * Presents a nullable string flow as a non-null one by routing every source value through
 * DmsCatWiseShopStringCollector, which swaps null for defaultValue.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DmsCatWiseShopStringFlow(
        private val source: Flow<String?>,
        private val defaultValue: String
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(DmsCatWiseShopStringCollector(collector, defaultValue))
        }
    }
