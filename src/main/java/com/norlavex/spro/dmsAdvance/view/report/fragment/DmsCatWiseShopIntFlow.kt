/*
 * Presents a Flow<Int> as a Flow<String> by collecting it through DmsCatWiseShopIntCollector,
 * which emits one string downstream for each source element.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DmsCatWiseShopIntFlow(
        private val source: Flow<Int>,
        private val defaultValue: String
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(DmsCatWiseShopIntCollector(collector, defaultValue))
        }
    }
