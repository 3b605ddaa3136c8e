/*
 * Presents a Flow<Long> as a Flow<String> by collecting it through DmsCatWiseShopLongCollector,
 * which emits one string downstream for each source element.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DmsCatWiseShopLongFlow(
        private val source: Flow<Long>,
        private val defaultValue: String
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(DmsCatWiseShopLongCollector(collector, defaultValue))
        }
    }
