/*
 * Persists the chosen language's code under the selected_language key in the store.
 */
package com.velsator.dms.view.settings

import com.velsator.core.model.Language
import com.velsator.core.utils.datastore.store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveSelectedLanguage(selectedLanguage: Language) {
    // Runs the write on the IO dispatcher and suspends the caller until it finishes.
    withContext(Dispatchers.IO) {
        store.save(
            "selected_language",
            selectedLanguage.code
        )
    }
}
