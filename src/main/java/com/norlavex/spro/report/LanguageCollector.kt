/*
 * Applies each emitted language value to the fragment's context, and drops the value when the
 * fragment has no context.
 */
package com.norlavex.spro.report

import com.velsator.core.utils.changeLanguage

import kotlinx.coroutines.flow.FlowCollector

private class LanguageCollector(private val fragment: AttendanceReportFragmentFL) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.context?.let {
            it.changeLanguage(value)
        }
    }
}
