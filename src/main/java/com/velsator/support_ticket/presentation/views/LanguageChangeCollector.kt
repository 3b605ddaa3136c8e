/*
 * Applies each emitted language value to the fragment's context, then has the fragment refresh its
 * locale setup.
 */
package com.velsator.support_ticket.presentation.views

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

private class LanguageChangeCollector(
    private val fragment: SupportTicketAddFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // requireContext throws if the fragment is detached, so values must arrive while it is
        // attached.
        val context = fragment.requireContext()
        changeLanguage(context, value)
        fragment.setupLocalChange()
    }
}
