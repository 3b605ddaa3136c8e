/*
 * Applies each emitted language to the fragment's context, ignoring values while the fragment has
 * no context.
 */
package com.norlavex.spro.report

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

class NoteReportLanguageCollector (
    private val fragment: NoteReportFragment) :
    FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        fragment.context?.changeLanguage(value)
    }
}
