/*
 * Applies each emitted language code to the app locale, then redraws the fragment's
 * locale-dependent views.
 */
package com.velsator.dms.view.collection

import com.velsator.core.utils.changeLanguage

import kotlinx.coroutines.flow.FlowCollector

/**
 * Dil verisini alır, gelen veriye göre uygulamanın dilini günceller
 * Sonrasında fragment görünümlerini günceller
 */
class LanguageCollector(private val fragment: CollectionDmsFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Must come first so that the view update reads the new locale; requireContext throws if
        // the fragment is detached.
        changeLanguage(fragment.requireContext(), value)
        fragment.updateViewsForLocale()
    }
}
