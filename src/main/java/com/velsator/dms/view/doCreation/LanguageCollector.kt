/*
 * Switches the fragment's context language on each emitted flag, true giving "bn" and false "en";
 * requireContext throws if the fragment is detached.
 */
package com.velsator.dms.view.doCreation

import com.velsator.core.utils.changeLanguage
import kotlinx.coroutines.flow.FlowCollector

private class LanguageCollector(private val fragment: CreateDealerOrderFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.requireContext().changeLanguage(if (value) "bn" else "en")
    }

}
