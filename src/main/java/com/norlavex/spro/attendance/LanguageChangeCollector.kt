/*
 * Applies each emitted language string to the attendance activity through changeLanguage, one call
 * per received value.
 */
package com.norlavex.spro.attendance

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

class LanguageChangeCollector(private val activity: AttendanceActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.changeLanguage(value)
    }
}
