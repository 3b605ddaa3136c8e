/*
 * Saves a newly chosen language code to the store, but only when it differs from the view model's
 * current code, and does the write on the IO dispatcher.
 */
package com.velsator.dms.view

import com.velsator.core.model.Language
import com.velsator.core.utils.datastore.store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DmsLiteHomeFragment.selectLanguage(selectedLanguage: Language) {
        val currentLanguageCode = viewModel.getCurrentLanguageCode()
        // If the selected language is already active, nothing is written.
        if (selectedLanguage.code != currentLanguageCode) {
            withContext(Dispatchers.IO) {
                store.save("selected_language", selectedLanguage.code)
            }
        }
    }
