/*
 * Streams the stored selected_language value into the settings fragment, defaulting to en. observe
 * suspends until the language flow completes.
 */
package com.velsator.dms.view.settings

import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.catch

class SettingsLanguageObserver(private val fragment: SettingsFragment) {
    suspend fun observe() {
        val languageFlow = ReadAsFlowString(store.repo.readStringFlow("selected_language"), defaultValue = "en")
            .catch { e ->
                loge("DataStore Error reading key 'selected_language': ${e.message}")
                // catch only sees upstream failures. After logging, it emits en once, and then the
                // flow completes, ending collection.
                emit("en")
            }
        languageFlow.collect(SettingsLanguageCollector(fragment))
    }
}
