/*
 * Passes each collected string to changeLanguage on the fragment's context; values are dropped
 * while that context is null.
 */
package com.norlavex.spro.report

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

class LanguageChangeCollector(private val fragment: AttendanceReportFragmentFL2) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.context?.changeLanguage(value)
    }
}
